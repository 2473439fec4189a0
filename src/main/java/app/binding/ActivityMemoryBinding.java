package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.MemoryActivity;

/**
 * Holds the memory screen's views. The views are final and set once by the constructor; activity
 * is set later by the subclass's setVariable().
 */
public abstract class ActivityMemoryBinding extends ViewDataBinding {
    /**
     * Callers must pass views in this parameter order. The impl maps slot 4 to currentText and
     * slot 2 to totalText.
     */
    public ActivityMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView currentText
        , TextView totalText
        , TextView typeText
        , TextView userText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.currentText = currentText;
        this.totalText = totalText;
        this.typeText = typeText;
        this.userText = userText;
    }
    public final ImageView backButton;
    public final TextView currentText;
    public final TextView totalText;
    public final TextView typeText;
    public final TextView userText;
    public MemoryActivity activity;

}
