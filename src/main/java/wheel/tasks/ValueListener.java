/*
 * Callback receiving the new position and its WheelItem when the value changes.
 */
package wheel.tasks;

import wheel.WheelItem;

public interface ValueListener {
    void onValueChanged(int position, WheelItem item);
}
