// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and gets its binding from the
// app's DataBinderMapperImpl, then from the mappers of the modules it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new com.quanefen.hardwarethree.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the content view's first child is bound. The library's DataBindingUtil binds that
        // single child the same way, but when the layout adds several children it binds all of
        // them.
        return (T) bind(Collections.singletonList(MAPPER), content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return (T) bind(Collections.singletonList(MAPPER), root, layoutId);
    }

    private static ViewDataBinding bind(List<DataBinderMapper> mappers, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding == null) {
                binding = bind(mapper.collectDependencies(), root, layoutId);
            }
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
