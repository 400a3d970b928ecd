/*
 * Changes how an activity's window draws the status bar: as a solid colour, as a transparent bar
 * with the content drawn beneath it, or with dark or light icons. The colour methods clear the
 * translucent flag and add the system-bar-background flag before setting the colour, because the
 * window paints its own status bar colour only with that flag set and translucency off. The two
 * text-colour methods differ in whether they keep the decor view's other visibility flags.
 */
package com.scrb.baselib.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Sets the status bar colour, transparency and text colour (API 21+ window flags).
 */
public class StatusBarUtil {

    /** colorRes is a colour resource id. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** Lays the content out under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** Dark status bar text for a transparent bar, keeping the full-screen layout. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Replaces every system UI flag with the full-screen layout pair, adding the light-bar
        // flag when dark is true, so any flags set elsewhere are dropped.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /** Dark or light status bar text, keeping the other flags. */
    public static void changeStatusBarTextColor(Activity activity, boolean isDark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first so that only the light-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
