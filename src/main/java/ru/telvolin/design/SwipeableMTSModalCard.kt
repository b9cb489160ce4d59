/*
 * A modal card with an image, a title, text, a swipe-to-confirm button, a secondary button and a
 * cancel button. onCreateView inflates the layout, fails fast on any missing view, builds the
 * binding and hands views to the base class. onViewCreated must run next: it gets the
 * fragment-scoped view model, fills each view with the saved view-model value or else the property
 * value, and wires the listeners. Passed listeners are used on a fresh start, and the
 * swipeEvent/cancelEvent LiveData are used after recreation. onSaveInstanceState copies the texts
 * into the view model once, so they survive recreation.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import viewutils.setOnClick as applyClickListener
import com.telvolin.who_calls.R
import modalbinding.SwipeableModalCardBinding
import viewmodel.SwipeableModalCardViewModel

internal open class SwipeableMTSModalCard : BaseMTSModalCard() {

    /**
     * A null drawable hides the image view entirely in onViewCreated.
     */
    var imageDrawable: Drawable? = null
    var title: String = ""
    var text: String = ""
    var swipeButtonText: String = ""
    var secondaryButtonText: String = ""
    var description: String = ""
    var iconDrawable: Drawable? = null

    /*
        Используются только при отсутствии сохранённого состояния,
        при пересоздании диалога вместо них срабатывают события.
     */
    var onSwipeListener: (() -> Unit)? = null
    var primaryClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null

    var onCancelAction: () -> Unit = {} //пустышка, вызывается при единственном сценарии - отсутствии состояния

    /**
     * After recreation, both a completed swipe and a secondary-button click invoke whatever lambda
     * this holds; a null value does nothing.
     */
    internal val swipeEvent = MutableLiveData<() -> Unit>()
    /**
     * After recreation, the cancel button and onCancel invoke whatever lambda this holds.
     */
    internal val cancelEvent = MutableLiveData<() -> Unit>()

    lateinit var binding: SwipeableModalCardBinding
    private lateinit var viewModel: SwipeableModalCardViewModel
    /**
     * Stays false until onViewCreated receives a non-null saved Bundle.
     */
    private var isRecreated = false

    /**
     * Before recreation the plain action runs; after it, the event runs.
     */
    final override fun onCancel(dialog: DialogInterface) {
        // A cancel that happens before onViewCreated has run still takes the plain-action branch,
        // because isRecreated starts false.
        when (isRecreated) {
            false -> onCancelAction.invoke()
            else -> {
                cancelEvent.value?.invoke()
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false, so the fragment machinery attaches the view. The layout root must
        // be a FrameLayout for the cast in the binding.
        val view = inflater.inflate(R.layout.fragment_mts_modal_card_swipeable, container, false)

        val cardView = view.findViewById<LinearLayout>(R.id.mtsCardContent)
        val cancelButton = view.findViewById<Button>(R.id.mtsModalCardCancelButton)
        val imageView = view.findViewById<ImageView>(R.id.mtsModalCardDrawable)
        val secondaryButton = view.findViewById<Button>(R.id.mtsModalCardSecondaryButton)
        val swipeableButton = view.findViewById<SwipeableButton>(R.id.mtsModalCardSwipeableButton)
        val text = view.findViewById<TextView>(R.id.mtsModalCardText)
        val title = view.findViewById<TextView>(R.id.mtsModalCardTitle)
        val rootLayout = view.findViewById<LinearLayout>(R.id.mtsRootLayout)

        // все view разметки обязательны, первая отсутствующая приводит к ошибке
        val missingId = when {
            cardView == null -> R.id.mtsCardContent
            cancelButton == null -> R.id.mtsModalCardCancelButton
            imageView == null -> R.id.mtsModalCardDrawable
            secondaryButton == null -> R.id.mtsModalCardSecondaryButton
            swipeableButton == null -> R.id.mtsModalCardSwipeableButton
            text == null -> R.id.mtsModalCardText
            title == null -> R.id.mtsModalCardTitle
            rootLayout == null -> R.id.mtsRootLayout
            else -> null
        }
        // getResourceName yields the full package:type/entry name, which makes the failing ID
        // readable in the crash.
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }

        binding = SwipeableModalCardBinding(
            root = view as FrameLayout,
            cancelButton = cancelButton,
            mtsModalCardDrawable = imageView,
            mtsModalCardSecondaryButton = secondaryButton,
            mtsModalCardSwipeableButton = swipeableButton,
            mtsModalCardText = text,
            mtsModalCardTitle = title,
            mtsRootLayout = rootLayout
        )

        // In this card, the cancel button (not mtsModalCardSecondaryButton) fills the inherited
        // secondaryButton slot.
        this.secondaryButton = cancelButton
        titleView = title
        subtitleView = text
        contentView = rootLayout
        return view
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // A null title serves as the "not yet copied" marker, so the values are written only on
        // the first save. The viewModel property must already be set by onViewCreated, or this
        // line throws UninitializedPropertyAccessException.
        if (viewModel.title == null) {
            viewModel.title = title
            viewModel.subtitle = text
            viewModel.buttonText = swipeButtonText
            viewModel.secondaryButtonText = secondaryButtonText
            viewModel.description = description
        }
        super.onSaveInstanceState(outState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // same view model, still holding the texts saved earlier.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SwipeableModalCardViewModel::class.java)
        isRecreated = savedInstanceState != null
        with(binding) {
            mtsModalCardDrawable.setImageDrawable(imageDrawable)
            mtsModalCardDrawable.visibility = imageDrawable?.let { View.VISIBLE } ?: View.GONE
            attachBackground(iconDrawable)
            bindTitle(viewModel, title)
            bindSubtitle(viewModel, text)
            // A saved value wins over the property. After recreation the properties are back to
            // "", so for example a saved "Later" restores the cancel text.
            cancelButton.text = viewModel.description ?: description
            cancelButton.visibility = if (!cancelButton.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            with(mtsModalCardSwipeableButton) {
                buttonText = viewModel.buttonText ?: swipeButtonText
                // An empty label hides the swipe button, and that in turn hides both other buttons
                // in the block at the end.
                visibility = if (this.buttonText.isNotEmpty()) View.VISIBLE else View.GONE
            }
            with(mtsModalCardSecondaryButton) {
                text = viewModel.secondaryButtonText ?: secondaryButtonText
                visibility = if (!this.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            if (savedInstanceState == null) {
                mtsModalCardSwipeableButton.onSwipeToEndListener = onSwipeListener
                mtsModalCardSecondaryButton.applyClickListener(primaryClickListener)
                cancelButton.applyClickListener(cancelClickListener)
            } else {
                // диалог пересоздаётся после сохранения состояния
                mtsModalCardSwipeableButton.onSwipeToEndListener = { swipeEvent.value?.invoke() }
                // After recreation, the secondary button fires swipeEvent, the same action as a
                // completed swipe.
                mtsModalCardSecondaryButton.applyClickListener {
                    swipeEvent.value?.invoke()
                }
                cancelButton.applyClickListener {
                    cancelEvent.value?.invoke()
                }
            }

            (mtsModalCardSwipeableButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                mtsModalCardSwipeableButton.marginLeft,
                0,
                mtsModalCardSwipeableButton.marginRight,
                0
            )

            (mtsModalCardSecondaryButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                mtsModalCardSecondaryButton.marginLeft,
                mtsModalCardSecondaryButton.marginTop,
                mtsModalCardSecondaryButton.marginRight,
                0
            )

            (cancelButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                cancelButton.marginLeft,
                cancelButton.marginTop,
                cancelButton.marginRight,
                0
            )

            // If the swipe button is visible, the cancel button is GHOST when the secondary button
            // is also shown and SECONDARY otherwise. If the swipe button is hidden, both other
            // buttons are hidden even when they have text.
            if (mtsModalCardSwipeableButton.visibility == View.VISIBLE){
                cancelButton.typeState = if (mtsModalCardSecondaryButton.visibility == View.VISIBLE) ButtonTypeState.GHOST else ButtonTypeState.SECONDARY
            } else {
                mtsModalCardSecondaryButton.visibility = View.GONE
                cancelButton.visibility = View.GONE
            }
        }
    }

    companion object {
        private val DEFAULT_STATE = 0
    }
}
