package ru.telvolin.design

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.widget.swipeableButton
import app.picker.DatePickerLiveDataModel
import app.design.viewfinder.ViewFinder
import app.picker.DatePickerModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvolin.who_calls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import ru.telvolin.design.enums.SimpleMTSModalCardState
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.design.wheel.picker.date.DatePicker
import ru.telvolin.design.wheel.picker.time.TimePicker
import ru.telvolin.design.wheel.view.WheelView

/** An activity in the app's theme, as the app's screens are; it survives recreation with its theme. */
class ModalHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_WhoCalls)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = HOST_ID })
    }

    companion object {
        const val HOST_ID = 0x7f7e0001
    }
}

/** The modal cards and the modal page, shown from an activity as a caller shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModalCardsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(): ActivityController<ModalHostActivity> =
        Robolectric.buildActivity(ModalHostActivity::class.java).setup()

    /** The card the recreated activity restored under [tag]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> restored(controller: ActivityController<ModalHostActivity>, tag: String): T {
        controller.recreate()
        idle()
        return controller.get().supportFragmentManager.findFragmentByTag(tag) as T
    }

    private fun Fragment.button(id: Int): Button = requireView().findViewById(id)

    /** Lets the 400-500 ms dim and swipe animations run out. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Drags the card's swipe thumb to the end of its track and lets go. */
    private fun swipeToEnd(card: Fragment) {
        val thumb = card.requireView().findViewById<SwipeableButton>(R.id.mtsModalCardSwipeableButton).binding.swipeableButton
        thumb.x = 10_000f
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle()
    }

    @Test
    fun cardsShowTheirTextsAndReturnWhatTheWheelsPicked() {
        // List picker: the wheel holds the items; after recreation (texts restored from the card's
        // view model), turning the wheel reports it and the primary button returns the picked item.
        var controller = host()
        val list = DataPickerMTSModalCard().apply {
            title = "Фрукт"
            description = "Выбрать"
            caption = "Отмена"
            items = listOf("Яблоко", "Банан", "Груша")
            defaultSelection = "Банан"
        }
        list.show(controller.get().supportFragmentManager, "list")
        idle()
        val firstWheel = list.requireView().findViewById<WheelView>(R.id.mtsModalCardPicker)
        assertEquals("Банан", firstWheel.selectedItem)
        assertEquals("Фрукт", list.requireView().findViewById<TextView>(R.id.mtsModalCardTitle).text.toString())
        assertEquals("Выбрать", list.button(R.id.mtsModalCardPrimaryButton).text.toString())
        // The sheet under the card is clear, so the card's rounded corners show.
        val sheet = list.requireDialog().findViewById<View>(R.id.design_bottom_sheet)
        assertEquals(Color.TRANSPARENT, (sheet.background as ColorDrawable).color)

        val list2 = restored<DataPickerMTSModalCard>(controller, "list")
        val wheel = list2.requireView().findViewById<WheelView>(R.id.mtsModalCardPicker)
        assertEquals(listOf("Яблоко", "Банан", "Груша"), wheel.items.map { it.text })
        assertEquals("Фрукт", list2.requireView().findViewById<TextView>(R.id.mtsModalCardTitle).text.toString())
        wheel.setSelection("Груша")
        assertEquals(2 to "Груша", list2.dataLiveData.value)
        list2.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals("Груша", list2.secondaryButtonData.value)
        // The item picked after one recreation is still picked after the next.
        assertEquals("Груша", restored<DataPickerMTSModalCard>(controller, "list").requireView()
            .findViewById<WheelView>(R.id.mtsModalCardPicker).selectedItem)

        // Date picker: the primary button returns the wheels' date with its Russian month name.
        controller = host()
        val date = DatePickerMTSModalCard().apply {
            title = "Дата"
            description = "Готово"
            defaultDate = DatePickerModel(9, DateMonth.MAY, 2020)
        }
        date.show(controller.get().supportFragmentManager, "date")
        idle()
        val date2 = restored<DatePickerMTSModalCard>(controller, "date")
        val datePicker = date2.requireView().findViewById<DatePicker>(R.id.mtsModalCardDatePicker)
        assertEquals(2020, datePicker.year)
        datePicker.monthView.setSelection(DateMonth.JUNE.title)
        date2.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals(DatePickerLiveDataModel("июня", 9, 6, 2020), date2.dataLiveData.value)
        assertEquals(DateMonth.JUNE, restored<DatePickerMTSModalCard>(controller, "date").requireView()
            .findViewById<DatePicker>(R.id.mtsModalCardDatePicker).month)

        // Time picker: the wheels start at the given time; the primary button fires the pick event
        // with the wheels' time.
        controller = host()
        val time = TimePickerMTSModalCard().apply {
            title = "Время"
            description = "Готово"
            defaultHour = 7
            defaultMinute = 45
        }
        var picked: Pair<Int, Int>? = null
        time.show(controller.get().supportFragmentManager, "time")
        idle()
        val timePicker = time.requireView().findViewById<TimePicker>(R.id.mtsModalCardTimePicker)
        assertEquals(7 to 45, timePicker.hour to timePicker.minute)
        time.pickEvent.value = { picked = timePicker.hour to timePicker.minute }
        timePicker.minuteView.setSelection("30")
        time.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals(7 to 30, picked)

        // Input card: hint and text are shown; after recreation typing publishes the text and the
        // primary button returns it.
        controller = host()
        val input = InputMTSModalCard().apply {
            title = "Номер"
            hint = "Введите номер"
            inputText = "123"
            primaryButtonText = "Отправить"
        }
        input.show(controller.get().supportFragmentManager, "input")
        idle()
        assertEquals("123", input.requireView().findViewById<Input>(R.id.mtsModalCardInput).text)
        val input2 = restored<InputMTSModalCard>(controller, "input")
        val field = input2.requireView().findViewById<Input>(R.id.mtsModalCardInput)
        field.text = "9161234567"
        assertEquals("9161234567", input2.resultLiveData.value)
        input2.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals("9161234567", input2.secondaryButtonData.value)

        // Swipeable card: the swipe button carries its text; with a secondary button next to it the
        // cancel button turns GHOST.
        controller = host()
        val swipeable = SwipeableMTSModalCard().apply {
            title = "Подтвердите"
            text = "Сдвиньте, чтобы подтвердить"
            swipeButtonText = "Подтвердить"
            secondaryButtonText = "Позже"
        }
        swipeable.show(controller.get().supportFragmentManager, "swipe")
        idle()
        val swipeButton = swipeable.requireView().findViewById<SwipeableButton>(R.id.mtsModalCardSwipeableButton)
        assertEquals(View.VISIBLE, swipeButton.visibility)
        assertEquals("Подтвердить", swipeButton.binding.title.text.toString())
        assertEquals("Позже", swipeable.button(R.id.mtsModalCardSecondaryButton).text.toString())
        assertEquals(ButtonTypeState.GHOST, swipeable.button(R.id.mtsModalCardCancelButton).typeState)
        assertEquals("Подтвердите", swipeable.requireView().findViewById<TextView>(R.id.mtsModalCardTitle).text.toString())

        // Modal page: shows its title and hosts the content fragment.
        controller = host()
        val content = Fragment()
        val page = MTSModalPageBottomSheetFragment().apply {
            titleText = "Страница"
            showTitle = true
            contentFragment = content
        }
        controller.get().supportFragmentManager.beginTransaction().add(ModalHostActivity.HOST_ID, page).commitNow()
        idle()
        val pageView = page.requireView()
        assertEquals("Страница", pageView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, pageView.findViewById<View>(R.id.titlesBlock).visibility)
        assertEquals(View.VISIBLE, pageView.findViewById<View>(R.id.navBar).visibility)
        assertNotNull(pageView.findViewById<IconButton>(R.id.backIcon).drawable)
        assertTrue(content.isAdded)

        // Toast style: the info toast carries its icon and the default duration.
        val style = ToastInfoStyle(pageView)
        assertNotNull(style.icon)
        assertEquals(2000, style.duration)
    }

    @Test
    fun cardsReturnTheirResultsOnAFirstShow() {
        val controller = host()
        val fm = controller.get().supportFragmentManager
        val list = DataPickerMTSModalCard().apply { items = listOf("Яблоко", "Банан"); description = "Выбрать" }
        list.show(fm, "list")
        idle()
        list.requireView().findViewById<WheelView>(R.id.mtsModalCardPicker).setSelection("Банан")
        assertEquals(1 to "Банан", list.dataLiveData.value)
        list.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals("Банан", list.secondaryButtonData.value)

        val date = DatePickerMTSModalCard().apply { description = "Готово"; defaultDate = DatePickerModel(9, DateMonth.MAY, 2020) }
        date.show(fm, "date")
        idle()
        date.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals(DatePickerLiveDataModel("мая", 9, 5, 2020), date.dataLiveData.value)

        val input = InputMTSModalCard().apply { primaryButtonText = "Отправить" }
        input.show(fm, "input")
        idle()
        input.requireView().findViewById<Input>(R.id.mtsModalCardInput).text = "42"
        assertEquals("42", input.resultLiveData.value)
        input.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals("42", input.secondaryButtonData.value)

        // Sent to the background and back, a card still hands a cancel to its callback.
        var cancels = 0
        val later = DatePickerMTSModalCard().apply { cancelCallback = { cancels++ } }
        later.show(fm, "later")
        idle()
        controller.pause().stop().saveInstanceState(Bundle()).start().resume()
        later.requireDialog().cancel()
        idle()
        assertEquals(1, cancels)
    }

    @Test
    fun swipeAndTimeCardsReachTheirCallersBeforeAndAfterRecreation() {
        // A fresh card hands a completed swipe to its listener.
        var controller = host()
        var swiped = 0
        val swipe = SwipeableMTSModalCard().apply {
            swipeButtonText = "Подтвердить"
            secondaryButtonText = "Позже"
            description = "Отмена"
            onSwipeListener = { swiped++ }
        }
        swipe.show(controller.get().supportFragmentManager, "swipe")
        idle()
        swipeToEnd(swipe)
        assertEquals(1, swiped)

        // Recreated, it keeps each button's text and fires the events: a swipe or the secondary
        // button confirms, the cancel button cancels.
        val swipe2 = restored<SwipeableMTSModalCard>(controller, "swipe")
        val events = mutableListOf<String>()
        swipe2.swipeEvent.value = { events += "swipe" }
        swipe2.cancelEvent.value = { events += "cancel" }
        assertEquals("Отмена", swipe2.button(R.id.mtsModalCardCancelButton).text)
        assertEquals("Позже", swipe2.button(R.id.mtsModalCardSecondaryButton).text)
        swipeToEnd(swipe2)
        swipe2.button(R.id.mtsModalCardSecondaryButton).performClick()
        swipe2.button(R.id.mtsModalCardCancelButton).performClick()
        assertEquals(listOf("swipe", "swipe", "cancel"), events)

        // The recreated time card's cancel button fires its cancel event.
        controller = host()
        TimePickerMTSModalCard().apply {
            secondaryText = "Отмена"
            defaultHour = 7
            defaultMinute = 45
        }.show(controller.get().supportFragmentManager, "time")
        idle()
        val time = restored<TimePickerMTSModalCard>(controller, "time")
        var cancelled = false
        time.cancelEvent.value = { cancelled = true }
        time.button(R.id.mtsModalCardCancelButton).performClick()
        assertTrue(cancelled)
        // A time set on the wheels after one recreation is still there after the next.
        time.requireView().findViewById<TimePicker>(R.id.mtsModalCardTimePicker).minuteView.setSelection("30")
        val time2 = restored<TimePickerMTSModalCard>(controller, "time")
        val wheels = time2.requireView().findViewById<TimePicker>(R.id.mtsModalCardTimePicker)
        assertEquals(7 to 30, wheels.hour to wheels.minute)
    }

    @Test
    fun aNestedCardDimsItsParentUntilItCloses() {
        val fm = host().get().supportFragmentManager
        val parent = DataPickerMTSModalCard().apply { items = listOf("Яблоко") }
        parent.show(fm, "parent")
        idle()
        val child = DataPickerMTSModalCard().apply { items = listOf("Банан") }
        child.show(parent.childFragmentManager, "child")
        settle()
        assertEquals(0.4f, parent.dimView!!.alpha)
        child.dismiss()
        settle()
        assertEquals(0f, parent.dimView!!.alpha)
    }

    @Test
    fun modalPageExpandsPopsItsPagesOnBackAndClosesWithItsCloseButton() {
        val activity = host().get()
        val page = MTSModalPageFragment()
        page.show(activity.supportFragmentManager, "page")
        idle()
        val sheet = page.requireDialog().findViewById<FrameLayout>(R.id.design_bottom_sheet)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        // The container fills the screen below the nav bar.
        assertEquals(ViewFinder.getScreenHeight(activity) - page.navBar.height, page.binding.pageContainer.layoutParams.height)

        val contents = listOf("Первая", "Вторая").map { title ->
            val content = Fragment(R.layout.protector_spam_calls_date)
            page.childFragmentManager.beginTransaction()
                .replace(R.id.pageContainer, MTSModalPageBottomSheetFragment().apply { titleText = title; showTitle = true; contentFragment = content })
                .addToBackStack(null)
                .commit()
            idle()
            content
        }
        // The nav bar's back button pops the second page; the first shows again with its content.
        page.binding.backButton.performClick()
        idle()
        assertEquals(1, page.childFragmentManager.backStackEntryCount)
        assertEquals("Первая", page.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertSame(contents[0].requireView(), page.requireView().findViewById<View>(R.id.protectorSpamCallsDate).parent)
        // Back on the last page would be the dialog's own, so Back with two pages pops one too.
        page.childFragmentManager.beginTransaction()
            .replace(R.id.pageContainer, MTSModalPageBottomSheetFragment().apply { titleText = "Вторая"; showTitle = true })
            .addToBackStack(null)
            .commit()
        idle()
        page.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertEquals("Первая", page.requireView().findViewById<TextView>(R.id.title).text.toString())

        page.binding.closeButton.performClick()
        idle()
        assertFalse(page.isAdded)
    }

    @Test
    fun simpleCardShowsItsStateAndItsButtonsPostTheirEvents() {
        val controller = host()
        val card = SimpleMTSModalCard().apply {
            state = SimpleMTSModalCardState.SUCCESS
            title = "Готово"
            primaryButtonText = "Хорошо"
            secondaryButtonText = "Подробнее"
        }
        card.show(controller.get().supportFragmentManager, "simple")
        idle()
        val card2 = restored<SimpleMTSModalCard>(controller, "simple")
        val view = card2.requireView()
        assertEquals("Готово", view.findViewById<TextView>(R.id.mtsModalCardTitle).text.toString())
        assertEquals(R.drawable.ic_mts_modal_card_success, shadowOf(view.findViewById<ImageView>(R.id.mtsModalCardDrawable).drawable).createdFromResId)
        assertEquals("Подробнее", card2.button(R.id.mtsModalCardSecondaryButton).text.toString())

        card2.button(R.id.mtsModalCardPrimaryButton).performClick()
        assertEquals("", card2.primaryClickEvent.value)
        view.findViewById<IconButton>(R.id.mtsModalCardCloseButton).performClick()
        assertEquals("", card2.closeClickEvent.value)
        assertNull(card2.secondaryClickEvent.value)
        card2.button(R.id.mtsModalCardSecondaryButton).performClick()
        assertEquals("", card2.secondaryClickEvent.value)
    }

    @Test
    fun dateWheelsOfferOnlyDatesInsideTheLimits() {
        val activity = host().get()
        val picker = DatePicker(activity, null).apply {
            setMinYear(2000); setMaxYear(2002)
            setMinMonth(DateMonth.MARCH); setMaxMonth(DateMonth.FEBRUARY)
            setMinDay(15); setMaxDay(10)
        }
        // The first year starts in March on the 15th.
        picker.setSelectedYear(2000)
        picker.setSelectedMonth(DateMonth.JANUARY)
        assertEquals(DateMonth.MARCH, picker.month)
        assertEquals(DateMonth.MARCH.title, picker.monthView.items.first().text)
        assertEquals("15", picker.dayView.items.first().text)
        // A year in between has every month and February's own length.
        picker.setSelectedYear(2001)
        picker.setSelectedMonth(DateMonth.FEBRUARY)
        assertEquals(12, picker.monthView.items.size)
        assertEquals(28, picker.dayView.items.size)
        // The last year ends in February on the 10th; a later day is pulled back.
        picker.setSelectedDay(25)
        picker.setSelectedYear(2002)
        assertEquals(listOf("Январь", "Февраль"), picker.monthView.items.map { it.text })
        assertEquals(10, picker.day)
        assertEquals("10", picker.dayView.selectedItem)
        // A screen reader says the wheel's label with the day.
        assertEquals("День 10", picker.dayView.createAccessibilityNodeInfo().contentDescription)
    }
}
