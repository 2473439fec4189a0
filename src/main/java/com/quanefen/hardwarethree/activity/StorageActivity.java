/*
 * Shows storage figures: used and total space from AppUtils, plus a used-space figure computed
 * with StatFs on the data directory and written to availableText. The back button finishes the
 * screen through the shared onClick.
 */
package com.quanefen.hardwarethree.activity;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;

import app.binding.ActivityStorageBinding;

import base.activity.BaseActivity;

import common.util.AppUtils;

import jun.phhardware.util.R;

public class StorageActivity extends BaseActivity<ActivityStorageBinding> implements View.OnClickListener {
    @Override
    public void initData() {
        binding.usedText.setText(Formatter.formatFileSize(this,AppUtils.getUsedStorageSize(this)));

        String path = Environment.getDataDirectory().getPath();
        Log.e("SystemMemory", "root path is " + path);
        StatFs statFs = new StatFs(path);
        // 获得单个区块的大小
        long blockSizeLong = statFs.getBlockSize();
        // 已用的内部存储空间
        long usedInternalMemorySize = (statFs.getBlockCount()-statFs.getAvailableBlocks())*blockSizeLong;
        binding.availableText.setText(Formatter.formatFileSize(this,usedInternalMemorySize));
        binding.totalText.setText(Formatter.formatFileSize(this,AppUtils.getTotalStorageSize(this)));
    }

    @Override
    public void initView() {
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage;
    }

    @Override
    public void onClick(View view) {
        // Finishes only when the clicked view's id is iv_storage_back; a click from any other view
        // does nothing.
        if (view.getId()==R.id.iv_storage_back){
            finish();
        }
    }
}
