/*
 * Routes the binding screen's initView and initData hooks to initViews and updateSystemInfo, so
 * subclasses set up their views before system information is read.
 */
package framework.common.basic.base;

import androidx.databinding.ViewDataBinding;

import lib.base.core.activity.BindingActivity;

/**
 * A binding screen whose hooks are initViews() then updateSystemInfo().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends BindingActivity<B> {

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void initData() {
        updateSystemInfo();
    }

    public abstract void initViews();

    public abstract void updateSystemInfo();
}
