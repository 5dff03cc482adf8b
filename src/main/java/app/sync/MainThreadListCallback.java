/*
 * Saves a list and reports it on the main thread. onResult posts a task that saves and forwards
 * results[0] on success, or otherwise saves and forwards the fallback list given at construction.
 * The callback always receives true, and onResult returns before the save happens.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

import common.ResultCallback;

// ─────────────────────────────────────────────────────────────────────────────
// MainThreadListCallback — บันทึก list บน main thread แล้ว callback กลับ
// ─────────────────────────────────────────────────────────────────────────────
public class MainThreadListCallback implements ResultCallback {

    public final ResultCallback callback;
    public final List list;

    public MainThreadListCallback(ResultCallback apiCallback, List list) {
        this.callback = apiCallback;
        this.list     = list;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The posted task reads success and results, so the language requires that they
                // are not reassigned inside onResult.
                if (success) {
                    DataStore.saveList((List) results[0]);
                    callback.onResult(true, results[0]);
                } else {
                    DataStore.saveList(list);
                    callback.onResult(true, list);
                }
            }
        });
    }
}
