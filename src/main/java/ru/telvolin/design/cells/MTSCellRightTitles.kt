/*
 * Shows a title and optional subtitle on the right side of a cell. Each is held in two TextViews,
 * a normal one and an inverted one, and only one of the pair is shown at a time. Each property
 * stores its value and then pushes it into the views, looking them up by ID on every set. Until
 * initView has added the mts_cell_titles layout, those lookups find nothing and only the stored
 * value changes. The subtitle also sets the cell's minimum height, and both texts round-trip
 * through RightTitlesSavedState.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telvolin.who_calls.R
import ta.RightTitlesSavedState

//
// RightTitles cell
//

/** Cell view that contains right aligned title and subtitle. */
open class MTSCellRightTitles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {
    /** Main right title. */
    var titleRight: String? = null
        set(value) {
            field = value
            // The safe cast gives null when the view is missing or is not a TextView, and the
            // null-safe calls below then skip it.
            val titleRight = findViewById<View>(R.id.titleRight) as? TextView
            val titleRightInverted = findViewById<View>(R.id.titleRightInverted) as? TextView
            // Both copies get the text, so switching inverted mode later needs no text update;
            // unlike the subtitle, the title stays visible even when blank.
            titleRightInverted?.text = value
            titleRight?.text = value
            titleRight?.visibility = if (titlesRightInvertedMode) View.GONE else View.VISIBLE
            titleRightInverted?.visibility = if (titlesRightInvertedMode) View.VISIBLE else View.GONE
        }

    /** Right subtitle. */
    var subtitleRight: String? = null
        set(value) {
            field = value
            val subtitleRight = findViewById<View>(R.id.subtitleRight) as? TextView
            val subtitleRightInverted = findViewById<View>(R.id.subtitleRightInverted) as? TextView
            subtitleRight?.text = value
            subtitleRightInverted?.text = value
            // A null or blank subtitle hides whichever copy is active and keeps the normal minimum
            // height; e.g. "" gives GONE and mts_cell_min_height, while "x" gives VISIBLE and the
            // extended height.
            val visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            subtitleRight?.visibility = if (titlesRightInvertedMode) View.GONE else visibility
            subtitleRightInverted?.visibility = if (titlesRightInvertedMode) visibility else View.GONE
            val dimenSize = if (value.isNullOrBlank())
                resources.getDimension(R.dimen.mts_cell_min_height)
            else
                resources.getDimension(R.dimen.mts_cell_min_height_extended)
            setMinHeight(dimenSize.toInt())
        }

    /** Apply inverted style to right titles. */
    var titlesRightInvertedMode: Boolean = false
        set(value) {
            field = value
            val titleRight = findViewById<View>(R.id.titleRight) as? TextView
            val titleRightInverted = findViewById<View>(R.id.titleRightInverted) as? TextView
            val subtitleRight = findViewById<View>(R.id.subtitleRight) as? TextView
            val subtitleRightInverted = findViewById<View>(R.id.subtitleRightInverted) as? TextView
            // Uses the stored subtitleRight property, not the TextView, to decide whether a
            // subtitle copy may show; with value true and subtitle "x", only titleRightInverted
            // and subtitleRightInverted end up visible.
            val hasSubtitle = !this.subtitleRight.isNullOrBlank()
            titleRight?.visibility = if (value) View.GONE else View.VISIBLE
            subtitleRight?.visibility = if (value || !hasSubtitle) View.GONE else View.VISIBLE
            titleRightInverted?.visibility = if (value) View.VISIBLE else View.GONE
            subtitleRightInverted?.visibility = if (!value || !hasSubtitle) View.GONE else View.VISIBLE
        }

    override fun initView() {
        super.initView()
        val layoutInflater = LayoutInflater.from(context)
        val stepperView = layoutInflater.inflate(R.layout.mts_cell_titles, null, false)
        binding.containerAccessory.addView(stepperView)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is RightTitlesSavedState) {
            super.onRestoreInstanceState(state.superState)
            this.titleRight = state.titleRight
            this.subtitleRight = state.subtitleRight
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only the two texts are stored; inverted mode is not part of the saved state.
     */
    override fun onSaveInstanceState(): Parcelable = RightTitlesSavedState(super.onSaveInstanceState()).apply {
        this.titleRight = this@MTSCellRightTitles.titleRight
        this.subtitleRight = this@MTSCellRightTitles.subtitleRight
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTSCellRightTitles)
        try {
            // A missing attribute becomes an empty string, so the subtitle is hidden and the
            // minimum height stays normal; inverted mode is set last and recomputes every
            // visibility from the texts already set.
            this.titleRight = typedArray.getString(R.styleable.MTSCellRightTitles_mtsCellTitleRight) ?: ""
            this.subtitleRight = typedArray.getString(R.styleable.MTSCellRightTitles_mtsCellSubtitleRight) ?: ""
            this.titlesRightInvertedMode =
                typedArray.getBoolean(R.styleable.MTSCellRightTitles_mtsCellRightTitlesIsInverted, false)
        } finally {
            typedArray.recycle()
        }
    }
}
