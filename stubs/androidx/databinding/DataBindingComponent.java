// Stand-in for androidx.databinding.DataBindingComponent; the app supplies none, so bindings
// receive null.
package androidx.databinding;

public interface DataBindingComponent {
}
