package app.sync;

import java.util.List;

import common.ResultCallback;

// ─────────────────────────────────────────────────────────────────────────────
// ListDispatchRunnable — บันทึก list ตาม kind แล้ว callback กลับ
// ─────────────────────────────────────────────────────────────────────────────
public final class ListDispatchRunnable implements Runnable
        {

/**
 * kind picks what is saved: 0 saves blogs, 1 saves pages, and any other value saves categories.
 */
public final int kind;

public final ResultCallback callback;
public final List list;
public final Object[] results;
public final boolean success;

/**
 * Both branches assign the same fields, because every path must set every final field.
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

/**
 * On success, results[0] must be a List; it is saved and passed on. On failure, the list given at
 * construction is saved instead. Either way the callback gets true.
 */
@Override
public final void run()
        {
        switch(this.kind)
        {
        case 0:

        boolean blog = this.success;
        Object[] categoryResult = this.results;
        ResultCallback categoryCallback = this.callback;
        List categoryList = this.list;

        if(blog)
        {
        DataStore.saveBlogs((List) categoryResult[0]);
        categoryCallback.onResult(true, categoryResult[0]);
        }
        else
        {
        DataStore.saveBlogs(categoryList);
        categoryCallback.onResult(true, categoryList);
        }
        return;

        case 1:

        boolean page = this.success;
        Object[] searchAutoResult = this.results;
        ResultCallback searchAutoCallback = this.callback;
        List searchAutoList = this.list;

        if(page)
        {
        DataStore.savePages((List) searchAutoResult[0]);
        searchAutoCallback.onResult(true, searchAutoResult[0]);
        }
        else
        {
        DataStore.savePages(searchAutoList);
        searchAutoCallback.onResult(true, searchAutoList);
        }

        return;

default:

        boolean enabledServices = this.success;
        Object[] result = this.results;
        ResultCallback callback = this.callback;
        List services = this.list;

        if(enabledServices)
        {
        DataStore.saveCategories((List) result[0]);
        callback.onResult(true, result[0]);
        }

        else
        {
        DataStore.saveCategories(services);
        callback.onResult(true, services);
        }
        }
        }
        }
