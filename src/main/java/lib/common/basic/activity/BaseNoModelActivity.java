package lib.common.basic.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the layout of getLayoutId() through its binding, kept in dataBinding, then runs initView()
 * and initData(), in that order.
 */
public abstract class BaseNoModelActivity<B extends ViewDataBinding> extends AppCompatActivity {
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
