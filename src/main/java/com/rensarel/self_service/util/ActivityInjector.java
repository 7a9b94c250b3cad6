package com.rensarel.self_service.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets up the window and the system bars of the app's screens, and switches the bars while an
 * overlay (the navigation drawer or the navigation bar's "more" menu) dims the screen.
 */
public final class ActivityInjector {
    /**
     * The white bars as seen under the half-transparent black overlay.
     */
    private static final int OVERLAY_BAR_COLOR = 0xFF7F7F7F;

    private ActivityInjector() {
    }

    /**
     * Window and system bars in one call, for screens without overlays of their own.
     */
    public static void inject(Activity activity) {
        setUpWindow(activity);
        setUpSystemBars(activity);
    }

    /**
     * Lets the window draw the backgrounds of the status and navigation bars itself.
     */
    public static void setUpWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * White bars with dark icons.
     */
    public static void setUpSystemBars(Activity activity) {
        setBars(activity.getWindow(), Color.WHITE, true);
    }

    public static void onOverlayShown(Activity activity) {
        setBars(activity.getWindow(), OVERLAY_BAR_COLOR, false);
    }

    public static void onOverlayHidden(Activity activity) {
        setUpSystemBars(activity);
    }

    public static void applyMenuOpenedState(Activity activity) {
        onOverlayShown(activity);
    }

    public static void applyDefaultState(Activity activity) {
        inject(activity);
    }

    /**
     * Where the system cannot draw dark icons, a light bar keeps the darker overlay color so its
     * white icons stay readable.
     */
    private static void setBars(Window window, int color, boolean lightBars) {
        boolean lightStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean lightNavigationBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        window.setStatusBarColor(lightBars && !lightStatusBar ? OVERLAY_BAR_COLOR : color);
        window.setNavigationBarColor(lightBars && !lightNavigationBar ? OVERLAY_BAR_COLOR : color);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        int lightFlags = 0;
        if (lightStatusBar) {
            lightFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (lightNavigationBar) {
            lightFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(lightBars ? flags | lightFlags : flags & ~lightFlags);
    }
}
