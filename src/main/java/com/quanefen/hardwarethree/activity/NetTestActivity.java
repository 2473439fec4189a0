/*
 * Runs a network speed test screen backed by NetTestViewModel. initData gives the view model this
 * activity as its context, plus a DownloadManager request for a test file, the download service,
 * and a receiver registered for download-complete broadcasts. The file URL comes from the
 * speedtest.download.url system property, or a built-in default. Tapping start checks for an
 * available active network. If there is one and no test is running, it sets testing, starts a ping
 * thread, posts the speed sampling task and enqueues the download. The other buttons close the
 * screen or open NetRecordActivity.
 */
package com.quanefen.hardwarethree.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.binding.FragmentNetTestBinding;
import app.viewmodel.NetTestViewModel;

import base.activity.BaseVmActivity;

import jun.phhardware.util.R;

public class NetTestActivity extends BaseVmActivity<NetTestViewModel, FragmentNetTestBinding> {

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        NetTestViewModel ntvm= viewModel;
        Log.e("NetTestViewModel", "这里");
        ntvm.context = this;
        ntvm.request = new DownloadManager.Request(Uri.parse(System.getProperty("speedtest.download.url", "https://speedtest01.hn165.com.prod.hosts.ooklaserver.net:8080/download?size=25000000")));
        ntvm.downloadManager = (DownloadManager) ntvm.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered before the start button can be tapped, so the receiver is in place before any
        // download is enqueued.
        ntvm.context.registerReceiver(ntvm.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        binding.startTestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager cm = (ConnectivityManager) contextOf(NetTestActivity.this).getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo=cm.getActiveNetworkInfo();
                // No active network, or one reported unavailable, counts as offline, and the tap
                // only shows a toast.
                boolean connected = networkInfo != null && networkInfo.isAvailable();
                if(connected){
                    NetTestViewModel model = viewModel;
                    // The status text is set on every connected tap, even while a test is already
                    // running; getValue() must not be null here.
                    model.data.getValue().setStartTest("测速中，请稍等...");
                    // 测速未进行时才开始新的测速
                    if (!model.testing) {
                        // Set before anything starts, so a second tap during a test skips this
                        // whole block.
                        model.testing = true;
                        model.new PingThread().start();
                        // Drops any pending speedTask before posting it again, so only one
                        // sampling loop runs.
                        model.handler.removeCallbacks(model.speedTask);
                        model.startTime = System.currentTimeMillis();
                        // The baseline is bytes received by this app's uid, taken with startTime
                        // just before sampling begins.
                        model.startRxBytes = TrafficStats.getUidRxBytes(model.context.getApplicationInfo().uid);
                        model.handler.post(model.speedTask);
                        // enqueue returns the download's id; the completion broadcast carries the
                        // same id in DownloadManager.EXTRA_DOWNLOAD_ID.
                        model.downloadId = model.downloadManager.enqueue(model.request);
                    }
                }else{
                    Toast.makeText(context,"请先连接网络",Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NetTestActivity.this, NetRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Static accessor for the activity's inherited context field, used from the anonymous click
     * listener above.
     */
    public static Context contextOf(NetTestActivity netTestActivity) {
        return netTestActivity.context;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDataChanged(Object data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_test;
    }

    @Override
    public NetTestViewModel createViewModel() {
        return new NetTestViewModel();
    }
}
