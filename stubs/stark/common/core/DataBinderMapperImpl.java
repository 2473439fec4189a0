// Stand-in for the binding mapper of a library module with no layouts of its own.
package stark.common.core;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
