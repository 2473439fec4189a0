package lib.common.basic.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d.b.k.h_2;

/**
 * Shows the layout of getLayoutId() through its binding, kept in dataBinding, then runs initView()
 * and initData(), in that order.
 */
public abstract class BaseNoModelActivity<B extends ViewDataBinding> extends h_2 {
    public B dataBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
