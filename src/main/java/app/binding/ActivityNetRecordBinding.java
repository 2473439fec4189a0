/*
 * Holds the net record screen's back button, delete button and record list as final fields set
 * once by the constructor. The activity field stays writable, and ActivityNetRecordBindingImpl
 * fills it when setVariable() receives id 8.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanefen.hardwarethree.activity.NetRecordActivity;

public abstract class ActivityNetRecordBinding extends ViewDataBinding {
    public ActivityNetRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , ImageView deleteButton
        , RecyclerView recordList
    ) {
        // Passes the local field count through to ViewDataBinding. The subclass gives 0, so
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.recordList = recordList;
    }
    public final ImageView backButton;
    public final ImageView deleteButton;
    public final RecyclerView recordList;
    public NetRecordActivity activity;

}
