package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.NetResultActivity;

/**
 * Holds the speed-test result screen's views. The views are final and set once by the
 * constructor; activity is set later by the subclass's setVariable().
 */
public abstract class ActivityNetResultBinding extends ViewDataBinding {
    /**
     * Callers must pass views in this parameter order, the alphabetical order of their ids: the
     * impl maps slot 7, tv_net_result_extranet_ip, to scoreText and slot 6,
     * tv_net_result_intranet_ip, to qualityText.
     */
    public ActivityNetResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView delayText
        , TextView downloadText
        , TextView scoreText
        , TextView qualityText
        , TextView dateText
        , TextView netTypeText
        , TextView uploadText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.delayText = delayText;
        this.downloadText = downloadText;
        this.scoreText = scoreText;
        this.qualityText = qualityText;
        this.dateText = dateText;
        this.netTypeText = netTypeText;
        this.uploadText = uploadText;
    }
    public final ImageView backButton;
    public final TextView delayText;
    public final TextView downloadText;
    public final TextView scoreText;
    public final TextView qualityText;
    public final TextView dateText;
    public final TextView netTypeText;
    public final TextView uploadText;
    public NetResultActivity activity;

}
