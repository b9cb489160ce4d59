/*
 * Each call builds a new TimePickerClickListener with its own Ref.LongRef, so separate views and
 * separate calls never share the guard's state.
 */
package viewutils

import android.view.View
import kotlin.jvm.internal.Ref
import ru.telvolin.design.TimePickerClickListener

/**
 * Sets a click listener that accepts at most one click per second (the single-click guard,
 * TimePickerClickListener's default kind). A null listener still arms the guard.
 */
fun View.setOnClick(listener: View.OnClickListener?) {
    setOnClickListener(TimePickerClickListener(4, Ref.LongRef(), listener, this))
}
