package base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import lib.base.core.activity.BindingActivity;

/**
 * A binding screen that also keeps itself as the context its helpers use.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends BindingActivity<B> {
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }
}
