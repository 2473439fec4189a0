/*
 * Collects the gadgets menu views from an inflated layout. mapBindings fills a ten-slot array
 * using the id table, and the private constructor casts slot 1 to the back image, slots 3 to 9 to
 * the tool layouts and slot 2 to the privacy text before handing them to the base class. It then
 * tags the root with this binding and schedules one rebind, which only clears the dirty flag
 * because no view shows bound data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.GadgesActivity;

public class GadgetsBinding extends GadgetsBaseBinding {
  /**
   * The slot numbers must match the indices cast in the constructor; for example, the privacy text
   * is stored at 2 and read back from bindings[2].
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jun.phhardware.util.R.id.iv_gadges_back, 1);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_privacy, 2);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_compass, 3);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_db, 4);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_pendant_inspection, 5);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_magnifier, 6);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_angle, 7);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_ruler, 8);
    sViewsWithIds.put(jun.phhardware.util.R.id.tv_gadges_velocity_measurement, 9);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public GadgetsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root at 0 and the nine mapped views at 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
  }

  private GadgetsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[2]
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
    // Nothing is registered (local field count 0), so no field change can arrive.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 5 only stores the activity and marks nothing dirty; other ids return false.
    if (5 == variableId) {
      this.mActivity = (GadgesActivity) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
