/*
 * Listens to text changes and, for kind 0 only, resizes the progress view of a caller ID error
 * binding in screen-scaled units. Other kinds, and the before and after callbacks, do nothing.
 */
package app.callerid.tasks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.telvolin.who_calls.CallerIdDownloadActivity;

import androidx.viewbinding.ViewBinding;
import ui.holders.CallerIdErrorBinding;
import app.ui.units.ScreenUnits;

/**
 * Kind 0 resizes the error binding's progress view and treats callback as the download activity.
 * (Input's own kind is ru.telvolin.design.EditTextWatcher.)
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
        // Kind 0 needs binding to be a CallerIdErrorBinding and callback a
        // CallerIdDownloadActivity, or these casts throw ClassCastException.
        CallerIdErrorBinding errorBinding = (CallerIdErrorBinding) this.binding;
        ViewGroup.LayoutParams layoutParams = errorBinding.progressView.getLayoutParams();
        // width depends on the number of changed characters: 2 -> 260, 4 -> 400, otherwise 350
        layoutParams.width = ScreenUnits.scaledWidth((CallerIdDownloadActivity) callback,
            count != 2 ? (count != 3 ? (count == 4 ? 400 : 350) : 350) : 260);
        // Setting the params again requests a new layout pass; changing the width field alone
        // would not resize the view.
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
        break;
    }
  }

  public final int kind;

  public final ViewBinding binding;

  public final KeyEvent.Callback callback;
}
