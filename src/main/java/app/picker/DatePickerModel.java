/*
 * Immutable value for a date made of a day, a DateMonth and a year, with equality, hash and text
 * built from those three fields.
 */
package app.picker;

import ru.telvolin.design.wheel.picker.date.DateMonth;

public final class DatePickerModel {
    public final int day;
    public final DateMonth month;
    public final int year;

    public DatePickerModel(int day, DateMonth dateMonth, int year) {
        this.day = day;
        this.month = dateMonth;
        this.year = year;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePickerModel)) {
            return false;
        }
        DatePickerModel datePickerModel = (DatePickerModel) obj;
        if (this.day != datePickerModel.day) {
            return false;
        }
        // Months are compared with != on the reference, so two equal-looking DateMonth objects
        // that are separate instances make the models unequal.
        if (this.month != datePickerModel.month) {
            return false;
        }
        return this.year == datePickerModel.year;
    }

    public int hashCode() {
        DateMonth dateMonth = this.month;
        // A null month adds 0; with day 3, null month and year 5 the hash is (0 + 93)*31 + 5 =
        // 2888.
        return Integer.hashCode(this.year) + (((dateMonth == null ? 0 : dateMonth.hashCode()) + (Integer.hashCode(this.day) * 31)) * 31);
    }

    public String toString() {
        int day = this.day;
        DateMonth dateMonth = this.month;
        int year = this.year;
        StringBuilder sb = new StringBuilder("DatePickerModel(day=");
        sb.append(day);
        sb.append(", month=");
        sb.append(dateMonth);
        sb.append(", year=");
        sb.append(year);
        sb.append(")");
        return sb.toString();
    }
}
