/*
 * Holds the pendant screen's views: the back, down and up buttons, the preview SurfaceView and the
 * upText label, along with the activity reference. The constructor passes the local field count to
 * ViewDataBinding and then assigns the five views exactly once. ActivityPendantBindingImpl
 * supplies them from the mapped slots, for example the view with R.id.ivBack as backButton and
 * R.id.preview_surface as previewSurface.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.PendantActivity;

/**
 * Holds the pendant screen's views. activity is left non-final because the subclass sets it once
 * setVariable() receives it.
 */
public abstract class ActivityPendantBinding extends ViewDataBinding {
    public ActivityPendantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , ImageView downButton
        , ImageView upButton
        , SurfaceView previewSurface
        , TextView upText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.downButton = downButton;
        this.upButton = upButton;
        this.previewSurface = previewSurface;
        this.upText = upText;
    }
    public final ImageView backButton;
    public final ImageView downButton;
    public final ImageView upButton;
    public final SurfaceView previewSurface;
    public final TextView upText;
    public PendantActivity activity;

}
