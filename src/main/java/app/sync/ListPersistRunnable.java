/*
 * Saves its list through DataStore.saveList and then passes the same list to the callback with
 * true, so the callback runs only after the save returns.
 */
package app.sync;

import java.util.List;

import common.ResultCallback;

/**
 * Runnable ที่บันทึก list แล้ว callback กลับ
 */
public class ListPersistRunnable implements Runnable {

    public final List list;
    public final ResultCallback callback;

    public ListPersistRunnable(List list, ResultCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataStore.saveList(list);
        callback.onResult(true, list);
    }
}
