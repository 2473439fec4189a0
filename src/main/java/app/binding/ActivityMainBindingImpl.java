/*
 * Puts the main screen's views into the inherited binding fields and tracks one pending-rebind
 * marker. The public constructor has mapBindings() fill a 22-slot array from mainViewIds, and the
 * private constructor casts those slots in the order the superclass parameters expect. After that,
 * the constructor tags the root, marks itself dirty and calls requestRebind(). executeBindings()
 * then only resets dirtyFlags to 0, which is the value hasPendingBindings() reads as idle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.view.CircularProgressView;

import jun.phhardware.util.R;

/**
 * Binds the main layout. It has no variables: setVariable() accepts every id and stores nothing, and onFieldChange()
 * observes nothing because the super call passes 0 local fields.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @NonNull
    public static final SparseIntArray mainViewIds = new SparseIntArray();

    static {
        mainViewIds.put(R.id.iv_main_gadges, 1);
        mainViewIds.put(R.id.cpv, 2);
        mainViewIds.put(R.id.tv_main_memory_surplus, 3);
        mainViewIds.put(R.id.tv_main_memory_total, 4);
        mainViewIds.put(R.id.tv_main_clean_confirm, 5);
        mainViewIds.put(R.id.ll_main_cpu, 6);
        mainViewIds.put(R.id.tv_main_cpu_size, 7);
        mainViewIds.put(R.id.tv_main_cpu_percentage, 8);
        mainViewIds.put(R.id.progressbar_cpu, 9);
        mainViewIds.put(R.id.ll_main_memory, 10);
        mainViewIds.put(R.id.tv_main_memory_size, 11);
        mainViewIds.put(R.id.tv_main_memory_percentage, 12);
        mainViewIds.put(R.id.progressbar_memory, 13);
        mainViewIds.put(R.id.ll_main_battery, 14);
        mainViewIds.put(R.id.tv_main_battery_size, 15);
        mainViewIds.put(R.id.tv_main_battery_percentage, 16);
        mainViewIds.put(R.id.progress_percentage, 17);
        mainViewIds.put(R.id.ll_main_storage, 18);
        mainViewIds.put(R.id.tv_main_storage_size, 19);
        mainViewIds.put(R.id.tv_main_storage_percentage, 20);
        mainViewIds.put(R.id.progress_storage, 21);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, mainViewIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, R.id.cpv is in slot 2 but is passed
        // first, as a CircularProgressView, while R.id.iv_main_gadges in slot 1 is passed second.
        // A cast that does not match the view's real class throws ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0
                , (CircularProgressView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[18]
                , (ProgressBar) bindings[17]
                , (ProgressBar) bindings[21]
                , (ProgressBar) bindings[9]
                , (ProgressBar) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
        );
        // Slot 0 always holds the root view, which here must be a LinearLayout for the cast to
        // succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view under the library's dataBinding key, so the library
        // can find the binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Any non-zero value works; hasPendingBindings() only tests dirtyFlags against 0.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked read in hasPendingBindings(), so the two
        // never see a half-made update. No view is written, because the layout has no expressions.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings() runs, and false after
        // that, since nothing here sets the flags again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
