/*
 * Shows the result of one network speed test and appends it to a saved history. initView reads the
 * delay, download and upload strings from the launching intent and shows them. It also points
 * AppUtils.preferences at the private "url" preferences and loads the history stored under
 * "netRecordBean" into records. initData then shows the network type, quality, score and today's
 * date, builds a NetResultBean from the intent values and the current time, appends it, and writes
 * the whole list back as JSON under the same key. initData needs initView to have run first, or
 * the bean gets null values and the preferences used for saving may be unset.
 */
package com.quanefen.hardwarethree.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.quanefen.hardwarethree.bean.NetResultBean;

import app.binding.ActivityNetResultBinding;
import app.measure.NetInfoHelper;

import base.activity.BaseActivity;

import common.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jun.phhardware.util.R;

public class NetResultActivity extends BaseActivity<ActivityNetResultBinding> {
    /**
     * Raw strings from the intent extras, shown and stored without parsing; each is null when its
     * extra is absent.
     */
    public String delay;
    public String downloadSpeed;
    public String uploadSpeed;
    public SharedPreferences sharedPreferences;
    /**
     * History in stored order with this run's result appended last; each save rewrites the whole
     * list.
     */
    public  List<NetResultBean> records=new ArrayList<>();
    @Override
    public void initData() {
        binding.netTypeText.setText(NetInfoHelper.getNetworkType(context));
        binding.qualityText.setText(NetInfoHelper.getQualityText());
        binding.scoreText.setText(NetInfoHelper.getScoreText(context,0));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");//所有字母都要指定大小写，非此即彼
        // Short stamp kept on the record: month-day and hour:minute, with no year.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");//所有字母都要指定大小写，非此即彼
        Date date = new Date(System.currentTimeMillis());
        String dateText = dateFormat.format(date);
        String timeText = timeFormat.format(date);
//        日期
        binding.dateText.setText(dateText);
        NetResultBean netResultBean=new NetResultBean();
        netResultBean.setDelay(delay);
        netResultBean.setDownloadSpeed(downloadSpeed);
        netResultBean.setUploadSpeed(uploadSpeed);
        netResultBean.setResultTime(timeText);
        netResultBean.setType(NetInfoHelper.getNetworkType(context));
        records.add(netResultBean);
        if(records.size()>0){
            Gson gson = new Gson();
            AppUtils.editor = AppUtils.preferences.edit();
            // Serializes the full list, loaded entries plus the new one, replacing the previous
            // JSON under the key rather than adding to it.
            String json = gson.toJson(records, records.getClass());
            AppUtils.editor.putString("netRecordBean", json);
            // commit writes synchronously, so the history is stored before this method returns.
            AppUtils.editor.commit();
        }
    }
    @Override
    public void initView() {
        Intent intent=getIntent();
        delay = intent.getStringExtra("delay");
        downloadSpeed = intent.getStringExtra("downloadSpeed");
        uploadSpeed = intent.getStringExtra("uploadSpeed");
        Log.e("NetResultActivity", "delay："+delay);
        Log.e("NetResultActivity", "downloadSpeed："+downloadSpeed);
        Log.e("NetResultActivity", "uploadSpeed："+uploadSpeed);
        sharedPreferences = getSharedPreferences("url", Context.MODE_PRIVATE);
        // Sets the shared preferences that both getObjectMap below and the save in initData go
        // through.
        AppUtils.preferences = sharedPreferences;

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
//        延迟时间
        binding.delayText.setText(delay);
//        下载速度
        binding.downloadText.setText(downloadSpeed);
//        上传速度
        binding.uploadText.setText(uploadSpeed);
        // A null result means no history has been saved yet, so records stays empty; otherwise
        // each stored entry is copied field by field into a fresh bean.
        List<NetResultBean> data = AppUtils.getObjectMap("netRecordBean");
        if(AppUtils.getObjectMap("netRecordBean")!=null){
            for(int i=0;i<data.size();i++){
                NetResultBean bean=new NetResultBean();
                bean.setDelay(data.get(i).getDelay());
                bean.setDownloadSpeed(data.get(i).getDownloadSpeed());
                bean.setUploadSpeed(data.get(i).getUploadSpeed());
                bean.setResultTime(data.get(i).getResultTime());
                bean.setType(data.get(i).getType());
                records.add(bean);
            }
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_result;
    }
}
