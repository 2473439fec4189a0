/*
 * Binds a compass view model to four text views: the view model's data LiveData holds a bean whose
 * degree, direction, latitude and longitude strings are copied into the views. setViewModel(), or
 * a change reported through onFieldChange(), sets a bit in mDirtyFlags and a rebind follows.
 * executeBindings() takes and clears the flags under the lock, re-registers observers on the
 * LiveData and on its current bean, reads the bean and writes the texts. The bits 0x1 (LiveData),
 * 0x2 (bean), 0x4 (view model) and 0x8 (first pass) all lie in the 0xf mask, so any one of them
 * refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.viewmodel.CompassViewModel;

import com.quanefen.hardwarethree.bean.CompassBean;

public class CompassBinding extends CompassBaseBinding {
  /**
   * Only the back image and the compass image are mapped by id, to slots 5 and 6; the four text
   * views are read from slots 1 to 4 without this table, and the constructor clears their tags
   * afterwards.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jun.phhardware.util.R.id.iv_compass_back, 5);
    sViewsWithIds.put(jun.phhardware.util.R.id.ivCompass, 6);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public CompassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root at 0, the four text views at 1 to 4, and the two images at 5 and 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  private CompassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches ids 0 (the info LiveData) and 1 (its value), the two cases in
    // onFieldChange().
    super(bindingComponent, root, 2
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.compassDegree.setTag(null);
    this.compassDirection.setTag(null);
    this.compassLatitude.setTag(null);
    this.compassLongitude.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x8 is the first-pass bit; it lies inside the 0xf mask, so the first executeBindings()
      // writes every text view even before a view model is set, giving null texts.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change flagged while the views are
      // being written sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInfoDegress = null;
    java.lang.String viewModelInfoLongitude = null;
    java.lang.String viewModelInfoDirection = null;
    LiveData<com.quanefen.hardwarethree.bean.CompassBean> viewModelInfo = null;
    java.lang.String viewModelInfoLatitude = null;
    com.quanefen.hardwarethree.bean.CompassBean viewModelInfoGetValue = null;
    // mViewModel is read once for the whole pass, so a concurrent setViewModel() cannot mix two
    // models in one refresh.
    app.viewmodel.CompassViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {





                if (viewModel != null) {
                    // read viewModel.data
                    viewModelInfo = viewModel.data;
                }
                // Id 0 is the field onFieldChange() routes to onChangeViewModelInfo; this call happens even
                // when info is null.
                updateLiveDataRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info's current value
                    viewModelInfoGetValue = (com.quanefen.hardwarethree.bean.CompassBean) viewModelInfo.getValue();
                }
                // Id 1 is the field onFieldChange() routes to onChangeViewModelInfoValue.
                updateRegistration(1, viewModelInfoGetValue, ViewDataBinding.CREATE_PROPERTY_LISTENER);


                // With no view model, no LiveData or no current value, the four strings stay null
                // and the views below are set to null text.
                if (viewModelInfoGetValue != null) {
                    // read viewModel.info.getValue().degress
                    viewModelInfoDegress = viewModelInfoGetValue.getDegress();
                    // read viewModel.info.getValue().longitude
                    viewModelInfoLongitude = viewModelInfoGetValue.getLongitude();
                    // read viewModel.info.getValue().direction
                    viewModelInfoDirection = viewModelInfoGetValue.getDirection();
                    // read viewModel.info.getValue().latitude
                    viewModelInfoLatitude = viewModelInfoGetValue.getLatitude();
                }
    }
    // Example: a new bean posted to the LiveData sets 0x1 through onChangeViewModelInfo; 0x1 & 0xf
    // is nonzero, so all four views are rewritten, not just those whose values changed.
    if ((dirtyFlags & 0xfL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compassDegree, viewModelInfoDegress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compassDirection, viewModelInfoDirection);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compassLatitude, viewModelInfoLatitude);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compassLongitude, viewModelInfoLongitude);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registrations in executeBindings(): 0 for the LiveData and 1 for its
    // current bean; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelInfoValue((com.quanefen.hardwarethree.bean.CompassBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInfo(androidx.lifecycle.MutableLiveData ViewModelInfo, int fieldId) {
      // only a change of the whole object marks the field dirty
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  /**
   * Called when the registered bean reports a property change; only fieldId 0 sets bit 0x2, and
   * any other property id returns false and causes no refresh.
   */
  private boolean onChangeViewModelInfoValue(com.quanefen.hardwarethree.bean.CompassBean ViewModelInfoValue, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the view model; any other id returns false and leaves the binding
    // unchanged.
    if (2 == variableId) {
      setViewModel((CompassViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CompassViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass read the new model and move the LiveData registration to its
      // data.
      mDirtyFlags |= 0x4L;
    }
    // Announces property 2 to this binding's listeners before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
