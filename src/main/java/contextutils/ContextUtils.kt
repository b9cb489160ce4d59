package contextutils

import android.app.Activity
import android.content.Context
import util.SensitiveDataMasker

/** The activity this context wraps, or null (for example a service context). */
fun Context.findActivity(): Activity? = SensitiveDataMasker.findActivity(this)
