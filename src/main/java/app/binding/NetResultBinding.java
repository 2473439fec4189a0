/*
 * Shows a network test result bean in five text views. The constructor fetches six views from the
 * root without an id table, stores the five text views, tags the root with this binding and
 * requests a first rebind; setVariable() with id 9 stores a new bean and flags it.
 * executeBindings() takes and clears mDirtyFlags under the lock and, if any bit in 0x3 is set,
 * copies the bean's type, delay, result time, download speed and upload speed into the views,
 * writing null text for each when no bean is set. The bean is not observed, so edits inside an
 * already set bean appear only after setVariable() is called again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.bean.NetResultBean;

public class NetResultBinding extends NetResultBaseBinding {
  public final LinearLayout rootLayout;
  public final TextView delay;
  public final TextView downloadSpeed;
  public final TextView downloadType;
  public final TextView resultTime;
  public final TextView uploadSpeed;
  public long mDirtyFlags = -1;

  public NetResultBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // No id table is passed; the 6 slots hold the root at 0 and the five text views at 1 to 5, as
    // the constructor reads them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
  }

  private NetResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Each view's tag is cleared once the view has been captured into its field.
    this.downloadType = (TextView) bindings[1];
    this.downloadType.setTag(null);
    this.delay = (TextView) bindings[2];
    this.delay.setTag(null);
    this.resultTime = (TextView) bindings[3];
    this.resultTime.setTag(null);
    this.downloadSpeed = (TextView) bindings[4];
    this.downloadSpeed.setTag(null);
    this.uploadSpeed = (TextView) bindings[5];
    this.uploadSpeed.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 sits above the variable bit 0x1, so the first executeBindings() call passes the 0x3 mask and
      // fills every view.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mNetResult is read once, so the whole pass uses one bean even if setVariable() runs
    // meanwhile.
    NetResultBean netResult = mNetResult;
    java.lang.String netResultType = null;
    java.lang.String netResultDelay = null;
    java.lang.String netResultUploadSpeed = null;
    java.lang.String netResultResultTime = null;
    java.lang.String netResultDownloadSpeed = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (netResult != null) {
                    // read netResult.type
                    netResultType = netResult.getType();
                    // read netResult.delay
                    netResultDelay = netResult.getDelay();
                    // read netResult.upload_speed
                    netResultUploadSpeed = netResult.getUploadSpeed();
                    // read netResult.resultTime
                    netResultResultTime = netResult.getResultTime();
                    // read netResult.download_speed
                    netResultDownloadSpeed = netResult.getDownloadSpeed();
                }
    }
    // Example: setVariable(9, bean) sets 0x1, and 0x1 & 0x3 is nonzero, so all five texts are
    // rewritten; setVariable(9, null) takes the same path and sets all five to null.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadType, netResultType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delay, netResultDelay);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTime, netResultResultTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadSpeed, netResultDownloadSpeed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadSpeed, netResultUploadSpeed);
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
    // No field is observed (local field count 0), so a change inside the bean never reaches this
    // binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and keeps the current bean.
    if (9 == variableId) {
      this.mNetResult = (NetResultBean) variable;
      synchronized(this) {
        // 0x1 marks the bean as changed, and it lies inside the 0x3 mask that executeBindings() checks.
        mDirtyFlags |= 0x1L;
      }
      // Property 9 is announced to this binding's listeners before the rebind is scheduled.
      notifyPropertyChanged(9);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
