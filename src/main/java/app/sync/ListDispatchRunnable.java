/*
 * Saves a list of blogs, pages or categories through DataStore and then reports it. kind chooses
 * the type: 0 for blogs, 1 for pages, and any other value for categories. When success is true the
 * list comes from results[0]. Otherwise the fallback list passed in is saved instead. Either way
 * the callback receives true and whatever was saved.
 */
package app.sync;

import java.util.List;

import common.ResultCallback;

// ─────────────────────────────────────────────────────────────────────────────
// ListDispatchRunnable — บันทึก list ตาม kind แล้ว callback กลับ
// ─────────────────────────────────────────────────────────────────────────────
public final class ListDispatchRunnable implements Runnable
        {

public final int kind;

public final ResultCallback callback;
public final List list;
public final Object[] results;
public final boolean success;

/**
 * Every kind stores the same four values, so the switch has no effect on what is kept.
 */
public ListDispatchRunnable(boolean success, Object[] results, ResultCallback callback, List list, int kind)
{
        this.kind = kind;

        switch(kind)
        {
        case 1:
        this.success = success;
        this.results = results;
        this.callback = callback;
        this.list = list;
        return;

default:
        this.success = success;
        this.results = results;
        this.callback = callback;
        this.list = list;
        }
        }

@Override
public final void run()
        {
        switch(this.kind)
        {
        case 0:

        // When success is true, results[0] must be a List, or the cast fails.
        if(success)
        {
        DataStore.saveBlogs((List) results[0]);
        callback.onResult(true, results[0]);
        }
        else
        {
        DataStore.saveBlogs(list);
        callback.onResult(true, list);
        }
        return;

        case 1:

        if(success)
        {
        DataStore.savePages((List) results[0]);
        callback.onResult(true, results[0]);
        }
        else
        {
        DataStore.savePages(list);
        callback.onResult(true, list);
        }

        return;

default:

        if(success)
        {
        DataStore.saveCategories((List) results[0]);
        callback.onResult(true, results[0]);
        }

        else
        {
        DataStore.saveCategories(list);
        callback.onResult(true, list);
        }
        }
        }
        }
