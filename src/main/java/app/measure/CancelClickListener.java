/*
 * Dialog button handler that closes the dialog and then reports a retry through the fragment's
 * callback, so the callback must still be set when the button is pressed.
 */
package app.measure;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
  public final PermissionFragment referFragment;

  public CancelClickListener(PermissionFragment fragment) {
    referFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    referFragment.callback.onPermissionRetry();
  }
}
