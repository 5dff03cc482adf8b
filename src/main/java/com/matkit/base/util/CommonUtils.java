/*
 * Static helpers for null strings and for finding the launcher activity's class by name, through
 * the package manager and reflection.
 */
package com.matkit.base.util;

import android.content.Intent;

import com.matkit.MatkitApplication;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /** The class name of the activity that the manifest launches. */
    public static String getStartActivityName() {
        MatkitApplication app = MatkitApplication.instance;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch.getComponent().getClassName();
    }

    /** The activity class of that name, initialized when initialize is true. */
    public static Class findActivityClass(String name, boolean initialize) {
        try {
            // With initialize false, the class is loaded but its static initializers do not run
            // yet.
            return Class.forName(name, initialize, CommonUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked IllegalArgumentException, with the original
            // exception kept as its cause.
            throw new IllegalArgumentException("No activity " + name, e);
        }
    }
}
