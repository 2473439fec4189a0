/*
 * Builds the battery screen's view references from an inflated layout. The static id table maps
 * four layout ids to slots 1 to 4 of the array that mapBindings fills, and the private constructor
 * casts those slots into the base class fields, reading the root layout from slot 0. It then tags
 * the root with itself and schedules one rebind. No view shows bound data, so the dirty flag only
 * records whether that first rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.BatteryActivity;

public class BatteryBinding extends BatteryActivityBaseBinding {
  /**
   * The slot numbers here decide which array entry each view lands in, and the constructor's casts
   * read the same numbers, so changing one means changing the other.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jun.phhardware.util.R.id.iv_battery_back, 1);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_battery_state, 2);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_battery_user_time, 3);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_battery_electricity_quantity, 4);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts at -1 until the constructor sets 2; hasPendingBindings() treats any nonzero value as
   * pending work.
   */
  public long mDirtyFlags = -1;

  public BatteryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the array size: the root in slot 0 plus the four mapped views in slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private BatteryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root with this binding lets the data binding library return this same object
    // when asked for the root's binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 is the only flag; executeBindings() just clears it, since no view shows bound data.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      // No dirty bit is set, because executeBindings() reads nothing from the activity.
      this.mActivity = (BatteryActivity) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
