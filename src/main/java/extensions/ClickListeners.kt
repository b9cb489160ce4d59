/*
 * The listener is also kept as a view tag because a View offers no getter for its click listener.
 * The getter returns null when the tag holds anything else.
 */
package extensions

import android.view.View
import com.telvolin.who_calls.R

/**
 * The click listener of a view, readable back: setting it installs it with setOnClickListener
 * (null removes it).
 */
var View.onClickListenerForClass: View.OnClickListener?
    get() = getTag(R.id.ds_click_listener) as? View.OnClickListener
    set(value) {
        setTag(R.id.ds_click_listener, value)
        setOnClickListener(value)
    }
