// Stand-in for androidx.databinding.DataBindingComponent under its shipped short name; the app
// supplies none, so bindings receive null.
package d.j;

public interface d_2 {
}
