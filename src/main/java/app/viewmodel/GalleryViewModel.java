/*
 * Holds one LiveData string, which the constructor sets to a fixed gallery message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import lib.base.core.viewmodel.BaseViewModel;

public class GalleryViewModel extends BaseViewModel
{

  public MutableLiveData<String> data;

  public GalleryViewModel() {
    data = new MutableLiveData<>();
    data.setValue("This is gallery fragment");
  }
}
