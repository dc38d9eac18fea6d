// Stand-in for the toast library the code names a.a.a.b_2 (static factories of styled toasts): plain platform Toasts.
package a.a.a;

import android.content.Context;
import android.widget.Toast;

public class b_2 {
    public static Toast a(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast b(Context context, CharSequence text, int duration, boolean withIcon) {
        return a(context, text, duration, withIcon);
    }
}
