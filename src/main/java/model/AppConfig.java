/*
 * Reads translation_mode again on every call, so a change to the preferences takes effect without
 * a restart; the comparisons are exact and case-sensitive.
 */
package model;

import com.matkit.MatkitApplication;

/**
 * The translation mode from the app's settings: "translation_mode" is "legacy", "cloud", or
 * unset for neither.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static boolean isLegacyMode() {
        return "legacy".equals(translationMode());
    }

    public static boolean isCloudMode() {
        return "cloud".equals(translationMode());
    }

    private static String translationMode() {
        return MatkitApplication.instance.preferences.getString("translation_mode", "");
    }
}
