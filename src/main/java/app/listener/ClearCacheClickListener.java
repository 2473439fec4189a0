/*
 * On click, wipes the "url" preferences file, hides the activity's record list and closes its
 * dialog, in that order.
 */
package app.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.binding.ActivityNetRecordBinding;

import com.quanefen.hardwarethree.activity.NetRecordActivity;

public class ClearCacheClickListener implements View.OnClickListener{
    public final NetRecordActivity activity;

    public ClearCacheClickListener(NetRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = activity.getSharedPreferences("url", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        // commit() writes synchronously, so the stored data is gone before the list is hidden.
        edit.commit();
        // 清除后 更新UI
        ((ActivityNetRecordBinding) NetRecordActivity.getBinding(activity)).recordList.setVisibility(View.GONE);
        activity.dialog.dismiss();
    }
}
