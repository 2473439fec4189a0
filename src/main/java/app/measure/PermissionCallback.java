/*
 * Receives the outcome of a permission request: all granted, or retry.
 */
package app.measure;

public interface PermissionCallback
{
  void onAllGranted();

  void onPermissionRetry();
}
