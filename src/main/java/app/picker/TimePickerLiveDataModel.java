package app.picker;

/**
 * Immutable pair of hour and minute for a time picker, with no range check on either value;
 * equality and hash use both fields.
 */
public final class TimePickerLiveDataModel {
    public final int hour;
    public final int minute;

    public TimePickerLiveDataModel(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimePickerLiveDataModel)) {
            return false;
        }
        TimePickerLiveDataModel timePickerLiveDataModel = (TimePickerLiveDataModel) obj;
        if (this.hour != timePickerLiveDataModel.hour) {
            return false;
        }
        return this.minute == timePickerLiveDataModel.minute;
    }

    public int hashCode() {
        // The hash is hour*31 + minute, so for 10:30 it is 310 + 30 = 340.
        return Integer.hashCode(this.minute) + (Integer.hashCode(this.hour) * 31);
    }

    public String toString() {
        int hour = this.hour;
        int minute = this.minute;
        StringBuilder sb = new StringBuilder("TimePickerLiveDataModel(hour=");
        sb.append(hour);
        sb.append(", minute=");
        sb.append(minute);
        sb.append(")");
        return sb.toString();
    }
}
