/*
 * Static helpers shared across the UI: a process-wide enabled flag, a locale tag, hiding the soft
 * keyboard, opening pages in WebActivity, a fingerprint availability check, and the web base URL
 * and store link. No method depends on another having been called first.
 */
package com.rensarel.self_service.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.misc.WebActivity;

import java.util.Locale;

public class AppUtils
{
    /**
     * Static, so one value is shared by the whole process and starts as false whenever the class
     * is loaded in a new process.
     */
    private static boolean enabled = false;

    public static boolean getEnabled()
    {
        return enabled;
    }

    public static void setEnabled(boolean newEnabled)
    {
        enabled = newEnabled;
    }

    public static String getLocaleTag()
    {
        final String locale = Locale.getDefault().getLanguage();

        // Only the language is compared, so Danish in any region gives da_DK; every other language
        // falls back to en_GB.
        return locale.equals("da") ? "da_DK" : "en_GB";
    }

    public static void hideKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static void openWebPage(Context context, String url)
    {
        // An empty title is passed when the caller has none; openWebPageWithTitle passes its own.
        WebActivity.start(context, url, "");
    }

    public static void openWebPageWithTitle(Context context, String url, String title)
    {
        WebActivity.start(context, url, title);
    }

    public static boolean isFingerprintAvailable(FingerprintManagerCompat fingerprintManager)
    {
        // The SDK check comes first so that, through short-circuiting, the fingerprint manager is
        // queried only on API 23 (M) and above; older devices get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * The site of the customer pages: the string web_base_url, which the system property
     * selfservice.web_base_url overrides.
     */
    public static String getWebBaseUrl(Context context)
    {
        // The resource string is looked up on every call, even when the property is set.
        return System.getProperty("selfservice.web_base_url", context.getString(R.string.web_base_url));
    }

    public static Uri getPlayStoreUri()
    {
        // Parsed afresh on each call from a fixed string built on the app's package name.
        return Uri.parse("https://play.google.com/store/apps/details?id=com.rensarel.self_service");
    }
}
