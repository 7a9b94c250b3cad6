/*
 * Serves as the startup screen. In onCreate it links itself to SplashPresenter, forwards any
 * notification URL and tracking key from the launching intent, and deletes cache entries whose
 * names start with "data-cache". The presenter then drives it through the SplashView callbacks:
 * maintenance and update dialogs, opening a notification URL, and resolving a Firebase Dynamic
 * Link. Resolving a link records UTM values and the redirect in the injected tracker, then starts
 * either the dashboard or the login screen. The navigator and tracker fields are package-visible
 * so SplashActivityInjector can assign them.
 */
package com.rensarel.self_service.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.ViewModelActivity;
import com.rensarel.self_service.binding.PlainBindingBase;
import com.rensarel.self_service.data.BannerManager;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.Destination;
import com.rensarel.self_service.helpers.DestinationKt;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.misc.AnonymousWebActivity;
import com.rensarel.self_service.ui.view.ConfirmDialog;
import com.google.android.gms.tasks.Task;
import com.google.common.io.Files;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.io.File;

public class SplashActivity extends ViewModelActivity<SplashPresenter, PlainBindingBase> implements SplashPresenter.SplashView {

    /**
     * Keeps the last dialog shown so dismissDialog can cancel it before navigating.
     */
    private ConfirmDialog alertDialog;

    /**
     * Read by the presenter so the maintenance dialog appears at most once, and so it stops
     * proceeding after maintenance was shown.
     */
    private boolean maintenanceShown = false;

    DynamicLinkTracker navigator;

    AnalyticsTracker tracker;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public Class<SplashPresenter> getViewModelClass() {
        return SplashPresenter.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter checks getData() for null before view calls, so until this runs, its
        // callbacks skip the view.
        getViewModel().setData(this);
        Bundle extras = getIntent().getExtras();
        // Without extras the presenter's url stays null and no notification page opens.
        if (extras != null) {
            String url = extras.getString("URL");
            String trackingKey = extras.getString("TRACKING_KEY");
            getViewModel().setNotificationData(url, trackingKey);
        }

        for (File file:
                getCacheDir().listFiles()) {

            // Each matching entry is deleted recursively, whether it is a file or a folder.
            if (file.getName().startsWith("data-cache")) {
                file.getName();
                deleteCacheFile(file);
            }
        }
    }

