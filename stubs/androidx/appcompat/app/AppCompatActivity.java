// Stand-in for androidx.appcompat.app.AppCompatActivity: an Activity that is a lifecycle owner and
// keeps its view models, clearing them (onCleared()) when it is destroyed.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class AppCompatActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final Map<String, ViewModel> viewModels = new HashMap<>();

    @Override
    public Map<String, ViewModel> getViewModelStore() {
        return viewModels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ViewModel model : viewModels.values()) {
            model.onCleared();
        }
        viewModels.clear();
    }
}
