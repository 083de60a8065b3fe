/*
 * Switches the app's language at run time: it builds a Locale from the given code, makes it the
 * JVM default and writes it into the context's resource configuration.
 */
package com.galtevik.scanner.generator.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Makes the language the default and updates the context's resources, so strings read afterwards
     * come in that language.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The current configuration is copied so that only the locale changes, and density,
        // orientation and the rest stay as they were.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
