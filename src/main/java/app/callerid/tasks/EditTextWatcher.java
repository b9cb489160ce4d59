package app.callerid.tasks;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telvolin.who_calls.CallerIdDownloadActivity;

import androidx.appcompat.widget.j_2;

import androidx.viewbinding.ViewBinding;
import app.design.input.InputBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.holders.CallerIdErrorBinding;
import app.ui.units.ScreenUnits;

import ru.telvolin.design.Input;
import ru.telvolin.design.InputActionType;
import ru.telvolin.design.InputTextType;

/**
 * Kind 0 resizes the error binding's progress view and treats callback as the download activity.
 * Any other kind manages an Input's edit button and treats callback as that Input.
 */
public final class EditTextWatcher implements TextWatcher {
  public EditTextWatcher(ViewBinding binding, KeyEvent.Callback callback, int kind) {
    this.kind = kind;
    this.binding = binding;
    this.callback = callback;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    switch (kind) {
      case 0:
        CallerIdErrorBinding errorBinding = (CallerIdErrorBinding) this.binding;
        ViewGroup.LayoutParams layoutParams = errorBinding.progressView.getLayoutParams();
        // width depends on the number of changed characters: 2 -> 260, 4 -> 400, otherwise 350
        layoutParams.width = ScreenUnits.scaledWidth((CallerIdDownloadActivity) callback,
            count != 2 ? (count != 3 ? (count == 4 ? 400 : 350) : 350) : 260);
        errorBinding.progressView.setLayoutParams(layoutParams);
        break;
      default:
        break;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    switch (kind) {
      case 0:
        break;
      default:
        InputBinding inputBinding = (InputBinding) this.binding;
        View button = inputBinding.editButton;
        Intrinsics.checkNotNullExpressionValue(button, "editButton");
        Input view = (Input) callback;
        // The button is hidden (8, GONE) only when the input is enabled, the field is not a
        // non-empty password, and the text is empty, unfocused or has an action type other than
        // NONE. Otherwise it is visible (0).
        boolean hidden = (view.getText().length() == 0 || !inputBinding.inputView.isFocused()
            || view.getActionType() != InputActionType.NONE)
            && (view.getTextType() != InputTextType.PASSWORD || view.getText().length() == 0)
            && view.isEnabled();
        button.setVisibility(hidden ? 8 : 0);
        Handler handler = new Handler(Looper.getMainLooper());
        j_2 handlerRunnable = new j_2(view, inputBinding, 18);
        // The follow-up is posted to the main looper and runs 50 ms after this text change.
        handler.postDelayed(handlerRunnable, 50);
        break;
    }
  }

  public final int kind;

  public final ViewBinding binding;

  public final KeyEvent.Callback callback;
}
