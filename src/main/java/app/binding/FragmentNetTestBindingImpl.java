package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.viewmodel.NetTestViewModel;

import com.quanefen.hardwarethree.bean.NetTestBean;

import jun.phhardware.util.R;

/**
 * Binds the net test fragment to a NetTestViewModel. This is the only binding here with observed
 * fields: the super call passes 2 local fields, and executeBindings() copies the bean's five strings into text
 * views.
 */
public class FragmentNetTestBindingImpl extends FragmentNetTestBinding {

    @Nullable
    public static final SparseIntArray netTestViewIds = new SparseIntArray();

    static {
        // Slots 1 to 5 have no entry here; this map covers only 6 to 8. The five text views bound
        // from the bean use those lower slots.
        netTestViewIds.put(R.id.iv_net_test_back, 6);
        netTestViewIds.put(R.id.dataLayout, 7);
        netTestViewIds.put(R.id.tv_net_record, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentNetTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, five text views at 1 to 5, and ids 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, netTestViewIds));
    }

    private FragmentNetTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here matches the two local field ids used in executeBindings() and dispatched in onFieldChange(): 0 for the
        // bean, 1 for the LiveData.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.delayText.setTag(null);
        this.downloadSpeedText.setTag(null);
        this.downloadSpeed2Text.setTag(null);
        this.startTestText.setTag(null);
        this.uploadSpeedText.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 8 marks the first pass. It is outside the change bits 1, 2 and 4 but inside
                // mask 0xf, so the first executeBindings() always fills the views.
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, then works outside it. A change marked during
     * the work sets a fresh bit and is kept for the next pass, not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            NetTestViewModel viewModel = this.viewModel;
            LiveData<NetTestBean> viewModelData = null;
            NetTestBean dataGetValue = null;
            String delayNetTestBeanCount = null;
            String downloadSpeedNetTestBeanCount = null;
            String downloadSpeed2NetTestBeanCount = null;
            String startTestNetTestBeanCount = null;
            String uploadSpeedNetTestBeanCount = null;

        // 0xf = 0x1 | 0x2 | 0x4 | 0x8, so any one of the four bits re-reads everything.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Local field id 1 must stay paired with onChangeViewModelData in onFieldChange().
                updateLiveDataRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    dataGetValue = viewModelData.getValue();
                }
                // Local field id 0 must stay paired with onChangeViewModelDataValue in onFieldChange().
                updateRegistration(0, dataGetValue, ViewDataBinding.CREATE_PROPERTY_LISTENER);


                // With a null view model, null LiveData or no current value, all five strings stay
                // null and are still passed on below.
                if (dataGetValue != null) {
                    // read viewModel.data.getValue().delay
                    delayNetTestBeanCount = dataGetValue.getDelay();
                    // read viewModel.data.getValue().downloadSpeed
                    downloadSpeedNetTestBeanCount = dataGetValue.getDownloadSpeed();
                    // read viewModel.data.getValue().downloadSpeed2
                    downloadSpeed2NetTestBeanCount = dataGetValue.getDownloadSpeed2();
                    // read viewModel.data.getValue().startTest
                    startTestNetTestBeanCount = dataGetValue.getStartTest();
                    // read viewModel.data.getValue().uploadSpeed
                    uploadSpeedNetTestBeanCount = dataGetValue.getUploadSpeed();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayText, delayNetTestBeanCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadSpeedText, downloadSpeedNetTestBeanCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadSpeed2Text, downloadSpeed2NetTestBeanCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTestText, startTestNetTestBeanCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadSpeedText, uploadSpeedNetTestBeanCount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataValue((NetTestBean) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataValue(NetTestBean ViewModelDataValue, int fieldId) {
        // Only field id 0 marks the value dirty, with bit 0x1. Other field ids return false and
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData ViewModelData, int fieldId) {
        // Only field id 0 marks the LiveData dirty, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is routed through setViewModel() so the dirty bit and notification happen too, not just the
        // field write.
        if (13 == variableId) {
            setViewModel((NetTestViewModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NetTestViewModel viewModel) {
        // Null is allowed; executeBindings() then reads no LiveData and passes null strings.
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x4 records a view model change and is covered by mask 0xf in executeBindings().
                dirtyFlags |= 0x4L;
        }
        // 13 is the same variable id that setVariable() accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
