/*
 * A modal card showing a title, a wheel of string items, a primary button and a cancel button,
 * built on the base modal card. Callers fill the public fields before showing it; on the first
 * save the texts, items and current wheel item are copied into a DataPickerViewModel, and
 * onViewCreated prefers those values over the fields, which a recreated fragment has back at their
 * defaults. The wheel listener and the primary button's listener receive the saved state and the
 * card. Cancel goes to cancelCallback or cancelClickListener on first creation and to
 * cancelCallbackLiveData after recreation.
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
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ui.cards.LayoutHolder
import com.telvolin.who_calls.R
import ru.telvolin.design.wheel.view.WheelView
import viewmodel.DataPickerViewModel
import viewutils.setOnClick
import wheel.TextItem

/**
 * модальная карточка с полем выбора из списка
 * для получения данных о выборе из списка подпишитесь на dataLiveData в сценарии открытия карточки
 */
open class DataPickerMTSModalCard : BaseMTSModalCard() {

    private lateinit var binding: LayoutHolder

    private lateinit var viewModel: DataPickerViewModel

    /**
     * True when the view was built from saved state; chooses the cancel source in onCancel and for
     * the cancel button.
     */
    private var isRecreated = false

    var title: String = ""
    var description: String = ""
    var caption: String = ""
    var items: List<String> = emptyList()
    var defaultSelection: String = ""
    /**
     * -1 equals NOT_SELECTED, so by default only defaultSelection decides the selection.
     */
    var defaultIndex = -1
    var icon: Drawable? = null
    val dataLiveData: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    var cancelClickListener: View.OnClickListener? = null
    var cancelCallback: () -> Unit = {}
    /**
     * Used instead of cancelCallback once the card is recreated; when it holds no value,
     * cancelling invokes nothing.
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
        val root =
            inflater.inflate(R.layout.fragment_mts_modal_card_data_picker, container, false)
        // Generic holder fields: action is the cancel button, icon the wheel, card the primary
        // button, title the title, progress the root layout.
        binding = LayoutHolder(
            root as FrameLayout,
            requireViewById<Button>(root, R.id.mtsModalCardCancelButton),
            requireViewById<WheelView>(root, R.id.mtsModalCardPicker),
            requireViewById<Button>(root, R.id.mtsModalCardPrimaryButton),
            requireViewById<TextView>(root, R.id.mtsModalCardTitle),
            requireViewById<LinearLayout>(root, R.id.mtsRootLayout),
            2,
        )
        titleView = binding.title
        // These casts require the layout's views to match the base class's button and layout
        // types, otherwise they throw.
        primaryButton = binding.card as Button
        secondaryButton = binding.action as Button
        contentView = binding.progress as LinearLayout
        return binding.root
    }

    /**
     * Returns the child with the given id or throws naming the resource, so a layout missing a
     * view fails in onCreateView.
     */
    private fun <T : View> requireViewById(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    override fun onSaveInstanceState(outState: Bundle) {
        // Filled on the first save; a non-null title marks it, and later saves store only the
        // wheel's item.
        if (viewModel.title == null) with(viewModel) {
            title = this@DataPickerMTSModalCard.title
            description = this@DataPickerMTSModalCard.description
            caption = this@DataPickerMTSModalCard.caption
            // first save the item and selected item, then index
            // to prevent prioritize defaultIndex over defaultSelection
            items = this@DataPickerMTSModalCard.items
            selectedItem = (binding.icon as WheelView).selectedItem
            selectedIndex = NOT_SELECTED
        } else viewModel.selectedItem = (binding.icon as WheelView).selectedItem
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and outlives configuration changes; on first
        // creation its nullable values are unset and the card's fields are used.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(DataPickerViewModel::class.java)
        isRecreated = savedInstanceState != null
        attachBackground(icon)
        bindTitle(viewModel, title)
        bindPrimaryButton(viewModel, description)
        bindSecondaryButton(viewModel, caption)

        (binding.icon as WheelView).setOnWheelViewListener(WheelSelectionListener(
            savedState = savedInstanceState,
            card = this))
        // Example: first show with items A and B, defaultSelection B and defaultIndex -1 selects
        // B; after rotation the view model supplies the items, the saved wheel item and
        // NOT_SELECTED.
        val itemsToShow = viewModel.items ?: items
        val selected = viewModel.selectedItem ?: defaultSelection
        val selectedIndex = viewModel.selectedIndex ?: defaultIndex

        (binding.icon as WheelView).isVisible = itemsToShow.isNotEmpty()
        // init items
        (binding.icon as WheelView).items = itemsToShow.map { item -> TextItem(item) }

        // init default selected item
        (binding.icon as WheelView).setSelection(selected)
        if (selectedIndex != NOT_SELECTED) (binding.icon as WheelView).setSelection(selectedIndex)

        binding.card.setOnClick(
            TimePickerClickListener(0, savedInstanceState, this, binding),
        )
        // A recreated fragment is a new instance whose cancelClickListener is null unless set
        // again, so the button uses the live-data callback, matching onCancel.
        if (savedInstanceState != null)
            binding.action.setOnClick { cancelCallbackLiveData.value?.invoke() }
        else
            binding.action.setOnClick(cancelClickListener)
    }

    companion object {
        private const val NOT_SELECTED = -1
        @JvmField val INITIAL_VALUE = 0
    }
}
