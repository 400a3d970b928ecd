/*
 * Formats values for display: it reads the installed app's version name from the package manager,
 * and it turns ticker symbols and percent changes into labels.
 */
package com.scrb.baselib.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Small display helpers: the app version and ticker names and changes.
 */
public class MyUtil {

    /** The package's versionName, or "" if it cannot be read. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** "btc_usdt" becomes "BTC/USDT". */
    public static String getMarketName(String m) {
        // Locale.ROOT keeps the upper-casing the same whatever the device locale is, and a null
        // symbol gives an empty label.
        return m == null ? "" : m.replace('_', '/').toUpperCase(Locale.ROOT);
    }

    /** A change already in percent, signed with two decimals: 1.5 gives "+1.50%". */
    public static String getMarketChange(double bigC) {
        // Only positive values get a plus sign, because %.2f already writes the minus: -1.234
        // gives "-1.23%" and 0 gives "0.00%".
        return String.format(Locale.ROOT, "%s%.2f%%", bigC > 0 ? "+" : "", bigC);
    }
}
