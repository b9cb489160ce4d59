package ru.telvolin.design.wheel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Minimal wheel: holds the selected item that WidgetAccessibilityDelegate announces. Scrolling is
 * not implemented here.
 */
open class WheelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var selectedItem: Any? = null
}
