/*
 * Holds the gadgets menu's back image, privacy text and seven row layouts, one per tool, received
 * once through the constructor and kept in final fields; the activity reference stays public and
 * mutable. The constructor takes the back image first, then the seven layouts, then the privacy
 * text, and a subclass must pass its views in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.activity.GadgesActivity;

public abstract class GadgetsBaseBinding extends ViewDataBinding {
  public final LinearLayout compassLayout;

  public final LinearLayout dbLayout;

  public final LinearLayout pendantLayout;

  public final LinearLayout magnifierLayout;

  public final LinearLayout angleLayout;

  public final LinearLayout rulerLayout;

  public final LinearLayout velocityLayout;

  public final ImageView gadgetsBack;

  public final TextView privacyText;

  /**
   * Stored through setVariable() with variable id 5; the refresh never reads it.
   */
  public GadgesActivity mActivity;

  /**
   * Changing a parameter here requires the same change in the subclass's super call, since the
   * views are matched by position only.
   */
  public GadgetsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gadgetsBack, LinearLayout compassLayout, LinearLayout dbLayout,
      LinearLayout pendantLayout, LinearLayout magnifierLayout, LinearLayout angleLayout,
      LinearLayout rulerLayout, LinearLayout velocityLayout, TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gadgetsBack = gadgetsBack;
    this.compassLayout = compassLayout;
    this.dbLayout = dbLayout;
    this.pendantLayout = pendantLayout;
    this.magnifierLayout = magnifierLayout;
    this.angleLayout = angleLayout;
    this.rulerLayout = rulerLayout;
    this.velocityLayout = velocityLayout;
    this.privacyText = privacyText;
  }
}
