/*
 * Static alias for one colour id from R.
 */
package res;

import com.matkit.R;

/** Colour resource ids, from aapt's R. */
public final class Colors {

    public static final int alert_info = R.color.alert_info;

    private Colors() {
    }
}
