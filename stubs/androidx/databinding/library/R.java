// Stand-in for the data-binding library's R: id.dataBinding is the view-tag key under which a root
// view keeps its binding (an id resource of the app).
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = jun.phhardware.util.R.id.dataBinding;
    }
}
