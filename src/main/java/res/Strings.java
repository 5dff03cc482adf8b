/*
 * Static aliases for the ids of the info alert's title and its OK button label.
 */
package res;

import com.matkit.R;

/** String resource ids, from aapt's R. */
public final class Strings {

    public static final int alert_title_info = R.string.alert_title_info;
    public static final int button_title_ok = R.string.button_title_ok;

    private Strings() {
    }
}
