// Stand-in for androidx.core.content.ContextCompat under its shipped short name: a(...) checks one
// permission of this process.
package d.g.e;

import android.content.Context;
import android.os.Process;

public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
