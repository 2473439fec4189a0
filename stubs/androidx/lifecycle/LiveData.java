// Stand-in for androidx.lifecycle.LiveData: getValue() is the value; an observer gets the value when it
// starts observing and at every change, until its owner is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private boolean set;

    public T getValue() {
        return value;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.isDestroyed() || observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, owner);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    protected void setValue(T newValue) {
        value = newValue;
        set = true;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            LifecycleOwner owner = observers.get(observer);
            if (owner == null) {
                continue;
            }
            if (owner.isDestroyed()) {
                observers.remove(observer);
            } else {
                // An observer gets the value whenever its owner is not destroyed. The library's
                // LiveData delivers only while the owner is at least started.
                observer.onChanged(newValue);
            }
        }
    }
}
