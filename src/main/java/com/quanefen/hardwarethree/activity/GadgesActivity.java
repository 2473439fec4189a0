/*
 * Acts as a menu of tools. initView routes each entry's clicks to onClick. onClick either starts
 * the tool's activity directly or first passes it through runWithPermissions with the permissions
 * that tool needs. runWithPermissions keeps one headless PermissionFragment under the tag
 * "XPermission" and stores the pending callback on it. It starts the activity at once below API 23
 * or when its computed list is empty. Otherwise it requests the listed permissions and returns,
 * leaving the callback on the fragment.
 */
package com.quanefen.hardwarethree.activity;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.binding.GadgetsBaseBinding;

import app.measure.PermissionCallback;
import app.measure.PermissionFragment;

import c.h.a.e.a.k;

import lib.base.core.activity.BindingActivity;

import java.util.List;

import jun.phhardware.util.R;

import stark.common.basic.base.BaseWebviewActivity;

public class GadgesActivity extends BindingActivity<GadgetsBaseBinding> implements View.OnClickListener {


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_gadges_back:
        this.finish();
        break;
      case R.id.tv_gadges_db:
        // Each permission case builds a callback. Its onAllGranted starts the tool, and its
        // onPermissionRetry does nothing here, so a retry leaves the screen unchanged.
        runWithPermissions(
            new PermissionCallback() {
              @Override
              public void onAllGranted() {
                startActivity(new Intent(GadgesActivity.this, DBActivity.class));
              }

              @Override
              public void onPermissionRetry() {
              }
            }, Manifest.permission.RECORD_AUDIO);
        break;
      case R.id.tv_gadges_pendant_inspection:
        runWithPermissions(
            new PermissionCallback() {
              @Override
              public void onAllGranted() {
                startActivity(new Intent(GadgesActivity.this, PendantActivity.class));
              }

              @Override
              public void onPermissionRetry() {
              }
            }, Manifest.permission.CAMERA);
        break;
      case R.id.tv_gadges_angle:
        runWithPermissions(
            new PermissionCallback() {
              @Override
              public void onAllGranted() {
                startActivity(new Intent(GadgesActivity.this, MeasureAngleActivity.class));
              }

              @Override
              public void onPermissionRetry() {
              }
            }, Manifest.permission.CAMERA);
        break;
      case R.id.tv_gadges_magnifier:

        // The magnifier asks for three permissions in one request: the camera and both external
        // storage permissions.
        runWithPermissions(
            new PermissionCallback() {

              @Override
              public void onAllGranted() {
                startActivity(new Intent(GadgesActivity.this, MagnifierActivity.class));
              }

              @Override
              public void onPermissionRetry() {
              }
            }, Manifest.permission.CAMERA, Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE);
        break;

      case R.id.tv_gadges_compass:

        // Fine and coarse location are passed together in one request.
        runWithPermissions(
            new PermissionCallback() {

              @Override
              public void onAllGranted() {
                startActivity(new Intent(GadgesActivity.this, CompassActivity.class));
              }

              @Override
              public void onPermissionRetry() {
              }

            }, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION);

        break;
      case R.id.tv_gadges_ruler:

        runWithPermissions(
            new PermissionCallback() {

              @Override
              public void onAllGranted() {
                startActivity(new Intent(GadgesActivity.this, RulerActivityBack.class));
              }

              @Override
              public void onPermissionRetry() {
              }

            }, Manifest.permission.CAMERA);


        break;
      case R.id.tv_gadges_velocity_measurement:
        // Speed testing is the only tool opened without any permission step.
        startActivity(new Intent(GadgesActivity.this, NetTestActivity.class));
        break;
      case R.id.tv_privacy:
        // The privacy policy opens in the shared web view activity instead of a tool screen.
        BaseWebviewActivity.open(this, "https://privacy.example/docs/policy");

        break;
    }
  }

  // 请求尚未授予的权限，全部已授予时直接执行回调
  private void runWithPermissions(PermissionCallback callback, String... permissions) {
    // Reusing the tagged fragment keeps one instance across taps instead of adding a new one each
    // time.
    PermissionFragment fragment = (PermissionFragment) getFragmentManager().findFragmentByTag("XPermission");
    if (fragment == null) {
      fragment = new PermissionFragment();
      FragmentManager fragmentManager = getFragmentManager();
      // commitAllowingStateLoss lets the add go through even after the activity has saved its
      // state. executePendingTransactions then attaches the fragment immediately, since calling
      // requestPermissions on an unattached fragment throws IllegalStateException.
      fragmentManager.beginTransaction().add(fragment, "XPermission").commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    }
    // The callback is replaced on every call, so only the most recent tap's callback is held when
    // results arrive.
    fragment.callback = callback;
    // Below API 23, where permissions are granted at install, no request is made and the callback
    // runs at once.
    if (Build.VERSION.SDK_INT >= 23) {
      List<String> list = k.X(this, permissions);
      // An empty list goes on to run the callback directly; otherwise the list entries are
      // requested with the fragment's REQUEST_CODE and the method returns without running it here.
      if (list.size() > 0) {
        String[] denied = list.toArray(new String[list.size()]);
        fragment.activity = this;
        fragment.requestPermissions(denied, PermissionFragment.REQUEST_CODE);
        return;
      }
    }
    callback.onAllGranted();
  }

  @Override
  public void initData() {
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_gadges;
  }


  @Override
  public void initView() {
    // All nine views share this one listener, and onClick tells them apart by view id.
    binding.gadgetsBack.setOnClickListener(this);
    binding.dbLayout.setOnClickListener(this);
    binding.pendantLayout.setOnClickListener(this);
    binding.angleLayout.setOnClickListener(this);
    binding.magnifierLayout.setOnClickListener(this);
    binding.compassLayout.setOnClickListener(this);
    binding.rulerLayout.setOnClickListener(this);
    binding.velocityLayout.setOnClickListener(this);
    binding.privacyText.setOnClickListener(this);

  }
}
