/*
 * Puts the magnifier layout's views into the inherited binding fields and tracks whether a rebind
 * is pending. The public constructor has mapBindings() walk the view tree into a 12-slot array,
 * then the private constructor casts each slot and hands the views to the superclass. dirtyFlags
 * is read and written under the object's lock. The constructor makes it non-zero and requests a
 * rebind, executeBindings() clears it, and hasPendingBindings() only tests it against 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.MagnifierActivity;

import jun.phhardware.util.R;

/**
 * Binds the magnifier layout. Every bound view has an id entry below, so the constructor only
 * casts slots; the one variable is the activity, which setVariable() stores.
 */
public class ActivityMagnifierBindingImpl extends ActivityMagnifierBinding {

    @NonNull
    public static final SparseIntArray magnifierViewIds = new SparseIntArray();

    static {
        magnifierViewIds.put(R.id.camera_preview, 1);
        magnifierViewIds.put(R.id.iv_magnifier_back, 2);
        magnifierViewIds.put(R.id.iv_suoxiao, 3);
        magnifierViewIds.put(R.id.seekbar, 4);
        magnifierViewIds.put(R.id.iv_fangda, 5);
        magnifierViewIds.put(R.id.ll2, 6);
        magnifierViewIds.put(R.id.iv_jianruo, 7);
        magnifierViewIds.put(R.id.liangdu_seekbar, 8);
        magnifierViewIds.put(R.id.iv_jiaqiang, 9);
        magnifierViewIds.put(R.id.ll1, 10);
        magnifierViewIds.put(R.id.iv_take_photo, 11);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityMagnifierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, magnifierViewIds));
    }

    private ActivityMagnifierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // R.id.seekbar goes to slot 4 and is passed last, as a SeekBar. Changing a slot number in
        // the id table without moving the matching cast here hands over the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (SeekBar) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (SeekBar) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view under the library's dataBinding key, which is where
        // the data binding library looks it up from a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 from the field initializer. Any non-zero value makes hasPendingBindings() report
                // pending work until executeBindings() sets it back to 0.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound from activity, so a rebind only clears the pending marker.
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
            // Always false, because a local field count of 0 means nothing is registered for
            // observation.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted. A value that is not a MagnifierActivity throws
        // ClassCastException, and null is stored as given. Any other id leaves activity unchanged
        // and returns false.
        if (6 == variableId) {
            activity = (MagnifierActivity) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

}
