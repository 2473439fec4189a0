package base.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * A binding screen with a typed view model from createViewModel(), kept in the screen's store so it
 * is cleared when the screen is destroyed.
 */
public abstract class BaseVmActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity<B> {
    public VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = createViewModel();
        getViewModelStore().putIfAbsent(viewModel.getClass().getName(), viewModel);
        super.onCreate(savedInstanceState);
    }

    public abstract VM createViewModel();

    public abstract void onDataChanged(Object data);
}
