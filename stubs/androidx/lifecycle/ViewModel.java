// Stand-in for androidx.lifecycle.ViewModel; onCleared() is the hook run when its owner clears it.
package androidx.lifecycle;

public abstract class ViewModel {
    public void onCleared() {
    }
}
