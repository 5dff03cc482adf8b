/*
 * Saves one ProductRecord through DataStore and then hands the same record to the callback with
 * true. The save always comes before the callback.
 */
package app.sync;

import common.ResultCallback;
import model.ProductRecord;

// ─────────────────────────────────────────────────────────────────────────────
// ProductPersistRunnable — บันทึก product แล้ว callback กลับ
// ─────────────────────────────────────────────────────────────────────────────
public class ProductPersistRunnable implements Runnable {

    public final ProductRecord product;
    public final ResultCallback callback;

    public ProductPersistRunnable(ProductRecord product, ResultCallback callback) {
        this.product  = product;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataStore.saveProductRecord(product);
        callback.onResult(true, product);
    }
}
