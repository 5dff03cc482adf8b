/*
 * Captures one onResult call's arguments along with entries and targets, and on run replays them
 * into a new ListMergeCallback, so the merge happens on whichever thread runs this.
 */
package task;

import java.util.ArrayList;
import java.util.List;

import app.sync.ListMergeCallback;
import common.ResultCallback;

/**
 * Runs on the main thread what ListMergeCallback does: the parsed translations go into targets by
 * index, and the callback gets (true, targets), untouched on failure.
 */
public class ArrayDispatchRunnable implements Runnable {

    private final boolean success;
    private final Object[] results;
    private final ArrayList entries;
    private final List targets;
    private final ResultCallback callback;

    public ArrayDispatchRunnable(boolean success, Object[] results, ArrayList entries, List targets, ResultCallback callback) {
        this.success = success;
        this.results = results;
        this.entries = entries;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A new ListMergeCallback for each run, so nothing is kept between runs.
        new ListMergeCallback(entries, targets, callback).onResult(success, results);
    }
}
