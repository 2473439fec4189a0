package app.measure;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import c.h.a.e.a.k;

import java.util.List;

public class PermissionFragment extends Fragment
{
  public PermissionCallback callback;
  public Activity activity;
  /**
   * The permissions of the last request, checked again on return from the settings page.
   */
  public String[] requestedPermissions;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 防止 Fragment 被回收/重新创建
    setRetainInstance(true);
  }

  @Override
  public void onDestroy() {
    // Cleared here so the retained fragment does not keep the activity or callback alive.
    activity = null;
    callback = null;
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_CODE) {
      requestedPermissions = permissions;
      // 检查被拒绝的权限
      List<String> deniedResult = k.X(activity, permissions);
      if (deniedResult.size() > 0) {
        // If any denied permission can no longer show a rationale, one settings dialog is shown
        // and handling stops there. Otherwise the callback is asked to retry.
        for (int i = 0; i < deniedResult.size(); i++) {
          if (!shouldShowRequestPermissionRationale(deniedResult.get(i))) {
            new AlertDialog.Builder(activity)
                .setTitle("权限被拒绝")
                .setMessage("权限管理-->打开拒绝的权限")
                .setPositiveButton("去打开", new OpenSettingsClickListener(this))
                .setNegativeButton("取消", new CancelClickListener(this))
                .show();
            return;
          }
        }
        callback.onPermissionRetry();
      }
      else {
        // 验证成功
        if (callback != null) {
          callback.onAllGranted();
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Back from the app's settings page: the same checks run on what is granted now.
    if (requestCode == REQUEST_CODE_APPLICATION_DETAIL) {
      onRequestPermissionsResult(REQUEST_CODE, requestedPermissions, new int[0]);
    }
  }

  public static final int REQUEST_CODE_APPLICATION_DETAIL = 0x37;
  /**
   * Only results carrying this code are handled.
   */
  public static final int REQUEST_CODE = 0x42;
}
