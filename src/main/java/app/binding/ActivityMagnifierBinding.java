package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.MagnifierActivity;

/**
 * Holds the magnifier screen's views. The views are final and set once by the constructor;
 * activity is set later by the subclass's setVariable().
 */
public abstract class ActivityMagnifierBinding extends ViewDataBinding {
    /**
     * Callers must pass views in this parameter order, the alphabetical order of their ids; the
     * impl maps slot 8, liangdu_seekbar, to brightnessSeekBar and slot 4, seekbar, to zoomSeekBar.
     */
    public ActivityMagnifierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout cameraPreview
        , ImageView ivFangda
        , ImageView ivJianruo
        , ImageView ivJiaqiang
        , ImageView ivMagnifierBack
        , ImageView ivSuoxiao
        , ImageView ivTakePhoto
        , SeekBar brightnessSeekBar
        , LinearLayout ll1
        , LinearLayout ll2
        , SeekBar zoomSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.ivFangda = ivFangda;
        this.ivJianruo = ivJianruo;
        this.ivJiaqiang = ivJiaqiang;
        this.ivMagnifierBack = ivMagnifierBack;
        this.ivSuoxiao = ivSuoxiao;
        this.ivTakePhoto = ivTakePhoto;
        this.brightnessSeekBar = brightnessSeekBar;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.zoomSeekBar = zoomSeekBar;
    }
    public final FrameLayout cameraPreview;
    public final ImageView ivFangda;
    public final ImageView ivJianruo;
    public final ImageView ivJiaqiang;
    public final ImageView ivMagnifierBack;
    public final ImageView ivSuoxiao;
    public final ImageView ivTakePhoto;
    public final SeekBar brightnessSeekBar;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final SeekBar zoomSeekBar;
    public MagnifierActivity activity;

}
