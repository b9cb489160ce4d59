/*
 * Immutable value for a picked date, holding day, month text, month number and year, with
 * equality, hash and text built from all four fields.
 */
package app.picker;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerLiveDataModel {
    public final int day;

    public final String month;

    public final int monthNumber;

    public final int year;

    /**
     * The month text comes first in the parameter list, unlike the field order, so callers must
     * pass (month, day, monthNumber, year).
     */
    public DatePickerLiveDataModel(String month, int day, int monthNumber, int year) {
        this.day = day;
        this.month = month;
        this.monthNumber = monthNumber;
        this.year = year;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePickerLiveDataModel)) {
            return false;
        }
        DatePickerLiveDataModel datePickerLiveDataModel = (DatePickerLiveDataModel) obj;
        if (this.day != datePickerLiveDataModel.day) {
            return false;
        }
        // areEqual treats two null month texts as equal and does not throw on null.
        if (!Intrinsics.areEqual(this.month, datePickerLiveDataModel.month)) {
            return false;
        }
        if (this.monthNumber != datePickerLiveDataModel.monthNumber) {
            return false;
        }
        return this.year == datePickerLiveDataModel.year;
    }

    public int hashCode() {
        // The hash is ((day*31 + hash(month))*31 + monthNumber)*31 + year; with day 1, null month
        // (0), month number 2 and year 2000 it is 31*31 = 961, then (961+2)*31 = 29853, then
        // 31853.
        return Integer.hashCode(this.year) + ((Integer.hashCode(this.monthNumber) + (Integer.hashCode(this.day) * 31 + Objects.hashCode(this.month)) * 31) * 31);
    }

    public String toString() {
        int day = this.day;
        String month = this.month;
        int monthNumber = this.monthNumber;
        int year = this.year;
        StringBuilder sb = new StringBuilder("DatePickerLiveDataModel(day=");
        sb.append(day);
        sb.append(", month=");
        sb.append(month);
        sb.append(", monthNumber=");
        sb.append(monthNumber);
        sb.append(", year=");
        sb.append(year);
        sb.append(")");
        return sb.toString();
    }
}
