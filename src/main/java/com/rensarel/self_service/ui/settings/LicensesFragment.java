/*
 * Shows the licenses screen listing the libraries the app uses. Each entry opens that library's
 * web page through AppUtils.openWebPage. The view is built only when the hosting SettingsActivity
 * reports a logged-in user; otherwise onCreateView returns null and the fragment shows nothing.
 */
package com.rensarel.self_service.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rensarel.self_service.R;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.FragmentSettingsLicensesBinding;
import com.rensarel.self_service.helpers.AppUtils;

import dagger.android.support.AndroidSupportInjection;

public class LicensesFragment extends Fragment
{
    public static LicensesFragment newInstance()
    {
        LicensesFragment fragment = new LicensesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Casts the host to SettingsActivity, so the fragment must be hosted there, or the cast
        // throws.
        if (((SettingsActivity)getActivity()).isUserLoggedIn())
        {
            AndroidSupportInjection.inject(this);
            FragmentSettingsLicensesBinding binding = FragmentSettingsLicensesBinding.inflate(inflater, container, false);

            TransitionUtils.applySlideReturn(this);

            // Fills the settings_licenses_app_name format string with a fixed value converted by
            // String.valueOf, then shows the result in the appVersion view.
            String appName = getString(R.string.settings_licenses_app_name,
                    String.valueOf(89));
            binding.appVersion.setText(appName);

            // Each link view gets its own handler, and the handlers differ only in the address
            // they pass to openUrl. Adding a library needs a view in the layout, a handler and a
            // line here.
            binding.daggerLink.setOnClickListener(this::onDaggerClick);
            binding.gsonLink.setOnClickListener(this::onGsonClick);
            binding.retrofitLink.setOnClickListener(this::onRetrofitClick);
            binding.okhttpLink.setOnClickListener(this::onOkHttpClick);
            binding.rxLink.setOnClickListener(this::onRxJavaClick);
            binding.rxAndroidLink.setOnClickListener(this::onRxAndroidClick);
            binding.rxLifecycleLink.setOnClickListener(this::onRxLifecycleClick);
            binding.rxRelayLink.setOnClickListener(this::onRxRelayClick);
            binding.timberLink.setOnClickListener(this::onTimberClick);
            binding.concealLink.setOnClickListener(this::onConcealClick);
            binding.threeTenLink.setOnClickListener(this::onThreeTenClick);
            binding.crashlyticsLink.setOnClickListener(this::onCrashlyticsClick);
            binding.leakcanaryLink.setOnClickListener(this::onLeakCanaryClick);

            return binding.getRoot();
        }
        // While no user is logged in, no view is created, so the fragment adds nothing to the
        // screen.
        return null;
    }

    private void onDaggerClick(View view)
    {
        openUrl("https://google.github.io/dagger/");
    }

    private void onGsonClick(View view)
    {
        openUrl("https://github.com/google/gson/");
    }

    private void onRetrofitClick(View view)
    {
        openUrl("https://square.github.io/retrofit/");
    }

    private void onOkHttpClick(View view)
    {
        openUrl("https://square.github.io/okhttp/");
    }

    private void onRxJavaClick(View view)
    {
        openUrl("http://reactivex.io/");
    }

    private void onRxAndroidClick(View view)
    {
        openUrl("https://github.com/reactivex/rxandroid/");
    }

    private void onRxLifecycleClick(View view)
    {
        openUrl("https://github.com/trello/rxlifecycle/");
    }

    private void onRxRelayClick(View view)
    {
        openUrl("https://github.com/jakewharton/rxrelay/");
    }

    private void onTimberClick(View view)
    {
        openUrl("https://github.com/jakewharton/timber/");
    }

    private void onConcealClick(View view)
    {
        openUrl("https://github.com/facebook/conceal/");
    }

    private void onThreeTenClick(View view)
    {
        openUrl("https://github.com/ThreeTen/threeten/");
    }

    private void onCrashlyticsClick(View view)
    {
        openUrl("https://fabric.io/kits/android/crashlytics/");
    }

    private void onLeakCanaryClick(View view)
    {
        openUrl("https://github.com/square/leakcanary/");
    }

    /**
     * All link handlers go through here, passing the hosting activity to AppUtils.openWebPage.
     */
    private void openUrl(String url)
    {
        AppUtils.openWebPage(getActivity(), url);
    }
}
