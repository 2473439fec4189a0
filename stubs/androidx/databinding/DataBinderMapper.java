// Stand-in for androidx.databinding.DataBinderMapper: maps a layout id to its binding
// (getDataBinder), a root tag to its layout id (getLayoutId), and lists the mappers of
// dependencies (collectDependencies).
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);
}
