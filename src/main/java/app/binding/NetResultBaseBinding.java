package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.bean.NetResultBean;

public abstract class NetResultBaseBinding extends ViewDataBinding {
  /**
   * Set through setVariable() with variable id 9, which also flags the views for refresh.
   */
  public NetResultBean mNetResult;

  public NetResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
