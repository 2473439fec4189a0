/*
 * Holds the storage screen's back button and its total, used and available text views as final
 * fields. The constructor passes the local field count straight to ViewDataBinding before
 * assigning the views. ActivityStorageBindingImpl supplies the views from mapped slots 1, 4, 2 and
 * 3, in that parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.StorageActivity;

/**
 * Holds the storage screen's views. activity is not final and is set by the subclass when setVariable()
 * receives id 12.
 */
public abstract class ActivityStorageBinding extends ViewDataBinding {
    public ActivityStorageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView availableText
        , TextView totalText
        , TextView usedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.availableText = availableText;
        this.totalText = totalText;
        this.usedText = usedText;
    }
    public final ImageView backButton;
    public final TextView availableText;
    public final TextView totalText;
    public final TextView usedText;
    public StorageActivity activity;

}
