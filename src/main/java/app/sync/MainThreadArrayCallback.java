/*
 * Moves the handling of a product translation reply onto the main thread. onResult posts an
 * ArrayDispatchRunnable that carries the raw outcome, the sent entries, the products and the
 * caller's callback, and then returns at once. The runnable's work happens later on the main
 * looper, whichever thread delivered the reply.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import common.ResultCallback;
import task.ArrayDispatchRunnable;

// ─────────────────────────────────────────────────────────────────────────────
// MainThreadArrayCallback — ใช้ใน translateProducts
// ─────────────────────────────────────────────────────────────────────────────
public class MainThreadArrayCallback implements ResultCallback {

    public final ResultCallback callback;
    public final List targets;
    public final ArrayList translations;

    public MainThreadArrayCallback(ArrayList translations, List targets, ResultCallback callback) {
        this.translations = translations;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ArrayDispatchRunnable(success, results, translations, targets, callback));
    }
}
