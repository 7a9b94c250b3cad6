/*
 * Shows a logged-in web page by passing the URL and session token to WebFragment2 on first
 * creation. onResume turns the current URL into an analytics screen name. It strips the configured
 * web base URL and matches the remaining path and query exactly against a few known pages. Any
 * other page is tracked as "webview".
 */
package com.rensarel.self_service.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.FrameContainerBinding;

public class WebActivity extends AuthenticatedActivity<WebViewModel, FrameContainerBinding> {
    /**
     * The token goes in its own extra and is forwarded unchanged to the fragment's arguments.
     */
    public static void start(Context context, String webUrl, String sessionToken) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_url", webUrl);
        intent.putExtra("extra_token", sessionToken);
        context.startActivity(intent);
    }

    /**
     * Assigned only on first creation. After recreation it stays empty, and onResume then tracks
     * "webview".
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        ActivityInjector.inject(this);
        if (savedInstanceState == null) {
            url = intent.getStringExtra("extra_url");

            final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, WebFragment2.newInstance(url, intent.getStringExtra("extra_token")));
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tracked screen name depends on which page is shown
        String screenName;
        // Matching is by exact string after the site base, so a change to any query parameter or
        // their order falls through to "webview".
        String site = AppUtils.getWebBaseUrl(this);
        switch (url.startsWith(site) ? url.substring(site.length()) : url) {
            case "mitcbb/forbrug/?hidefooterandmenu=true&hidebasicconsumption=true":
                screenName = "detaljeret_forbrugsoversigt";
                break;
            case "mitcbb/skift-abonnement/?hidefooterandmenu=true":
                screenName = "abonnement";
                break;
            case "om-cbb/kontakt/app-kontakt/?hidefooterandmenu=true":
                screenName = "hjælp";
                break;
            case "mitcbb/services/?hidefooterandmenu=true":
                screenName = "services";
                break;
            default:
                screenName = "webview";
        }
        tracker.trackScreen(this, screenName);
        // Adding the same window flag on every resume sets no extra state.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    AnalyticsTracker tracker;

    @Override
    public Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }
}
