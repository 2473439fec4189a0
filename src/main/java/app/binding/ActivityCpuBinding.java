package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.CPUActivity;

/**
 * Holds the CPU screen's views; the subclass passes them in the alphabetical order of their ids,
 * which differs from their slot order.
 */
public abstract class ActivityCpuBinding extends ViewDataBinding {
  public final ImageView cpuBack;

  /**
   * tv_cpu_framework, the architecture text.
   */
  public final TextView archText;

  public final TextView freqText;

  /**
   * tv_cpu_logical_core.
   */
  public final TextView offlineCoreText;

  /**
   * tv_cpu_logical_core_max.
   */
  public final TextView totalCoreText;

  public final TextView modelText;

  public final TextView usageText;

  /**
   * tv_cpu_physical_kernel_number.
   */
  public final TextView onlineCoreText;

  /**
   * tv_cpu_processor, the ABI text.
   */
  public final TextView abiText;

  /**
   * tv_cpu_total_number, the core count.
   */
  public final TextView coreText;

  /**
   * Set through setVariable() with variable id 3; the view refresh never reads it.
   */
  public CPUActivity mActivity;

  public ActivityCpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cpuBack, TextView archText, TextView freqText, TextView offlineCoreText,
      TextView totalCoreText, TextView modelText, TextView usageText, TextView onlineCoreText,
      TextView abiText, TextView coreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpuBack = cpuBack;
    this.archText = archText;
    this.freqText = freqText;
    this.offlineCoreText = offlineCoreText;
    this.totalCoreText = totalCoreText;
    this.modelText = modelText;
    this.usageText = usageText;
    this.onlineCoreText = onlineCoreText;
    this.abiText = abiText;
    this.coreText = coreText;
  }
}
