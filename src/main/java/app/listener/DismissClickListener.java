/*
 * Closes the dialog held by the given NetRecordActivity on click; the clicked view itself is
 * ignored.
 */
package app.listener;

import android.view.View;

import com.quanefen.hardwarethree.activity.NetRecordActivity;

public class DismissClickListener implements View.OnClickListener{
    public final NetRecordActivity activity;

    public DismissClickListener(NetRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
