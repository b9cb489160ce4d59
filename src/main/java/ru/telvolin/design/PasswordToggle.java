/*
 * Switches an edit text between plain and masked text. It swaps an icon button's drawable and
 * content description to match, and keeps the typeface and cursor position across the change. It
 * also holds four public static fields: three start as null and one is a fixed two-character
 * array.
 */
package ru.telvolin.design;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;


import com.telvolin.who_calls.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordToggle {
  public static final void togglePasswordVisibility(AppCompatEditText text, IconButton btn) {
    // The selection end is read before the input type changes so the cursor can be put back
    // afterwards.
    int cursor = text.getSelectionEnd();
    // Input type 1 is TYPE_CLASS_TEXT with no variation, so plain visible text. Any other type,
    // including the masked type this method sets, takes the else branch and becomes plain text.
    if (text.getInputType() == 1) {
      Context context = text.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // While the text is masked, the button offers the show action.
      btn.setDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mts_input_password_show));
      btn.setContentDescription(text.getContext().getString(R.string.input_button_show_password));
      /* Save the typeface to restore it after changing the input type */
      Typeface savedTypeface = text.getTypeface();
      text.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      text.setTypeface(savedTypeface);
    } else {
      Context context = text.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // Once the text is visible, the button offers the hide action.
      btn.setDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mts_input_password_hide));
      btn.setContentDescription(text.getContext().getString(R.string.input_button_hide_password));
      Typeface savedTypeface = text.getTypeface();
      text.setInputType(InputType.TYPE_CLASS_TEXT);
      text.setTypeface(savedTypeface);
    }
    // Runs after either branch so the cursor returns to where the user left it.
    text.setSelection(cursor);
  }

  public static PrefixTextWatcher viewHolderStyle = null;
  public static ColorHolder colorStyle = null;
  public static final Character[] digitChars = {'7', '8'};
  public static DateTextWatcher shapeStyle = null;
}
