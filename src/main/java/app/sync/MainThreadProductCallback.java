/*
 * Saves a product record and reports it on the main thread. When success is true, the posted task
 * saves and forwards results[0]. Otherwise it saves and forwards the ProductRecord given at
 * construction. In both cases it calls back with true, and only after the save.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import common.ResultCallback;
import model.ProductRecord;

// ─────────────────────────────────────────────────────────────────────────────
// MainThreadProductCallback — บันทึก product บน main thread แล้ว callback กลับ
// ─────────────────────────────────────────────────────────────────────────────
public class MainThreadProductCallback implements ResultCallback {

    public final ResultCallback callback;
    public final ProductRecord product;

    public MainThreadProductCallback(ResultCallback callback, ProductRecord product) {
        this.callback = callback;
        this.product  = product;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // On success, results[0] must be a ProductRecord. Any other type fails the cast
                // inside the posted task, on the main thread.
                if (success) {
                    DataStore.saveProductRecord((ProductRecord) results[0]);
                    callback.onResult(true, results[0]);
                } else {
                    DataStore.saveProductRecord(product);
                    callback.onResult(true, product);
                }
            }
        });
    }
}
