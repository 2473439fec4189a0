/*
 * Collects the CPU screen's views from an inflated layout. The id table maps ten layout ids to
 * slots 1 to 10, mapBindings fills an eleven-slot array with the root at 0, and the private
 * constructor casts those slots into the base class's view fields. The root is tagged with this
 * binding and one rebind is scheduled, which only clears the dirty flag because no view shows
 * bound data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.CPUActivity;

public class CpuBinding extends ActivityCpuBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jun.phhardware.util.R.id.iv_cpu_back, 1);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_name, 2);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_total_number, 3);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_percentage_used, 4);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_frequency, 5);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_processor, 6);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_framework, 7);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_physical_kernel_number, 8);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_logical_core, 9);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_cpu_logical_core_max, 10);
  }

  public final LinearLayout rootLayout;

  /**
   * Any nonzero value makes hasPendingBindings() return true; only executeBindings() sets it back
   * to 0.
   */
  public long mDirtyFlags = -1;

  public CpuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 slots: the root at 0 and the ten mapped views at 1 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
  }

  private CpuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, not the slot numbers: slot 7 is passed
    // second and slot 3 last, so reordering either side without the other puts views into the
    // wrong fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 is the only flag; executeBindings() clears it and updates no view.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is registered, so there is never a field change to
    // report.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      // Variable id 3 only stores the activity; no dirty bit is set, because executeBindings() never reads it.
      this.mActivity = (CPUActivity) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
