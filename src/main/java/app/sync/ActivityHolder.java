/*
 * A mutable pair of an activity and a flag, set directly by callers.
 */
package app.sync;

import android.app.Activity;

/**
 * The activity that RestartActivityRunnable restarts, and the flag that its kind 0 clears.
 */
public class ActivityHolder {

    public Activity activity;
    public boolean flag;
}
