/*
 * Finishes the angle measuring activity on any click it is attached to, whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.quanefen.hardwarethree.activity.MeasureAngleActivity;

public class FinishClickListener implements View.OnClickListener {
    public final MeasureAngleActivity activity;

    public FinishClickListener(MeasureAngleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
