/*
 * Installs a BlurImpl on a BlurView, tinted with its own overlay colour at the default radius.
 */
package blur

import android.view.ViewGroup
import blurimpl.BlurImpl
import ru.telvolin.design.blur.BlurView

/** Blurs what [root] shows behind this view (as SensitiveDataMasker.maskView does with the activity content). */
fun BlurView.attachBlur(root: ViewGroup) {
    blurer = BlurImpl(this, root, overlayColor)
}
