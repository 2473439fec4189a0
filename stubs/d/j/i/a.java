// Stand-in for the data-binding library's R.id under its shipped short name: the view-tag key under
// which a root view keeps its binding (an id resource of the app).
package d.j.i;

public class a {
    public static final int dataBinding = jun.phhardware.util.R.id.dataBinding;
}
