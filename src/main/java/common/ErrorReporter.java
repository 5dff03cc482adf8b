/*
 * Writes an error-level log whose tag is app and whose text reads "endpoint (id): message",
 * followed by the exception's stack trace.
 */
package common;

import android.util.Log;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** Logs a failed API call under the app's tag, with the endpoint, the item's id and the cause. */
    public static void report(String message, Exception e, String app, String endpoint, String id) {
        Log.e(app, endpoint + " (" + id + "): " + message, e);
    }
}
