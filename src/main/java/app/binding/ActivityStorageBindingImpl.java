/*
 * Puts the storage layout's four views into ActivityStorageBinding and stores a StorageActivity.
 * mapBindings() returns five slots from storageViewIds, and the constructor casts slots 1 to 4
 * into base order. It then tags the root, sets dirtyFlags to a non-zero value and requests a
 * rebind. executeBindings() resets the flags, and setVariable() takes id 12.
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

import com.quanefen.hardwarethree.activity.StorageActivity;

import jun.phhardware.util.R;

public class ActivityStorageBindingImpl extends ActivityStorageBinding {

    @NonNull
    public static final SparseIntArray storageViewIds = new SparseIntArray();

    static {
        storageViewIds.put(R.id.iv_storage_back, 1);
        storageViewIds.put(R.id.tv_storage_total, 2);
        storageViewIds.put(R.id.tv_storage_used, 3);
        storageViewIds.put(R.id.tv_storage_available, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, storageViewIds));
    }

    private ActivityStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.tv_storage_available sits in slot 4 but is passed second, as availableText. The
        // total and used views follow from slots 2 and 3. A swapped cast would show the wrong
        // figure, because all three views are TextViews.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer value; non-zero makes hasPendingBindings() return true until executeBindings()
                // clears it.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only resets the marker; nothing is bound from activity.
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
        // Only id 12 is stored, and a value of another class fails the cast. Other ids return
        // false.
        if (12 == variableId) {
            activity = (StorageActivity) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

}
