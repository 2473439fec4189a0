/*
 * Declares the compass screen's six views, taken in through the constructor, and the view model
 * field that a subclass fills. The abstract setViewModel() lets callers hand in the model while
 * the subclass decides how that marks the views for refresh.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CompassViewModel;

public abstract class CompassBaseBinding extends ViewDataBinding {
  public final ImageView compassImage;

  public final ImageView compassBack;

  public final TextView compassDegree;

  public final TextView compassDirection;

  public final TextView compassLatitude;

  public final TextView compassLongitude;

  public CompassViewModel mViewModel;

  public CompassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView compassImage, ImageView compassBack, TextView compassDegree,
      TextView compassDirection, TextView compassLatitude, TextView compassLongitude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassImage = compassImage;
    this.compassBack = compassBack;
    this.compassDegree = compassDegree;
    this.compassDirection = compassDirection;
    this.compassLatitude = compassLatitude;
    this.compassLongitude = compassLongitude;
  }

  /**
   * CompassBinding stores the model, sets its dirty bit 0x4 and requests a rebind.
   */
  public abstract void setViewModel(CompassViewModel viewModel);
}
