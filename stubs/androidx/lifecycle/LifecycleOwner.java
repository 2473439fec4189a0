// Stand-in for androidx.lifecycle.LifecycleOwner: what LiveData needs to know of its owner. An
// Activity already answers isDestroyed().
package androidx.lifecycle;

public interface LifecycleOwner {
    boolean isDestroyed();
}
