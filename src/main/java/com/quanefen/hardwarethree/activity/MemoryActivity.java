/*
 * Shows three memory figures, each formatted by Formatter.formatFileSize: the device's total and
 * available memory from AppUtils, and this process's total PSS from Debug.getMemoryInfo. The back
 * button closes the screen.
 */
package com.quanefen.hardwarethree.activity;

import android.os.Debug;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivityMemoryBinding;

import common.helper.app.ext.util.AppUtils;

import lib.common.basic.activity.BaseNoModelActivity;

import jun.phhardware.util.R;

public class MemoryActivity extends BaseNoModelActivity<ActivityMemoryBinding> implements View.OnClickListener {
    @Override
    public void initData() {
        ((ActivityMemoryBinding) dataBinding).totalText.setText(
                Formatter.formatFileSize(this, AppUtils.getTotalMemory(this))
        );
        TextView userText = ((ActivityMemoryBinding) dataBinding).userText;
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes, e.g. 2048 kB becomes
        // 2097152 bytes.
        userText.setText(
                Formatter.formatFileSize(this, memoryInfo.getTotalPss() * 1024)
        );
        ((ActivityMemoryBinding) dataBinding).currentText.setText(
                Formatter.formatFileSize(this, AppUtils.getAvailableMemory(this))
        );
    }

    @Override
    public void onClick(View v) {
        //设置返回事件
        if (v.getId() == R.id.iv_memory_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        //设置点击事件
        ((ActivityMemoryBinding) dataBinding).backButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memory;
    }
}
