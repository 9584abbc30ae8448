package unnamed;

import android.content.Context;

/**
 * Keeps the language code that the user chose (a key of AppInitializer.LOCALE_MAP) in the app's
 * preferences.
 */
public class LanguageUtils {
    private static final String PREF = "language";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Returns the saved code, or null when none was saved, so that AppInitializer's fallbacks
     * decide.
     */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
    }

    /**
     * Written at once with commit, because MainActivity.changeLanguage ends the process right
     * after saving.
     */
    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).commit();
    }
}
