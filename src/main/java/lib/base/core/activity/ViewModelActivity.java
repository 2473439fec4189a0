package lib.base.core.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import lib.base.core.viewmodel.BaseViewModel;

/**
 * A binding screen with a view model from createViewModel(), made before the views are set up and
 * kept in the screen's store, so it is cleared when the screen is destroyed.
 */
public abstract class ViewModelActivity extends BindingActivity<ViewDataBinding> {
    public BaseViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = createViewModel();
        getViewModelStore().putIfAbsent(viewModel.getClass().getName(), viewModel);
        super.onCreate(savedInstanceState);
    }

    public abstract BaseViewModel createViewModel();

    public abstract void onDataChanged(Object data);
}
