// Stand-in for androidx.lifecycle.MutableLiveData under its shipped short name: i() sets the value
// and tells the observers.
package d.m;

import androidx.lifecycle.LiveData;

public class p<T> extends LiveData<T> {
    public void i(T value) {
        setValue(value);
    }
}
