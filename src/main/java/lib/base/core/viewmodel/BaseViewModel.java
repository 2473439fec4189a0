package lib.base.core.viewmodel;

/**
 * The same base view model under the name the ViewModelActivity screens use.
 */
public class BaseViewModel extends lib.common.basic.viewmodel.BaseViewModel {
}