    @Override
    public void checkDynamicLink(boolean hasUserComponent) {
        // The activity-scoped listener is removed by the Task API when this activity stops, so it
        // won't fire into a stopped screen.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnCompleteListener(this, task -> {
                    handleDynamicLink(hasUserComponent, task);
                });
    }

    private void deleteCacheFile(File folder) {
        // Post-order visits children before their parent, so each directory is already empty when
        // its delete runs. A plain file yields only itself.
        for (File file : Files.fileTraverser().depthFirstPostOrder(folder))
        {
            file.getName();
            file.delete();
        }
    }

    private void handleDynamicLink(boolean loggedIn, Task<PendingDynamicLinkData> pendingDynamicLinkData) {
        // A failed task is treated as no link, which resolves later as page "none".
        PendingDynamicLinkData dynamicLink = pendingDynamicLinkData.isSuccessful() ? pendingDynamicLinkData.getResult() : null;
        Uri deepLink = dynamicLink != null ? dynamicLink.getLink() : null;

        String pageParam = null;
        if (deepLink != null) {
            pageParam = deepLink.getQueryParameter("page");
        }

        // Resolving also stores the UTM values and the redirect in the tracker, so it has to run
        // before navigation starts.
        Destination destination = resolveLaunchDestination(deepLink);

        // Closes any open maintenance or update dialog before leaving this screen.
        dismissDialog();

        // The dashboard opens only for a logged-in user whose link does not resolve to LOGIN. A
        // link resolving to LOGIN sends even a logged-in user to the login screen.
        if (loggedIn && !destination.equals(Destination.LOGIN)) {
            openDashboard();
        } else {
            if(destination.equals(Destination.LOGIN)){
                openLoginAuth();
            }else{
                openLoginAuth();
            }
        }
    }

    /**
     * Example: for a link with ?page=X and utm_source=Y, the source Y is stored. If
     * parseDestination("X") returns NONE, banner "X" is selected. With no link, "none" is parsed
     * and no banner is chosen.
     */
    private Destination resolveLaunchDestination(Uri deepLink) {
        String pageParam = null;

        if (deepLink != null) {
            navigator.setCampaign(deepLink.getQueryParameter("utm_campaign"));
            navigator.setMedium(deepLink.getQueryParameter("utm_medium"));
            navigator.setSource(deepLink.getQueryParameter("utm_source"));
            pageParam = deepLink.getQueryParameter("page");
        }

        if (pageParam == null) {
            pageParam = "none";
        }

        Destination redirect = DestinationKt.parseDestination(pageParam);

        navigator.setRedirect(redirect);

        // A banner is selected only when a real page name was given and it maps to no known
        // destination.
        if (!"none".equals(pageParam) && pageParam != null && redirect == Destination.NONE) {
            BannerManager.selectBanner(pageParam);
        }

        return redirect;
    }

    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            alertDialog = null;
        }
    }

    private void openStoreListing() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(AppUtils.getPlayStoreUri());
        startActivity(intent);
    }

    private void openDashboard() {
        DashboardActivity.startWithFullSync(this, false);
    }

    /**
     * NEW_TASK plus CLEAR_TASK discards the existing task, so login becomes its only activity. The
     * post-login intent is attached only when given.
     */
    public static void launchLoginActivity(Context context, Intent postLogin) {
        Intent loginIntent = new Intent(context, LoginAuthActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (postLogin != null) {
            loginIntent.putExtra("key_extra_post_login_intent", postLogin);
        }
        context.startActivity(loginIntent);

    }

    private void openLoginAuth() {
        // May be null. It is forwarded unchanged to LoginAuthActivity.
        Intent postLoginIntent = getIntent().getParcelableExtra("post_login_intent");
        LoginAuthActivity.start(this, postLoginIntent);
    }

    @Override
    public boolean isMaintenanceShown() {
        return maintenanceShown;
    }

    @Override
    public void showMaintenance(String message) {
        // Set before the dialog shows, so the presenter's later error handling already sees it.
        maintenanceShown = true;
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title(getString(R.string.service_down_for_maintenance_title));
        builder.message(message);
        builder.positiveText(getString(R.string.ok));
        // Confirming closes the splash screen.
        builder.positiveListener(this::finish);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void showUpdateRecommended() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title(getString(R.string.application_update_recommended_title));
        builder.message(getString(R.string.application_update_recommended_message));
        builder.positiveText(getString(R.string.application_update_accept_action));
        builder.negativeText(getString(R.string.application_update_dismiss_action));
        builder.positiveListener(this::openStoreListing);
        // Dismissing a recommended update continues startup through the presenter.
        builder.negativeListener(getViewModel()::onRetry);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void showUpdateMandatory() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title(getString(R.string.application_update_mandatory_title));
        builder.message(getString(R.string.application_update_mandatory_message));
        builder.positiveText(getString(R.string.application_update_accept_action));
        builder.negativeText(getString(R.string.application_update_dismiss_action));
        builder.positiveListener(this::openStoreListing);
        // Dismissing a mandatory update only closes the screen, so there is no way onward without
        // updating.
        builder.negativeListener(this::finish);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void openNotificationUrl(String url, String trackingKey) {
        Log.i("NOTIFICATION_URL", url);
        // The event is tracked only when a key was sent. The URL opens either way.
        if(trackingKey != null){
            tracker.trackEvent(trackingKey);
        }
        AnonymousWebActivity.start(this, url);
    }
}
