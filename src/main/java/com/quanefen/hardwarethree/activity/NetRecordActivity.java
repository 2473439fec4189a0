/*
 * Shows saved network records and offers a dialog to delete them. initView hands AppUtils the
 * "url" preferences, reads the "netRecordBean" list into results and, only when it is non-null,
 * shows the list with a new NetRecordAdapter. initData repeats the null check and observes the
 * GalleryViewModel data, refilling the adapter from results on each change, so it needs initView
 * to have created the adapter first. The delete dialog is created once, filled again on each show
 * and dismissed in onDestroy.
 */
package com.quanefen.hardwarethree.activity;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityNetRecordBinding;
import app.binding.ActivityNetRecordBindingImpl;
import app.listener.ClearCacheClickListener;
import app.listener.DismissClickListener;
import app.viewmodel.GalleryViewModel;
import com.quanefen.hardwarethree.widget.DeleteDialog;

import common.helper.app.ext.util.AppUtils;

import com.quanefen.hardwarethree.adapter.NetRecordAdapter;
import com.quanefen.hardwarethree.bean.NetResultBean;

import lib.common.basic.activity.BaseViewModelActivity;
import lib.common.basic.viewmodel.BaseViewModel;

import java.util.List;

import jun.phhardware.util.R;

public class NetRecordActivity extends BaseViewModelActivity {

    public List<NetResultBean> results;
    public SharedPreferences preferences;
    public NetRecordAdapter adapter;
    /**
     * Created on the first showDeleteDialog call and reused after that.
     */
    public DeleteDialog dialog = null;

    /**
     * 显示删除记录对话框
     */
    public static void showDeleteDialog(NetRecordActivity activity) {
        // A new content view is inflated on every call, so the button listeners are bound to the
        // fresh views before they replace the dialog's content.
        View diagView = View.inflate(activity, R.layout.dialog_delete, null);
        if (activity.dialog == null) {
            activity.dialog = new DeleteDialog(activity, diagView, R.style.dialog);
        }
        TextView cancel = diagView.findViewById(R.id.tv_delete_cancel);
        TextView confirm = diagView.findViewById(R.id.tv_delete_confirm);
        cancel.setOnClickListener(new DismissClickListener(activity));
        confirm.setOnClickListener(new ClearCacheClickListener(activity));
        activity.dialog.setContentView(diagView);
        activity.dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = activity.dialog.getWindow();
        //获取屏幕宽、高用
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.75); // 宽度为屏幕宽度的0.75
        // Example: on a screen 1080 pixels wide the dialog is 810 pixels wide.
        dialogWindow.setAttributes(lp);
        activity.dialog.show();


    }

    @Override
    public void initData() {
        final ActivityNetRecordBindingImpl binding =
                (ActivityNetRecordBindingImpl) ((ActivityNetRecordBinding) dataBinding);
        // Gives the layout's binding a reference to this activity.
        binding.activity = this;
        if (AppUtils.getDataList("netRecordBean") != null) {
            ((GalleryViewModel) viewModel).data.observe(this, o -> {
                // The emitted value is not used; the adapter is refilled from the list read in
                // initView.
                adapter.setNewData(results);
            });
        }
    }

    @Override
    public void onEvent(Object o) {

    }


    @Override
    public void initView() {
        //设置返回事件
        ((ActivityNetRecordBinding) dataBinding).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ActivityNetRecordBinding) dataBinding).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetRecordActivity.showDeleteDialog(NetRecordActivity.this);
            }
        });
        preferences = getSharedPreferences("url", MODE_PRIVATE);
        // Set before getDataList so that AppUtils reads from these preferences.
        AppUtils.sharedPreferences = preferences;
        results = AppUtils.getDataList("netRecordBean");
        // The list is read again for this check; when it is absent the view is hidden and adapter
        // stays null.
        if (AppUtils.getDataList("netRecordBean") != null) {
            ((ActivityNetRecordBinding) dataBinding).recordList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ((ActivityNetRecordBinding) dataBinding).recordList.setLayoutManager(layoutManager);
            adapter = new NetRecordAdapter();
            ((ActivityNetRecordBinding) dataBinding).recordList.setAdapter(adapter);
        } else {
            ((ActivityNetRecordBinding) dataBinding).recordList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_record;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        return new ViewModelProvider(this).get(GalleryViewModel.class);
    }

    /**
     * Gives code outside this class the activity's binding.
     */
    public static ViewDataBinding getBinding(NetRecordActivity activity) {
        return activity.dataBinding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only if the delete button was used.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
