/*
 * Passes a page result to the main thread. onResult posts a MainThreadDispatchRunnable that
 * carries success, the results, the caller's callback and the fallback page. It then returns
 * before that runnable executes on the main looper.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import common.ResultCallback;
import dispatch.MainThreadDispatchRunnable;
import model.Page;

// ─────────────────────────────────────────────────────────────────────────────
// MainThreadPageCallback — ส่งผลลัพธ์ของ page ไปจัดการบน main thread
// ─────────────────────────────────────────────────────────────────────────────
public class MainThreadPageCallback implements ResultCallback {

    public final ResultCallback callback;
    public final Page page;

    public MainThreadPageCallback(ResultCallback apiCallback, Page page) {
        this.callback = apiCallback;
        this.page     = page;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... results) {
        // The Handler is tied to the main looper, not to the caller's thread, so the runnable runs
        // on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new MainThreadDispatchRunnable(success, results,  callback, page));

    }
}
