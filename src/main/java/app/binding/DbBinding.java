/*
 * Binds a sound meter view model to six text views: the view model's data LiveData holds a bean
 * whose average, highest, lowest, result, current value and start-test strings are copied into the
 * views. setViewModel() and a new LiveData value each set a bit in mDirtyFlags and request a
 * rebind. executeBindings() takes and clears the flags under the lock, re-registers the LiveData
 * observer, reads its current bean and writes all six texts. Bits 0x1 (LiveData value), 0x2 (view
 * model) and 0x4 (first pass) all lie in the 0x7 mask; the bean itself is not observed, so edits
 * inside it show only after one of these bits is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.viewmodel.SoundMeterViewModel;

import com.quanefen.hardwarethree.bean.DBBean;

public class DbBinding extends ActivityDbBinding {
  /**
   * Only the back image (slot 7) and the result layout (slot 8) are mapped by id; the six text
   * views are read from slots 1 to 6 without this table, and the constructor clears their tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jun.phhardware.util.R.id.iv_db_back, 7);
    sViewsWithIds.put(jun.phhardware.util.R.id.rlDBResult, 8);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public DbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root at 0, the text views at 1 to 6, then 7 and 8 for the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
  }

  private DbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: only id 0, the data LiveData, is observed, which matches the single
    // case in onFieldChange().
    super(bindingComponent, root, 1
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.averageText.setTag(null);
    this.highestText.setTag(null);
    this.lowestText.setTag(null);
    this.resultText.setTag(null);
    this.dbValueText.setTag(null);
    this.startTestText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 is the first-pass bit; with no view model yet, the first executeBindings() still runs
      // and sets all six texts to null.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a change arriving during the view updates
    // set a new bit and force another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<com.quanefen.hardwarethree.bean.DBBean> viewModelData = null;
    java.lang.String dbBeanLowest = null;
    // The model is read once, so one pass never mixes data from two models if setViewModel() runs
    // meanwhile.
    app.viewmodel.SoundMeterViewModel viewModel = mViewModel;
    java.lang.String dbBeanAverage = null;
    java.lang.String dbBeanDbValue = null;
    java.lang.String dbBeanResult = null;
    java.lang.String dbBeanHighest = null;
    java.lang.String dbBeanStartTest = null;
    com.quanefen.hardwarethree.bean.DBBean viewModelDataGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {





                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Id 0 is the field onFieldChange() routes to onChangeViewModelData; this call happens even
                // when data is null.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data's current value
                    viewModelDataGetValue = (com.quanefen.hardwarethree.bean.DBBean) viewModelData.getValue();
                }


                // If there is no view model, no LiveData or no current value, every string stays
                // null and the views below are cleared.
                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().lowest
                    dbBeanLowest = viewModelDataGetValue.getLowest();
                    // read viewModel.data.getValue().average
                    dbBeanAverage = viewModelDataGetValue.getAverage();
                    // read viewModel.data.getValue().DbValue
                    dbBeanDbValue = viewModelDataGetValue.getDbValue();
                    // read viewModel.data.getValue().result
                    dbBeanResult = viewModelDataGetValue.getResult();
                    // read viewModel.data.getValue().highest
                    dbBeanHighest = viewModelDataGetValue.getHighest();
                    // read viewModel.data.getValue().start_test
                    dbBeanStartTest = viewModelDataGetValue.getStartTest();
                }
    }
    // Example: posting a new bean sets 0x1 via onChangeViewModelData; 0x1 & 0x7 = 0x1, which is
    // nonzero, so all six views are rewritten even if only one field of the bean changed.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageText, dbBeanAverage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highestText, dbBeanHighest);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowestText, dbBeanLowest);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, dbBeanResult);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dbValueText, dbBeanDbValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTestText, dbBeanStartTest);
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
    // Only local id 0, the LiveData registered in executeBindings(), is handled; any other id
    // returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData ViewModelData, int fieldId) {
      // only a change of the whole object marks the field dirty
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the view model; any other id returns false and changes nothing.
    if (4 == variableId) {
      setViewModel((SoundMeterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SoundMeterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass read the new model's data LiveData and move the observer
      // registration to it.
      mDirtyFlags |= 0x2L;
    }
    // Property 4 is announced to listeners of this binding before the rebind is requested.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
