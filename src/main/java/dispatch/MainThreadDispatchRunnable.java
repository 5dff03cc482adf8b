/*
 * Picks the data to keep: results[0] on success, or the fallback given at construction on failure.
 * It saves that data through DataStore and reports it as a success either way. The public
 * constructors only fix the fallback's static type, and both lead into the private one.
 */
package dispatch;

import java.util.ArrayList;
import java.util.List;

import app.sync.DataStore;
import common.ResultCallback;
import model.Page;

/**
 * Runs on the main thread: on success saves results[0] and passes it on, on failure saves the
 * items or page given at construction and passes them on. The callback always gets true.
 */
public class MainThreadDispatchRunnable implements Runnable {

    private final boolean success;
    private final Object[] results;
    private final ResultCallback callback;
    private final Object given;

    public MainThreadDispatchRunnable(boolean success, Object[] results, ResultCallback callback, ArrayList items) {
        this(success, results, callback, (Object) items);
    }

    public MainThreadDispatchRunnable(boolean success, Object[] results, ResultCallback callback, Page page) {
        this(success, results, callback, (Object) page);
    }

    private MainThreadDispatchRunnable(boolean success, Object[] results, ResultCallback callback, Object given) {
        this.success = success;
        this.results = results;
        this.callback = callback;
        this.given = given;
    }

    @Override
    public void run() {
        // On success, results must hold at least one element; on failure results is not read at
        // all.
        Object data = success ? results[0] : given;
        // Anything that is not a Page is cast to List, so a non-list value throws
        // ClassCastException.
        if (data instanceof Page) {
            DataStore.savePage((Page) data);
        } else {
            DataStore.saveList((List) data);
        }
        callback.onResult(true, data);
    }
}
