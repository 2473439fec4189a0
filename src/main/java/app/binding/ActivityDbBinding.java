package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SoundMeterViewModel;

/**
 * Holds the sound meter's views and its view model; the six text views are refreshed from the
 * view model's DBBean.
 */
public abstract class ActivityDbBinding extends ViewDataBinding {
  public final ImageView dbBack;

  public final RelativeLayout rlDBResult;

  public final TextView averageText;

  public final TextView highestText;

  public final TextView lowestText;

  public final TextView resultText;

  /**
   * The dB value.
   */
  public final TextView dbValueText;

  /**
   * The start/stop button, showing the bean's startTest text.
   */
  public final TextView startTestText;

  public SoundMeterViewModel mViewModel;

  public ActivityDbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dbBack, RelativeLayout rlDBResult, TextView averageText, TextView highestText,
      TextView lowestText, TextView resultText, TextView dbValueText, TextView startTestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dbBack = dbBack;
    this.rlDBResult = rlDBResult;
    this.averageText = averageText;
    this.highestText = highestText;
    this.lowestText = lowestText;
    this.resultText = resultText;
    this.dbValueText = dbValueText;
    this.startTestText = startTestText;
  }

  /**
   * The subclass setter also sets bit 0x2, so the views refresh.
   */
  public abstract void setViewModel(SoundMeterViewModel viewModel);
}
