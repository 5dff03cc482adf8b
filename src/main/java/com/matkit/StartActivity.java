package com.matkit;

import android.app.Activity;

/**
 * The activity the manifest launches, and the one that RestartActivityRunnable starts again.
 */
public class StartActivity extends Activity {
}
