/*
 * Puts the net result layout's eight views into ActivityNetResultBinding and stores a
 * NetResultActivity. The public constructor maps nine slots through netResultViewIds, and the
 * private one casts slots 1 to 8 into the superclass's argument order. It then tags the root, sets
 * a non-zero dirtyFlags and calls requestRebind(). executeBindings() clears the flags without
 * touching any view, and setVariable() accepts only id 10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.NetResultActivity;

import jun.phhardware.util.R;

public class ActivityNetResultBindingImpl extends ActivityNetResultBinding {

    @NonNull
    public static final SparseIntArray netResultViewIds = new SparseIntArray();

    static {
        netResultViewIds.put(R.id.iv_net_result_back, 1);
        netResultViewIds.put(R.id.tv_net_result_delay, 2);
        netResultViewIds.put(R.id.tv_net_result_download, 3);
        netResultViewIds.put(R.id.tv_net_result_upload, 4);
        netResultViewIds.put(R.id.tv_net_result_type, 5);
        netResultViewIds.put(R.id.tv_net_result_intranet_ip, 6);
        netResultViewIds.put(R.id.tv_net_result_extranet_ip, 7);
        netResultViewIds.put(R.id.tv_net_result_time, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityNetResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, netResultViewIds));
    }

    private ActivityNetResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order. For example, R.id.tv_net_result_extranet_ip in slot 7
        // is passed fourth, and R.id.tv_net_result_upload in slot 4 is passed last. Reordering
        // these casts would send the wrong TextView to each superclass field without any error,
        // since all of them share one type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                );
        // Slot 0 is the root view and must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer value; non-zero makes hasPendingBindings() return true.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only resets the marker, because the layout has no expressions to evaluate.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

   
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 stores the activity, and a value of another class fails the cast. Every other id
        // returns false and changes nothing.
        if (10 == variableId) {
            activity = (NetResultActivity) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

}
