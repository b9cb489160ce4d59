/*
 * A modal card with a date wheel bounded by minDate and maxDate and preset to defaultDate, built
 * on the base modal card. On the first save the texts, range and the wheel's current date go into
 * a DatePickerViewModel; later saves refresh only the date, and onViewCreated prefers view-model
 * values over the fields. The primary button gets a TimePickerClickListener and the picker a
 * DatePickerCallback, both given the holder, saved state and card; dataLiveData and stateLiveData
 * are the public outlets. Cancel routing matches the data picker: lambda or listener first, live
 * data after recreation.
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
import androidx.viewbinding.ViewBindings
import ui.cards.LayoutHolder
import com.telvolin.who_calls.R
import app.picker.DatePickerLiveDataModel
import app.picker.DatePickerModel
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.design.wheel.picker.date.DatePicker
import viewmodel.DatePickerViewModel
import viewutils.setOnClick

/**
 * модальная карточка с полем выбора даты
 * для получения данных о дате подпишитесь на dataLiveData в сценарии открытия карточки
 */
open class DatePickerMTSModalCard : BaseMTSModalCard() {

    private lateinit var binding: LayoutHolder

    private lateinit var viewModel: DatePickerViewModel

    private var isRecreated = false

    var title: String = ""
    var description: String = ""
    var caption: String = ""
    /**
     * The default range runs from 1 January 1900 to 31 December 2100; its years bound the year
     * wheel.
     */
    var minDate: DatePickerModel = DatePickerModel(1, DateMonth.JANUARY, 1900)
    var maxDate: DatePickerModel = DatePickerModel(31, DateMonth.DECEMBER, 2100)
    /**
     * When null, the picker keeps its own initial selection.
     */
    var defaultDate: DatePickerModel? = null
    var icon: Drawable? = null
    @JvmField val dataLiveData: MutableLiveData<DatePickerLiveDataModel?> = MutableLiveData()
    val stateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var cancelClickListener: View.OnClickListener? = null
    var cancelCallback: () -> Unit = {}
    /**
     * Used instead of cancelCallback once the card is recreated; when empty, cancelling invokes
     * nothing.
     */
    val cancelCallbackLiveData = MutableLiveData<() -> Unit>()

    override fun onCancel(dialog: DialogInterface) {
        // After recreation the callback comes from cancelCallbackLiveData instead of the lambda field.
        if (isRecreated) cancelCallbackLiveData.value?.invoke()
        else cancelCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_mts_modal_card_date_picker, container, false)
        // icon holds the DatePicker; action, card, title and progress are the cancel button, primary
        // button, title and root layout.
        binding = LayoutHolder(
            root as FrameLayout,
            requireViewById<Button>(root, R.id.mtsModalCardCancelButton),
            requireViewById<DatePicker>(root, R.id.mtsModalCardDatePicker),
            requireViewById<Button>(root, R.id.mtsModalCardPrimaryButton),
            requireViewById<TextView>(root, R.id.mtsModalCardTitle),
            requireViewById<LinearLayout>(root, R.id.mtsRootLayout),
            3,
        )
        titleView = binding.title
        primaryButton = binding.card as Button
        secondaryButton = binding.action as Button
        contentView = binding.progress as LinearLayout

        return binding.root
    }

    private fun <T : View> requireViewById(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    override fun onSaveInstanceState(outState: Bundle) {
        // Filled on the first save; later saves keep the stored texts and range and take only the
        // wheels' date.
        if (viewModel.title == null) {
            viewModel.run {
                title = this@DatePickerMTSModalCard.title
                description = this@DatePickerMTSModalCard.description
                caption = this@DatePickerMTSModalCard.caption
                minDate = this@DatePickerMTSModalCard.minDate
                maxDate = this@DatePickerMTSModalCard.maxDate
                // сохраняем дату, выбранную в пикере
                defaultDate =
                    (binding.icon as DatePicker).run { DatePickerModel(day, month, year) }
            }
        } else viewModel.defaultDate = (binding.icon as DatePicker).run { DatePickerModel(day, month, year) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment-scoped view model that survives configuration changes; its values are unset on
        // first creation.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[DatePickerViewModel::class.java]
        isRecreated = savedInstanceState != null
        attachBackground(icon)
        bindTitle(viewModel, title)
        bindPrimaryButton(viewModel, description)
        bindSecondaryButton(viewModel, caption)
        binding.card.setOnClick(
            TimePickerClickListener(1, savedInstanceState, this, binding)
        )
        (binding.icon as DatePicker).setDataSelectListener(
            DatePickerCallback(
                binding,
                savedInstanceState,
                this
            )
        )

        // Each value falls back to the card's field when the view model has none, as on first
        // creation.
        val minDate = viewModel.minDate ?: minDate
        val maxDate = viewModel.maxDate ?: maxDate
        val defaultDate = viewModel.defaultDate ?: defaultDate
        // Starting from minimum year which will be displayed.
        val minYear: Int = minDate.year
        // Ending with maximum year which will be displayed.
        val maxYear: Int = maxDate.year
        // Year bounds are set only for a non-inverted range; min 2030 with max 2020 leaves the
        // picker's own year range.
        if (minYear <= maxYear) {
            (binding.icon as DatePicker).setMinYear(minYear)
            (binding.icon as DatePicker).setMaxYear(maxYear)
        }
        // Month bounds apply only when the model carries a month, since month is nullable.
        minDate.month?.let { month: DateMonth ->
            (binding.icon as DatePicker).setMinMonth(month)
        }
        maxDate.month?.let { month: DateMonth ->
            (binding.icon as DatePicker).setMaxMonth(month)
        }
        // A day of zero or less means no day bound is set.
        if (minDate.day > 0) (binding.icon as DatePicker).setMinDay(minDate.day)
        if (maxDate.day > 0) (binding.icon as DatePicker).setMaxDay(maxDate.day)

        // The year is applied only if positive and within minYear..maxYear, so 1850 with the
        // default range is ignored and an inverted range never sets it; month and day are set
        // without range checks.
        defaultDate?.apply {
            if (year > 0 && year in minYear..maxYear) {
                (binding.icon as DatePicker).setSelectedYear(year)
            }
            month?.let { month: DateMonth ->
                (binding.icon as DatePicker).setSelectedMonth(month)
            }
            if (day > 0) {
                (binding.icon as DatePicker).setSelectedDay(day)
            }
        }
        // A recreated fragment's cancelClickListener is null unless set again, so the button uses
        // the live-data callback, matching onCancel.
        if (savedInstanceState != null)
            binding.action.setOnClick { cancelCallbackLiveData.value?.invoke() }
        else
            binding.action.setOnClick(cancelClickListener)
    }

    companion object {
        @JvmField val INITIAL_VALUE = 0
    }
}
