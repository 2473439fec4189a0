/*
 * Puts the memory screen's five views into the fields of ActivityMemoryBinding and accepts one
 * variable, the MemoryActivity. mapBindings() fills six slots from memoryViewIds. The private
 * constructor casts slots 1 to 5 into the base constructor's order, tags the root, sets a non-zero
 * dirtyFlags and asks for a rebind. executeBindings() later clears the flags, and setVariable()
 * stores the activity for id 7.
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

import com.quanefen.hardwarethree.activity.MemoryActivity;

import jun.phhardware.util.R;

public class ActivityMemoryBindingImpl extends ActivityMemoryBinding {

    @NonNull
    public static final SparseIntArray memoryViewIds = new SparseIntArray();

    static {
        memoryViewIds.put(R.id.iv_memory_back, 1);
        memoryViewIds.put(R.id.tv_memory_total, 2);
        memoryViewIds.put(R.id.tv_memory_user, 3);
        memoryViewIds.put(R.id.tv_memory_current, 4);
        memoryViewIds.put(R.id.tv_memory_type, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, memoryViewIds));
    }

    private ActivityMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameters backButton, currentText, totalText, typeText
        // and userText. So R.id.tv_memory_current in slot 4 is passed second and becomes
        // currentText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Lets the data binding library find this binding from the root view through the
        // dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 from the initializer; non-zero means hasPendingBindings() reports pending work.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only resets the marker; no view reads activity here.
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
        // Id 7 stores the activity, and a value of any other class fails the cast. Other ids
        // return false and leave activity unchanged.
        if (7 == variableId) {
            activity = (MemoryActivity) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

}
