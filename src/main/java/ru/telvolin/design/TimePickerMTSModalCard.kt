/*
 * A modal card with a title, a time wheel, a primary pick button and a cancel button. onCreateView
 * inflates the layout and rejects any missing view, then maps the views into a binding and the
 * base-class slots. onViewCreated gets the fragment-scoped view model, binds the texts and
 * positions the wheels from the saved time or the defaults. Every wheel change is mirrored into
 * the view model. Before recreation, cancel uses the passed listener and action; after it, cancel
 * uses cancelEvent. The pick button always fires pickEvent. onSaveInstanceState copies the texts
 * and the current time into the view model once.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.picker.TimePickerLiveDataModel
import viewutils.setOnClick as applyClickListener
import com.telvolin.who_calls.R
import pickerbinding.TimePickerModalCardBinding
import ru.telvolin.design.wheel.picker.time.TimePicker
import viewmodel.TimePickerModalCardViewModel
import java.util.Calendar

internal open class TimePickerMTSModalCard : BaseMTSModalCard() {

    /**
     * Both defaults are read from the clock when the card is constructed, and are used only while
     * the view model has no saved hour or minute.
     */
    var defaultHour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    var defaultMinute: Int = Calendar.getInstance().get(Calendar.MINUTE)

    var title: String = ""
    var description: String = ""
    var secondaryText: String = ""
    var iconDrawable: Drawable? = null

    /*
        Используется только при отсутствии сохранённого состояния,
        при пересоздании диалога вместо него срабатывает событие.
     */
    var cancelClickListener: View.OnClickListener? = null
    var onCancelAction: () -> Unit =
        {} //пустышка, вызывается при единственном сценарии - отсутствии состояния

    /**
     * The primary button invokes the lambda held here on every click, whether or not the card was
     * recreated.
     */
    @JvmField internal val pickEvent = MutableLiveData<() -> Unit>()
    @JvmField internal val timeLiveData = MutableLiveData<TimePickerLiveDataModel?>()
    internal val cancelEvent = MutableLiveData<() -> Unit>()

    private lateinit var binding: TimePickerModalCardBinding
    private lateinit var viewModel: TimePickerModalCardViewModel
    private var isRecreated = false

    /**
     * Before recreation the plain action runs, after it the event.
     */
    final override fun onCancel(dialog: DialogInterface) {
        // isRecreated is false until onViewCreated sees a saved Bundle, so earlier cancels run
        // onCancelAction.
        when (isRecreated) {
            false -> onCancelAction.invoke()
            else -> cancelEvent.value?.invoke()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val contentView =
            inflater.inflate(R.layout.fragment_mts_modal_card_time_picker, container, false)
        // The cancel button becomes the binding's actionButton and the base secondaryButton, the
        // primary button becomes iconButton, and the time picker becomes card.
        val secondaryButton = contentView.findViewById<Button>(R.id.mtsModalCardCancelButton)
        val primaryButton = contentView.findViewById<Button>(R.id.mtsModalCardPrimaryButton)
        val timePicker = contentView.findViewById<TimePicker>(R.id.mtsModalCardTimePicker)
        val title = contentView.findViewById<TextView>(R.id.mtsModalCardTitle)
        val rootLayout = contentView.findViewById<LinearLayout>(R.id.mtsRootLayout)

        // все view разметки обязательны, первая отсутствующая приводит к ошибке
        val missingId = when {
            secondaryButton == null -> R.id.mtsModalCardCancelButton
            primaryButton == null -> R.id.mtsModalCardPrimaryButton
            timePicker == null -> R.id.mtsModalCardTimePicker
            title == null -> R.id.mtsModalCardTitle
            rootLayout == null -> R.id.mtsRootLayout
            else -> null
        }
        // Only the first missing ID in the when order is reported, so several missing views
        // surface one per run.
        if (missingId != null) {
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        binding = TimePickerModalCardBinding(
            container = contentView as FrameLayout,
            actionButton = secondaryButton,
            iconButton = primaryButton,
            card = timePicker,
            titleTextView = title,
            mtsRootLayout = rootLayout
        )

        titleView = title
        this.primaryButton = primaryButton
        this.secondaryButton = secondaryButton
        this.contentView = rootLayout
        return contentView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(TimePickerModalCardViewModel::class.java)
        isRecreated = savedInstanceState != null

        with(binding) {
            attachBackground(iconDrawable)
            bindTitle(viewModel, title)
            bindPrimaryButton(viewModel, description)
            bindSecondaryButton(viewModel, secondaryText)

            iconButton.applyClickListener {
                // On a fresh start, the wheel's current time is copied into the view model before
                // pickEvent fires. After recreation, the select listener below has already kept
                // the view model in sync.
                if (savedInstanceState == null) {
                    with(card) {
                        viewModel.hour = hour
                        viewModel.minute = minute
                    }
                    pickEvent.value?.invoke()
                } else {
                    pickEvent.value?.invoke()
                }
            }
            // On the first show the view model is empty, so for example defaultHour 14 and
            // defaultMinute 5 pick the wheel rows. After recreation, the saved values are used
            // instead.
            val hour = viewModel.hour ?: defaultHour
            val minute = viewModel.minute ?: defaultMinute
            // The factory must record the selection before hourPosition and minutePosition are
            // read for setSelection on the two wheels.
            card.factory.selectHour(hour)
            card.factory.selectMinute(minute)
            card.hourView.setSelection(card.factory.hourPosition)
            card.minuteView.setSelection(card.factory.minutePosition)
            // Wheel changes are mirrored into the view model, so a later recreation restores them.
            card.setTimeSelectListener {
                viewModel.hour = card.hour
                viewModel.minute = card.minute
            }

            // The passed listener is attached only without saved state, because it does not
            // survive recreation; after recreation, the button routes through cancelEvent.
            if (savedInstanceState == null) {
                actionButton.applyClickListener(cancelClickListener)
            } else {
                actionButton.applyClickListener {
                    cancelEvent.value?.invoke()
                }
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // A null title marks the first save, so later saves keep the first copy; the hour and
        // minute there are still updated by the select listener. The binding and view model must
        // already be initialized.
        if (viewModel.title == null) {
            viewModel.apply {
                this.title = this@TimePickerMTSModalCard.title
                this.description = this@TimePickerMTSModalCard.description
                this.secondaryText = this@TimePickerMTSModalCard.secondaryText
                this.hour = binding.card.hour
                this.minute = binding.card.minute
            }
        }

        super.onSaveInstanceState(outState)
    }

    companion object {
        @JvmField val DEFAULT_STATE = 0
    }
}
