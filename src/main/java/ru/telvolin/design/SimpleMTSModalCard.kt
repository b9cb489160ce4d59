/*
 * Inflates its layout by hand in onCreateView, filling its own views and the base class's view
 * fields. onViewCreated then obtains the view model, binds the icon, texts and buttons, and sets
 * the click listeners. On the first save the public fields are copied into the view model, which
 * outlives recreation, so a recreated card shows the earlier values even though its fields start
 * empty again.
 */
package ru.telvolin.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.telvolin.who_calls.R
import ru.telvolin.design.enums.SimpleMTSModalCardState
import viewmodel.SimpleModalCardViewModel

/**
 * Modal card with a state icon, a title, a text and two buttons under a close button. Each button
 * posts "" to its event, so a caller that observes the events gets the clicks after recreation too.
 */
open class SimpleMTSModalCard : BaseMTSModalCard() {
    /**
     * Being internal, it can be changed only within this module; it picks the icon through iconId.
     */
    internal var state: SimpleMTSModalCardState = SimpleMTSModalCardState.INFO
    var title: String = ""
    var text: String = ""
    var primaryButtonText: String = ""
    var secondaryButtonText: String = ""

    @JvmField val primaryClickEvent = MutableLiveData<String>()
    @JvmField val closeClickEvent = MutableLiveData<String>()
    @JvmField val secondaryClickEvent = MutableLiveData<String>()

    /**
     * Assigned in onViewCreated. onSaveInstanceState reads it, so a save depends on onViewCreated
     * having run.
     */
    private lateinit var viewModel: SimpleModalCardViewModel
    private lateinit var icon: ImageView
    private lateinit var closeButton: IconButton

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mts_modal_card_simple, container, false)
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        closeButton = ViewBindings.findChildViewById(view, R.id.mtsModalCardCloseButton)
            ?: throw missingView(R.id.mtsModalCardCloseButton)
        icon = ViewBindings.findChildViewById(view, R.id.mtsModalCardDrawable)
            ?: throw missingView(R.id.mtsModalCardDrawable)
        // titleView, subtitleView, primaryButton, secondaryButton and contentView are base-class
        // fields filled here, not locals.
        titleView = ViewBindings.findChildViewById<TextView>(view, R.id.mtsModalCardTitle)
            ?: throw missingView(R.id.mtsModalCardTitle)
        subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.mtsModalCardText)
            ?: throw missingView(R.id.mtsModalCardText)
        primaryButton = ViewBindings.findChildViewById<Button>(view, R.id.mtsModalCardPrimaryButton)
            ?: throw missingView(R.id.mtsModalCardPrimaryButton)
        secondaryButton = ViewBindings.findChildViewById<Button>(view, R.id.mtsModalCardSecondaryButton)
            ?: throw missingView(R.id.mtsModalCardSecondaryButton)
        contentView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mtsRootLayout)
            ?: throw missingView(R.id.mtsRootLayout)
        return view
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Only the first save copies the fields, as the other cards do.
        if (viewModel.title == null) {
            viewModel.title = title
            viewModel.subtitle = text
            viewModel.primaryButtonText = primaryButtonText
            viewModel.secondaryButtonText = secondaryButtonText
            viewModel.state = state
        }
        super.onSaveInstanceState(outState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider returns the same instance after recreation from the same store.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SimpleModalCardViewModel::class.java)
        // The view model's state wins when present; a fresh card falls back to the field, which is
        // INFO by default.
        icon.setImageResource((viewModel.state ?: state).iconId)
        bindTitle(viewModel, title)
        bindSubtitle(viewModel, text)
        bindPrimaryButton(viewModel, primaryButtonText)
        bindSecondaryButton(viewModel, secondaryButtonText)
        // The number passed is all that tells the three listeners apart: 0 for primary, 1 for
        // close, 2 for secondary.
        primaryButton?.setOnClickListener(SimpleMTSModalCardClickListener(this, 0))
        closeButton.setOnClickListener(SimpleMTSModalCardClickListener(this, 1))
        secondaryButton?.setOnClickListener(SimpleMTSModalCardClickListener(this, 2))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
