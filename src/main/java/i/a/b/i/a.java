package i.a.b.i;

/**
 * The base view model that the app's view models extend, under its shipped short name.
 */
public class a extends lib.base.core.viewmodel.BaseViewModel {
}
