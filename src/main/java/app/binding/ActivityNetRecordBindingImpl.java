/*
 * Puts the net record layout's three views into ActivityNetRecordBinding and stores a
 * NetRecordActivity. mapBindings() returns four slots, with slot 0 for the root and slots 1 to 3
 * from netRecordViewIds. The constructor casts them in base parameter order, tags the root and
 * then requests a rebind. That rebind's executeBindings() only clears dirtyFlags, which is all
 * that hasPendingBindings() checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanefen.hardwarethree.activity.NetRecordActivity;

import jun.phhardware.util.R;

public class ActivityNetRecordBindingImpl extends ActivityNetRecordBinding {

    @NonNull
    public static final SparseIntArray netRecordViewIds = new SparseIntArray();

    static {
        netRecordViewIds.put(R.id.iv_net_record_back, 1);
        netRecordViewIds.put(R.id.iv_net_reocrd_delete, 2);
        netRecordViewIds.put(R.id.rv_net_record, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityNetRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, netRecordViewIds));
    }

    private ActivityNetRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order happens to match the slot order here: slot 1 is backButton, slot 2
        // (R.id.iv_net_reocrd_delete) is deleteButton, and slot 3 is the RecyclerView recordList.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 from the field initializer with a non-zero marker that hasPendingBindings()
                // reports as pending.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Resets the marker, so hasPendingBindings() returns false until something sets it again.
        synchronized(this) {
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
        // Only id 8 is stored. Other ids give false, which tells the caller the variable does not
        // belong to this layout.
        if (8 == variableId) {
            activity = (NetRecordActivity) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

}
