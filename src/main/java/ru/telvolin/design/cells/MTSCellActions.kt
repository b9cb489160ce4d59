/*
 * Shows a cell with two optional icon buttons, each defined by a drawable resource id and a tint
 * color. initView adds the action layout to the cell's content container. The property setters
 * then find each button by id and refresh its icon and visibility, so they only reach the views
 * once that layout is in place. readAttributes fills the four properties from XML, the
 * save/restore pair carries them across recreation, and click handlers are registered separately.
 */
package ru.telvolin.design.cells

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import ru.telvolin.design.IconButton
import savedstate.MTSCellActionsState
import res.attrs.StyleableAttrs

/** ячейка с двумя кликабельными иконками */
@SuppressLint("CustomViewStyleable")
open class MTSCellActions @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    /**
     * Drawable resource id of the first button; 0 hides the button. Each assignment, even of the
     * same id, reloads and re-tints the icon.
     */
    var firstActionDrawable: Int = 0
        set(value) {
            field = value
            setFirstAction()
        }

    /**
     * Holds a color value, not a resource id. An unchanged value is ignored, so assigning the
     * current tint does not reload the drawable.
     */
    var firstActionIconTint: Int = 0
        set(value) {
            if (value != field) {
                field = value
                setFirstAction()
            }
        }

    var secondActionDrawable: Int = 0
        set(value) {
            field = value
            setSecondAction()
        }

    var secondActionIconTint: Int = 0
        set(value) {
            if (value != field) {
                field = value
                setSecondAction()
            }
        }

    /**
     * The click handlers call these fields when a click happens; each stays null until its
     * on…Click method is called.
     */
    private var firstActionClickListener: (() -> Unit)? = null
    private var secondActionClickListener: (() -> Unit)? = null

    override fun initView() {
        super.initView()
        val actionView = LayoutInflater.from(context).inflate(R.layout.mts_cell_actions, null, false)
        binding.contentContainer.addView(actionView)
    }
    private fun setFirstAction(){
        (findViewById<View>(R.id.actionFirst) as? IconButton)?.let {
            if (firstActionDrawable != 0) {
                // mutate gives this button its own drawable state, so setTint does not tint other
                // drawables loaded from the same resource.
                it.drawable = ContextCompat.getDrawable(it.context, firstActionDrawable)?.mutate()?.also { icon -> icon.setTint(firstActionIconTint) }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    private fun setSecondAction(){
        (findViewById<View>(R.id.actionSecond) as? IconButton)?.let {
            if (secondActionDrawable != 0) {
                it.drawable = ContextCompat.getDrawable(it.context, secondActionDrawable)?.mutate()?.also { icon -> icon.setTint(secondActionIconTint) }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * If actionFirst is not yet in the hierarchy, the listener is only stored and nothing is
     * attached. A null contentDescription clears any previous description.
     */
    fun  onFirstActionClick(listener: () -> Unit, contentDescription: String? = null){
        firstActionClickListener = listener

        findViewById<View>(R.id.actionFirst)?.let {
            it.contentDescription = contentDescription
            it.setOnClickListener { firstActionClickListener?.invoke() }
        }
    }

    fun  onSecondActionClick(listener: () -> Unit, contentDescription : String? = null){
        secondActionClickListener = listener

        findViewById<View>(R.id.actionSecond)?.let {
            it.contentDescription = contentDescription
            it.setOnClickListener { secondActionClickListener?.invoke() }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return MTSCellActionsState(super.onSaveInstanceState()).apply {
            this.firstDrawable = firstActionDrawable
            this.firstTint = firstActionIconTint
            this.secondDrawable = secondActionDrawable
            this.secondTint = secondActionIconTint
        }
    }

    /**
     * Only a state built by onSaveInstanceState is unwrapped. The parent gets its superState, and
     * each value goes back through its setter so the buttons refresh. Any other Parcelable is
     * passed to the parent unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellActionsState) {
            super.onRestoreInstanceState(state.superState)
            firstActionDrawable = state.firstDrawable
            firstActionIconTint = state.firstTint
            secondActionDrawable = state.secondDrawable
            secondActionIconTint = state.secondTint
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.inputAttrs)
        try {
            firstActionDrawable = array.getResourceId(0, 0)
            // Attribute indices are positions in StyleableAttrs.inputAttrs. A missing tint falls
            // back to the color resolved from ACTION_BUTTON_ICON_TINT_DEFAULT, and a missing
            // drawable gives 0, which hides the button.
            firstActionIconTint = array.getColor(1, ContextCompat.getColor(context, ACTION_BUTTON_ICON_TINT_DEFAULT))
            secondActionDrawable = array.getResourceId(2, 0)
            secondActionIconTint = array.getColor(3, ContextCompat.getColor(context, ACTION_BUTTON_ICON_TINT_DEFAULT))
        } finally {
            array.recycle()
        }
    }
}

/**
 * Holds a color resource id, not a color value, so it is resolved with ContextCompat.getColor
 * before it is used as a tint.
 */
val ACTION_BUTTON_ICON_TINT_DEFAULT: Int = R.color.icon_secondary
        @ColorRes get
