/*
 * Dialog button handler that closes the dialog and opens this app's system details settings page,
 * started through the fragment so the result is delivered back to it.
 */
package app.measure;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
  public final PermissionFragment referFragment;

  public OpenSettingsClickListener(PermissionFragment fragment) {
    referFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    PermissionFragment fragment = referFragment;
    // 打开应用详情设置页
    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // Builds a "package:<name>" URI from the fragment's activity, which must still be set, since
    // onDestroy clears it.
    intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
    // The result returns to the fragment's onActivityResult under REQUEST_CODE_APPLICATION_DETAIL,
    // which is kept distinct from REQUEST_CODE.
    fragment.startActivityForResult(intent, PermissionFragment.REQUEST_CODE_APPLICATION_DETAIL);
  }
}
