/*
 * Sets the text and the visibility in one call; GONE, unlike INVISIBLE, also gives up the view's
 * space in the layout.
 */
package views;

import android.view.View;
import android.widget.TextView;

/** Text helper of the cells' right blocks. */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** Shows the text, or hides the view when there is none (null or empty). */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
