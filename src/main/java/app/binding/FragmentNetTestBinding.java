package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.NetTestViewModel;

/**
 * Holds the speed-test screen's views and its view model; the five tag-only text views are
 * refreshed from the view model's NetTestBean.
 */
public abstract class FragmentNetTestBinding extends ViewDataBinding {
    /**
     * Parameter order must match the impl's super call: slots 7, 6, 1, 2, 8, 4, 5, 3.
     * startTestText (binding_5) is the start button; downloadSpeed2Text (binding_4) is the gauge
     * number.
     */
    public FragmentNetTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dataLayout
        , ImageView backButton
        , TextView delayText
        , TextView downloadSpeedText
        , TextView recordButton
        , TextView downloadSpeed2Text
        , TextView startTestText
        , TextView uploadSpeedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLayout = dataLayout;
        this.backButton = backButton;
        this.delayText = delayText;
        this.downloadSpeedText = downloadSpeedText;
        this.recordButton = recordButton;
        this.downloadSpeed2Text = downloadSpeed2Text;
        this.startTestText = startTestText;
        this.uploadSpeedText = uploadSpeedText;
    }
    public final LinearLayout dataLayout;
    public final ImageView backButton;
    public final TextView delayText;
    public final TextView downloadSpeedText;
    public final TextView recordButton;
    public final TextView downloadSpeed2Text;
    public final TextView startTestText;
    public final TextView uploadSpeedText;
    public NetTestViewModel viewModel;

    /**
     * Sets the view model; the subclass also marks the views dirty, so they refresh.
     */
    public abstract void setViewModel(NetTestViewModel viewModel);

}
