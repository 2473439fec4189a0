// Stand-in for androidx.databinding.DataBinderMapper under its shipped short name: maps a layout id
// to its binding (b, c), a root tag to its layout id (d), and lists the mappers of dependencies (a).
package d.j;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class c_2 {
    public abstract List<c_2> a();

    public abstract ViewDataBinding b(d_2 component, View view, int layoutId);

    public abstract ViewDataBinding c(d_2 component, View[] views, int layoutId);

    public abstract int d(String tag);
}
