package lib.common.basic.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models; the activity that owns one clears it with onCleared() when destroyed.
 */
public class BaseViewModel extends ViewModel {
}
