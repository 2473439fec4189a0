// Stand-in for androidx.databinding.ViewDataBinding, the base of the generated bindings:
// mapBindings maps an inflated layout's views into slots, requestRebind asks for a rebind
// (executeBindings() runs on the main looper), updateLiveDataRegistration and updateRegistration
// watch a LiveData or an observable bean and call onFieldChange() then executeBindings() when
// either changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {

    /** Makes the callback that ties an observable bean to one local field of a binding. */
    public interface ListenerFactory {
        BaseObservable.OnPropertyChangedCallback create(ViewDataBinding binding, int localFieldId);
    }

    public static final ListenerFactory CREATE_PROPERTY_LISTENER =
            (binding, localFieldId) -> (sender, propertyId) -> binding.handleFieldChange(localFieldId, sender, propertyId);

    private final View rootView;
    private final Object[] watched;
    private final Object[] listeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = this::executePendingBindings;
    private boolean pendingRebind;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.rootView = root;
        this.watched = new Object[localFieldCount];
        this.listeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return rootView;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object variable);

    /**
     * Maps the views under root into slotCount slots: the root's "layout/..._N" tag and "binding_N"
     * tags give slot N, other views take the slot their id has in idToSlot (which may be null).
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int slotCount, SparseIntArray idToSlot) {
        Object[] slots = new Object[slotCount];
        mapViews(root, true, slots, idToSlot);
        return slots;
    }

    private static void mapViews(View view, boolean isRoot, Object[] slots, SparseIntArray idToSlot) {
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout") && text.lastIndexOf('_') > 0) {
                slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                slot = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (slot < 0 && idToSlot != null && view.getId() != View.NO_ID) {
            slot = idToSlot.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < slots.length && slots[slot] == null) {
            slots[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), false, slots, idToSlot);
            }
        }
    }

    /** Asks for executeBindings() to run on the main looper; several requests before it runs give one pass. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebind);
    }

    private void executePendingBindings() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Watches a LiveData as local field localFieldId, through the lifecycle owner. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (!replace(localFieldId, liveData)) {
            return false;
        }
        if (liveData != null) {
            Observer<Object> observer = value -> handleFieldChange(localFieldId, liveData, 0);
            listeners[localFieldId] = observer;
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, observer);
            }
        }
        return true;
    }

    /** Watches an observable bean as local field localFieldId, through a callback from factory. */
    protected boolean updateRegistration(int localFieldId, BaseObservable observable, ListenerFactory factory) {
        if (!replace(localFieldId, observable)) {
            return false;
        }
        if (observable != null) {
            BaseObservable.OnPropertyChangedCallback callback = factory.create(this, localFieldId);
            listeners[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private boolean replace(int localFieldId, Object target) {
        Object old = watched[localFieldId];
        if (old == target) {
            return false;
        }
        if (old instanceof LiveData) {
            ((LiveData<Object>) old).removeObserver((Observer<Object>) listeners[localFieldId]);
        } else if (old instanceof BaseObservable) {
            ((BaseObservable) old).removeOnPropertyChangedCallback((BaseObservable.OnPropertyChangedCallback) listeners[localFieldId]);
        }
        watched[localFieldId] = target;
        listeners[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** LiveData fields are observed only with an owner; setting one starts observing those already watched. */
    @SuppressWarnings("unchecked")
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < watched.length; i++) {
            if (watched[i] instanceof LiveData && owner != null) {
                ((LiveData<Object>) watched[i]).observe(owner, (Observer<Object>) listeners[i]);
            }
        }
    }
}
