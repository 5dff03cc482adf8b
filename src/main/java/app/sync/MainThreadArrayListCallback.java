/*
 * Forwards a result to the main thread. onResult wraps success, the results, the stored callback
 * and the item list in a MainThreadDispatchRunnable, posts it to the main looper, and returns
 * before it runs.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import common.ResultCallback;
import dispatch.MainThreadDispatchRunnable;

// ─────────────────────────────────────────────────────────────────────────────
// MainThreadArrayListCallback — ส่งผลลัพธ์ของ list ไปจัดการบน main thread
// ─────────────────────────────────────────────────────────────────────────────
public class MainThreadArrayListCallback implements ResultCallback {

    public final ResultCallback dataStoreCallback;
    public final ArrayList items;

    public MainThreadArrayListCallback(ResultCallback callback, ArrayList items) {
        this.dataStoreCallback = callback;
        this.items = items;
    }

    @Override
    public void onResult(final boolean success, @Nullable Object... results) {
        // A new Handler bound to the main looper is created on each call, so posting works from
        // any calling thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new MainThreadDispatchRunnable(success,results,dataStoreCallback,items));

    }
}
