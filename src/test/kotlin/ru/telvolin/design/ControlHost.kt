/*
 * Starts a themed AppCompat activity whose content is an empty FrameLayout, builds AttributeSets
 * from attribute-id and string pairs, and attaches views into that frame and lays them out. Call
 * activity() before show, because show looks up that frame as the first child of
 * android.R.id.content.
 */
package ru.telvolin.design

import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.telvolin.who_calls.R
import org.robolectric.Robolectric

/** An AppCompat activity in the app's theme that hosts the controls a test builds, as a layout would. */
object ControlHost {
    fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create(), so views built later resolve the app's theme
        // attributes.
        controller.get().setTheme(R.style.Theme_WhoCalls)
        val activity = controller.create().get()
        activity.setContentView(FrameLayout(activity))
        // Making the activity visible attaches its window, which show checks for.
        controller.start().resume().visible()
        return activity
    }

    /** XML attributes as a layout gives them, e.g. attrs(R.attr.roundButtonSize to "large"). */
    fun attrs(vararg values: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { values.forEach { (id, v) -> addAttribute(id, v) } }.build()

    /** Adds the view to the activity's content, so it is attached and laid out. */
    fun <T : View> AppCompatActivity.show(view: T): T {
        (findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout).addView(view)
        check(view.isAttachedToWindow) { "the host's window is not attached" }
        // Measures at most 1080 × 1920 px, so wrap-content views get a bounded size; layout then
        // places the view at the origin at its measured size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
