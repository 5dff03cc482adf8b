/*
 * Static alias for one drawable id from R.
 */
package res;

import com.matkit.R;

/** Drawable resource ids, from aapt's R. */
public final class Drawables {

    public static final int alert_info = R.drawable.alert_info;

    private Drawables() {
    }
}
