/*
 * Holds the battery screen's back image and three text views, which a subclass hands in once
 * through the constructor and which then stay fixed in final fields. The activity reference,
 * unlike the views, is public and can be replaced at any time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.BatteryActivity;

public abstract class BatteryActivityBaseBinding extends ViewDataBinding {
  public final ImageView batteryBack;

  public final TextView batteryElectricityQuantity;

  public final TextView batteryState;

  public final TextView batteryUserTime;

  /**
   * Set through setVariable() with variable id 1; the view refresh never reads it.
   */
  public BatteryActivity mActivity;

  public BatteryActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryBack, TextView batteryElectricityQuantity, TextView batteryState,
      TextView batteryUserTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryBack = batteryBack;
    this.batteryElectricityQuantity = batteryElectricityQuantity;
    this.batteryState = batteryState;
    this.batteryUserTime = batteryUserTime;
  }
}
