/*
 * Runnable that, once the owner's dialog exists, sets the dialog window to keep the soft keyboard
 * hidden and asks the input method manager to hide it from the hex field's window.
 */
package tiny.lib.ui.preference;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import tiny.lib.log.Logger;
import tiny.lib.misc.app.AppContext;

/**
 * Hides the software keyboard for the dialog of a color preference.
 */
final class HideKeyboardTask implements Runnable {
  
  final ColorPreference owner;
  
  HideKeyboardTask(ColorPreference owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    Dialog dialog = owner.getDialog();
    if (dialog != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    InputMethodManager imm = (InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
    IBinder hexEditTextWindowToken = owner.hexEditText.getWindowToken();
    // The token is null while the hex field is not attached to a window; the hide request is then
    // skipped.
    if (hexEditTextWindowToken != null) {
      imm.hideSoftInputFromWindow(hexEditTextWindowToken, 0);
    }
    Logger.debug("imm.hideSoftInput()");
  }
}
