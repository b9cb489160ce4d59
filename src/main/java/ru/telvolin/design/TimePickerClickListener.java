/*
 * Runs one of five click behaviours chosen by kind, and reads the three Object fields differently
 * for each behaviour. Kinds 0 and 2 publish a wheel's selected item or an input's text to the
 * card's secondaryButtonData. Kind 1 publishes a date model built from a month name, the day, a
 * month number and the year. Kind 3 publishes the hour and minute. Any other kind throttles
 * clicks, forwarding to a wrapped listener at most once per 1000 ms.
 */
package ru.telvolin.design;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.cards.LayoutHolder;
import input.InputBinding;
import app.picker.DatePickerLiveDataModel;
import app.picker.TimePickerLiveDataModel;

import ru.telvolin.design.wheel.picker.date.DateMonth;
import ru.telvolin.design.wheel.picker.date.DatePicker;
import ru.telvolin.design.wheel.picker.time.TimePicker;
import ru.telvolin.design.wheel.view.WheelView;

public final class TimePickerClickListener implements View.OnClickListener {
    /**
     * For kinds 0 to 3, second is the card and third its binding. The default case reads first as
     * the last-click time holder, second as the wrapped listener and third as the clicked view.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Nothing is checked here, so a kind that does not match the argument types only fails with a
     * ClassCastException when clicked.
     */
    public TimePickerClickListener(
            int kind, Object first, Object second, Object third
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 2 publish the card's result on every click; case 3 only when first, a Bundle,
        // is not null.
        switch (this.kind) {
            case 0:
                int dataInitialValue = DataPickerMTSModalCard.INITIAL_VALUE;
                DataPickerMTSModalCard dataCard = (DataPickerMTSModalCard) this.second;
                LayoutHolder dataBinding = (LayoutHolder) this.third;
                Intrinsics.checkNotNullParameter(dataCard, "this$0");
                Intrinsics.checkNotNullParameter(dataBinding, "$this_with");
                // For this card, the holder's icon slot holds a WheelView whose selected item
                // becomes the published value.
                dataCard.secondaryButtonData.setValue(((WheelView) dataBinding.icon).getSelectedItem());
                break;
            case 1:
                int dateInitialValue = DatePickerMTSModalCard.INITIAL_VALUE;
                DatePickerMTSModalCard dateCard = (DatePickerMTSModalCard) this.second;
                LayoutHolder dateBinding = (LayoutHolder) this.third;
                Intrinsics.checkNotNullParameter(dateCard, "this$0");
                Intrinsics.checkNotNullParameter(dateBinding, "$this_with");
                MutableLiveData dateData = dateCard.dataLiveData;
                // The date card also keeps its picker in the holder's icon slot.
                DatePicker datePicker = (DatePicker) dateBinding.icon;
                int day = datePicker.getDay();
                DateMonth month = datePicker.getMonth();
                Intrinsics.checkNotNullParameter(month, "month");
                String monthName;
                // Maps each month to its genitive form, the one used after a day number. For
                // example, day 5 of MARCH gives the text "марта" alongside day 5.
                switch (month) {
                    case JANUARY:
                        monthName = "января";
                        break;
                    case FEBRUARY:
                        monthName = "февраля";
                        break;
                    case MARCH:
                        monthName = "марта";
                        break;
                    case APRIL:
                        monthName = "апреля";
                        break;
                    case MAY:
                        monthName = "мая";
                        break;
                    case JUNE:
                        monthName = "июня";
                        break;
                    case JULY:
                        monthName = "июля";
                        break;
                    case AUGUST:
                        monthName = "августа";
                        break;
                    case SEPTEMBER:
                        monthName = "сентября";
                        break;
                    case OCTOBER:
                        monthName = "октября";
                        break;
                    case NOVEMBER:
                        monthName = "ноября";
                        break;
                    case DECEMBER:
                        monthName = "декабря";
                        break;
                    default:
                        // Reached only if DateMonth has a constant not listed above.
                        throw new NoWhenBranchMatchedException();
                }
                dateData.setValue(
                        new DatePickerLiveDataModel(
                                monthName, day, datePicker.getMonth().ordinal() + 1, datePicker.getYear()
                        )
                );
                break;
            case 2:
                int inputDefaultValue = InputMTSModalCard.DEFAULT_VALUE;
                InputMTSModalCard inputCard = (InputMTSModalCard) this.second;
                InputBinding inputBinding = (InputBinding) this.third;
                Intrinsics.checkNotNullParameter(inputCard, "this$0");
                Intrinsics.checkNotNullParameter(inputBinding, "$this_with");
                // Publishes the input's text as it stands at the moment of the click.
                inputCard.secondaryButtonData.setValue(inputBinding.input.getText());
                break;
            case 3:
                int timeDefaultState = TimePickerMTSModalCard.DEFAULT_STATE;
                TimePickerMTSModalCard timeCard = (TimePickerMTSModalCard) this.second;
                LayoutHolder timeBinding = (LayoutHolder) this.third;
                Intrinsics.checkNotNullParameter(timeCard, "this$0");
                Intrinsics.checkNotNullParameter(timeBinding, "$this_with");
                // first is only tested for null and is never read further.
                if ((Bundle) this.first != null) {
                    MutableLiveData timeData = timeCard.timeLiveData;
                    // Unlike the date cases, the time picker sits in the holder's card slot.
                    TimePicker timePicker = (TimePicker) timeBinding.card;
                    timeData.setValue(new TimePickerLiveDataModel(timePicker.getHour(), timePicker.getMinute()));
                }
                break;
            default:
                // The holder persists across clicks and keeps the time of the last accepted click.
                Ref.LongRef lastClickTime = (Ref.LongRef) this.first;
                View.OnClickListener onClick = (View.OnClickListener) this.second;
                View clickedView = (View) this.third;
                Intrinsics.checkNotNullParameter(lastClickTime, "$lastClickTime");
                Intrinsics.checkNotNullParameter(
                        clickedView, "$this_setOnSingleClickListener"
                );
                // Example: with a last accepted click at 5000 ms, a click at 5800 is dropped
                // because 800 < 1000 and leaves the time unchanged. A click at 6000 runs and
                // stores 6000. A holder starting at 0 lets the first click through.
                if (System.currentTimeMillis() - lastClickTime.element >= 1000) {
                    // The time is stored before forwarding, so a click raised from inside the
                    // wrapped listener is throttled as well.
                    lastClickTime.element = System.currentTimeMillis();
                    // With a null wrapped listener the time is still updated, so clicks inside the
                    // window keep being swallowed.
                    if (onClick != null) {
                        onClick.onClick(clickedView);
                    }
                }
                break;
        }
    }
}
