package com.rensarel.self_service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app under Robolectric as a user would: starts activities, lets the main looper and Rx settle. */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * Starts the launcher activity and follows the activities it starts until the screen settles. First it installs the
     * content providers of the manifest (Firebase's init provider), as the platform does before any activity.
     */
    public Activity start(Class<? extends Activity> launcher, Intent intent) throws Exception {
        App app = app();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        controllers.add(controller);
        return settle();
    }

    /** Idles the main looper (virtual time) while background work finishes; opens each activity that was started. */
    public Activity settle() {
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                quiet = 0;
                continue;
            }
            quiet++;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return current();
    }

    /** Opens the started activity; one that clears the task ends every activity before it, as the platform does. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            List<ActivityController<? extends Activity>> before = new ArrayList<>(controllers);
            controllers.add(Robolectric.buildActivity(type, intent).setup());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : before) {
                    if (!controller.get().isDestroyed()) {
                        controller.get().finish();
                        controller.pause().stop().destroy();
                    }
                }
            }
        } catch (ClassNotFoundException | NullPointerException e) {
            // an intent for another app (browser, store, dialer): nothing to open here
        }
    }

    /**
     * Presses back on the current screen; when that finishes it, ends it and brings the screen below back to the front
     * (stopped, restarted, resumed) as the platform does. Returns the screen shown then.
     */
    public Activity back() {
        Activity top = current();
        top.onBackPressed();
        settle();
        if (top.isFinishing()) {
            for (int i = controllers.size() - 1; i >= 0; i--) {
                if (controllers.get(i).get() == top && !top.isDestroyed()) {
                    controllers.get(i).pause().stop().destroy();
                }
            }
            Activity below = current();
            for (ActivityController<? extends Activity> controller : controllers) {
                if (controller.get() == below && below != top) {
                    controller.pause().stop().restart().resume();
                }
            }
        }
        return settle();
    }

    /** Recreates the current screen as a rotation does (its view models kept); returns the new instance once it settles. */
    public Activity recreate() {
        Activity top = current();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == top) {
                controller.recreate();
            }
        }
        return settle();
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /** Texts of the visible text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }
}
