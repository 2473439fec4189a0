/*
 * Puts the pendant layout's five views into ActivityPendantBinding and stores a PendantActivity.
 * mapBindings() fills six slots from pendantViewIds, and the private constructor casts them into
 * base parameter order. It then tags the root, marks dirtyFlags and requests a rebind.
 * executeBindings() resets the marker that hasPendingBindings() reads, and setVariable() stores
 * the activity for id 11 only.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.PendantActivity;

import jun.phhardware.util.R;

public class ActivityPendantBindingImpl extends ActivityPendantBinding {

    @NonNull
    public static final SparseIntArray pendantViewIds = new SparseIntArray();

    static {
        pendantViewIds.put(R.id.preview_surface, 1);
        pendantViewIds.put(R.id.ivUp, 2);
        pendantViewIds.put(R.id.tvUp, 3);
        pendantViewIds.put(R.id.ivDown, 4);
        pendantViewIds.put(R.id.ivBack, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityPendantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, pendantViewIds));
    }

    private ActivityPendantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run backButton, downButton, upButton, previewSurface and upText. So
        // R.id.ivBack in slot 5 comes first and R.id.preview_surface in slot 1 is cast to
        // SurfaceView fourth.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (SurfaceView) bindings[1]
                , (TextView) bindings[3]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer value; any non-zero value makes hasPendingBindings() report pending
                // work.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears the marker only; no view depends on activity.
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
        // Id 11 stores the activity, and a value of another class fails the cast. Other ids return
        // false without changing the field.
        if (11 == variableId) {
            activity = (PendantActivity) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

}
