package com.torriria.you.dialogutils.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Reads and sets the locale of a context's resources, so that the dialogs load their strings in
 * it.
 */
public class SimPleDialogLocaleUtils {

    /**
     * The locale of the context's current configuration.
     */
    public static Locale getUserLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Applies the locale to the context's resources.
     */
    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
