/*
 * Runs the logged-in dashboard screen. It holds a card list that the presenter's notifications
 * LiveData fills, a bottom navigation bar, a settings drawer and an expandable notification list.
 * The presenter calls back through DashboardView to open web pages, settings or login, and the
 * adapters call back through NotificationActions. Scroll and layout changes recompute how much of
 * each visible card lies inside the scroll container, and that drives each card's progress or
 * banner alpha. Navigation taps are blocked for one second by a shared busy flag, and demo
 * sessions get an error dialog for several features instead of navigation.
 */
package com.rensarel.self_service.ui.dashboard;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.rensarel.self_service.App;
import com.rensarel.self_service.R;
import com.rensarel.self_service.data.BannerManager;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.binding.BaseDashboardBinding;
import com.rensarel.self_service.binding.CustomerUsageCardBinding;
import com.rensarel.self_service.binding.DashboardBannerBinding;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.util.ViewAnimations;
import com.rensarel.self_service.transition.ActivityTransitions;
import com.rensarel.self_service.session.CustomerPageOpener;
import com.rensarel.self_service.session.UserSession.LoginType;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.model.banner.Banner;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.misc.WebActivity;
import com.rensarel.self_service.ui.settings.SettingsActivity;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.rensarel.self_service.ui.view.navigation.NavigationBar;
import com.rensarel.self_service.ui.view.navigation.NavigationBarItemView;
import com.rensarel.self_service.ws.billing.Notification;

import lib.rating.dialog.builder.RatingDialogBuilder;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four injected fields are package-visible rather than private because
 * DashboardActivityMembersInjector assigns them directly from its static inject methods.
 */
public class DashboardActivity extends AuthenticatedActivity<DashboardPresenter, BaseDashboardBinding> implements DashboardPresenter.DashboardView, NotificationActions {
    AnalyticsTracker tracker;
    PopupManager dialogHelper;
    CustomerPageOpener linkHandler;
    PaymentRepository syncService;
    private DashboardAdapter adapter;
    /**
     * Set by a navigation bar tap in a non-demo session and cleared 1000 ms later by a posted
     * Handler callback; while true, further non-"more" taps return at once.
     */
    private boolean navigationBusy;
    /**
     * Eases the card visibility ratio computed in updateItemAnimation before it becomes a progress
     * or alpha value.
     */
    private final Interpolator interpolator = new LinearOutSlowInInterpolator();

    /**
     * The NEW_TASK and CLEAR_TASK flags together leave this dashboard as the only activity in a
     * fresh task; onCreate reads the extra and passes it to setLoginPending.
     */
    public static void startWithFullSync(Context context, boolean withFullSync) {
        final Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("FULL_DATA_SYNC", withFullSync);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public Class<DashboardPresenter> getViewModelClass() {
        return DashboardPresenter.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the presenter this activity, which implements DashboardView, before any listener
        // or observer below is registered.
        getViewModel().setData(this);
        // The extra is only forwarded when present, so launches that don't go through
        // startWithFullSync leave the presenter's own login-pending value untouched.
        if (getIntent().hasExtra("FULL_DATA_SYNC")) {
            getViewModel().setLoginPending(getIntent().getBooleanExtra("FULL_DATA_SYNC", false));
        }
        setupNavigationBar();
        setupNavigationDrawer();
        ActivityInjector.applyDefaultState(this);
        // The adapter must exist before observeNotifications, because updateAdapter calls setItems
        // on it without a null check.
        setupRecyclerView();
        observeNotifications();
        // CHANGING transitions animate the size changes of the scroll container's first child,
        // such as the notification area expanding or collapsing.
        final LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        ((ViewGroup) getBinding().scrollContainer.getChildAt(0)).setLayoutTransition(layoutTransition);
        ViewAnimations.startFlipAnimation(findViewById(R.id.spinning_logo), this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // A banner selected elsewhere is kept in BannerManager's static state; it is opened once
        // here and then cleared so the next resume does not open it again.
        final Banner selectedBanner = BannerManager.getSelectedBanner();
        if (selectedBanner != null) {
            Log.d("CustomBannerWithUrl", selectedBanner.getDestinationUrl().toString());
            tracker.trackEvent(selectedBanner.getLinkWebviewKey());
            // navigateToCustomBanner tracks the banner's webview key as well, so this path records
            // two events.
            navigateToCustomBanner(selectedBanner);
            BannerManager.clearSelection();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so balance, data and cards are refreshed each time,
        // not only on creation.
        ActivityInjector.applyDefaultState(this);
        syncService.refreshBalance();
        syncService.refreshAll();
        getViewModel().reloadCards();
        tracker.trackScreen(this, "startside");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start resets the front page scroll to the top.
        findViewById(R.id.front_page_scrolling_container).setScrollY(0);
    }

    private void observeNotifications() {
        // A raw Observer is used, so the list elements are not type-checked; null lists are
        // dropped in updateAdapter.
        Observer observer = (Observer<List>) (cards -> {
            updateAdapter(cards);
        });
        getViewModel().getNotifications().observe(this, observer);
    }

    private void updateAdapter(List cards) {
        if (cards != null) adapter.setItems(cards);
    }

    private void setupNavigationBar() {
        getBinding().navigationBar.setOnNavigationListener(new NavigationBar.NavigationListener() {
            @Override
            public void onMenuOpened() {
                ActivityInjector.applyMenuOpenedState(DashboardActivity.this);
            }

            @Override
            public void onItemSelected(NavigationBarItemView item) {
                // The "more" item only triggers presenter refresh and account observation; it
                // bypasses the busy guard and does not schedule the one-second reset.
                if (item.getId() == R.id.navbar_more) {
                    DashboardActivity.this.getViewModel().subscribeToRefresh();
                    DashboardActivity.this.getViewModel().observeAccountUpdates();
                } else {
                    if (navigationBusy) return;
                    // Demo sessions never set the flag, so demo taps are not throttled.
                    if (!getViewModel().getUserSession().getLoginType().equals(LoginType.DEMO))
                        navigationBusy = true;

                    item.getTitle();

                    // A custom banner attached to the item takes precedence over the id switch
                    // below.
                    final Banner customBanner = item.getCustomBanner();
                    if (customBanner != null) {
                        tracker.trackEvent(customBanner.getMenuWebviewKey());
                        navigateToCustomBanner(customBanner);
                    } else {
                        switch (item.getId()) {
                            case R.id.navbar_help: {
                                ActivityTransitions.applyExitCallback(DashboardActivity.this);
                                ActivityTransitions.startActivityWithTransition(DashboardActivity.this, WebActivity.class, "om-cbb/kontakt/app-kontakt/?hidefooterandmenu=true", getViewModel().getUserSession().getCustomerId(), R.id.navbar_more, false);
                                break;
                            }
                            case R.id.navbar_loans: {
                                // This early return skips the delayed reset, but demo sessions
                                // never set navigationBusy, so nothing stays blocked.
                                if (getViewModel().getUserSession().getLoginType().equals(LoginType.DEMO)) {
                                    dialogHelper.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
                                    return;
                                }
                                ActivityTransitions.applyExitCallback(DashboardActivity.this);
                                ActivityTransitions.startActivityWithTransition(DashboardActivity.this, WebActivity.class, "mitcbb/overblik/lan-og-bindinger/?hidefooterandmenu=true", getViewModel().getUserSession().getCustomerId(), R.id.navbar_more, false);

                                break;
                            }
                            case R.id.navbar_services: {
                                if (getViewModel().getUserSession().getLoginType().equals(LoginType.DEMO)) {
                                    dialogHelper.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
                                    return;
                                }
                                ActivityTransitions.applyExitCallback(DashboardActivity.this);
                                ActivityTransitions.startActivityWithTransition(DashboardActivity.this, WebActivity.class, "mitcbb/services/?hidefooterandmenu=true", getViewModel().getUserSession().getCustomerId(), R.id.navbar_services, false);
                                break;
                            }
                            case R.id.navbar_change_user: {
                                // The dashboard finishes after starting the group screen, so back
                                // does not return here.
                                GroupActivity.start(DashboardActivity.this, null, getViewModel().getCustomerCards());
                                finish();
                                break;
                            }
                            case R.id.navbar_balance: {
                                if (getViewModel().getUserSession().getLoginType().equals(LoginType.DEMO)) {
                                    dialogHelper.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
                                    return;
                                }
                                ActivityTransitions.applyExitCallback(DashboardActivity.this);
                                getViewModel().showBalance();
                                break;
                            }
                            case R.id.navbar_subscription: {
                                if (getViewModel().getUserSession().getLoginType().equals(LoginType.DEMO)) {
                                    dialogHelper.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
                                    return;
                                }
                                ActivityTransitions.applyExitCallback(DashboardActivity.this);
                                ActivityTransitions.startActivityWithTransition(DashboardActivity.this, WebActivity.class, "mitcbb/skift-abonnement/?hidefooterandmenu=true", getViewModel().getUserSession().getCustomerId(), R.id.navbar_subscription, false);
                                break;
                            }
                            case R.id.navbar_settings: {
                                // Settings opens the drawer in place rather than starting another
                                // activity.
                                getBinding().drawerView.open(DashboardActivity.this);
                                tracker.trackScreen(DashboardActivity.this, "indstillinger");
                                break;
                            }
                        }
                    }
                    // The no-argument Handler posts to the current thread's looper, here the UI
                    // thread, re-enabling navigation after one second.
                    new Handler().postDelayed(() -> clearNavigationBusy(), 1000);
                }
            }

            @Override
            public void onMenuClosed() {
                ActivityInjector.applyDefaultState(DashboardActivity.this);
            }

            private void clearNavigationBusy() {
                navigationBusy = false;
            }
        });
    }

    private void setupNavigationDrawer() {
        // Demo sessions relabel the drawer's logout entry with the demo text.
        if (getViewModel().getUserSession().getLoginType() == LoginType.DEMO) {
            ((AppCompatTextView) getBinding().drawerView.findViewById(R.id.logout)).setText(R.string.settings_logout_demo_button);
        }

        getBinding().drawerView.setOnNavigationDrawerListener(itemId -> onDrawerItemSelected(itemId));
    }

    /**
     * The integer passed to SettingsActivity.start selects the settings page: 0 for profile, 1 for
     * app settings, 4 for logout. Ids not listed are ignored.
     */
    private void onDrawerItemSelected(int itemId) {
        switch (itemId) {
            case R.id.profile_settings:
                SettingsActivity.start(this, 0);
                break;
            case R.id.app_settings:
                SettingsActivity.start(this, 1);
                break;
            case R.id.settings_change_user:
                GroupActivity.start(this, null, getViewModel().getCustomerCards());
                finish();
                break;
            case R.id.logout:
                SettingsActivity.start(this, 4);
                break;
        }
    }

    private void setupRecyclerView() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        adapter = new DashboardAdapter(this, tracker, this);
        getBinding().recyclerView.setAdapter(adapter);

        // Every scroll step of the outer container recomputes the visible cards' animation state.
        getBinding().scrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        getBinding().recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // Keyed by child view, so a re-attached view swaps out its old listener instead of
            // stacking a second one; detaching removes the entry and the listener.
            private final Map<View, View.OnLayoutChangeListener> layoutListeners = new HashMap<>();

            @Override
            public void onChildViewAttachedToWindow(View view) {
                final View.OnLayoutChangeListener listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onChildLayoutChanged(view, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                final View.OnLayoutChangeListener previous = layoutListeners.put(view, listener);
                if (previous != null) view.removeOnLayoutChangeListener(previous);
                view.addOnLayoutChangeListener(listener);
            }

            private void onChildLayoutChanged(View view, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Before the RecyclerView has been laid out, child positions are not final, so
                // recalculation waits.
                if (!getBinding().recyclerView.isLaidOut()) return;
                final ViewDataBinding binding = DataBindingUtil.getBinding(view);
                updateItemAnimation(view, binding);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                final View.OnLayoutChangeListener listener = layoutListeners.remove(view);
                if (listener != null) view.removeOnLayoutChangeListener(listener);
            }
        });

        // One-shot listener: the first layout pass sets the initial state of the visible items,
        // then the listener removes itself.
        getBinding().recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateVisibleItems();
                v.removeOnLayoutChangeListener(this);
            }
        });
    }

    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateVisibleItems();
    }

    /**
     * Only positions the LinearLayoutManager reports as visible are updated; positions without an
     * attached view are skipped by the null check.
     */
    private void updateVisibleItems() {
        final int start = ((LinearLayoutManager) getBinding().recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        final int end = ((LinearLayoutManager) getBinding().recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        for (int i = start; i <= end; i++) {
            final View child = ((LinearLayoutManager) getBinding().recyclerView.getLayoutManager()).findViewByPosition(i);
            if (child != null) {
                final ViewDataBinding binding = DataBindingUtil.getBinding(child);
                updateItemAnimation(child, binding);
            }
        }
    }

    /**
     * Computes how much of a card is visible and feeds the eased ratio to its view model.
     */
    private void updateItemAnimation(View child, ViewDataBinding binding) {
        final ViewGroup recyclerView = getBinding().recyclerView;
        final FrameLayout scrollContainer = getBinding().scrollContainer;

        // Positions are converted to the scroll container's visible area by adding the
        // RecyclerView's offset in its parent and subtracting the current scroll.
        final float fromTop = (recyclerView.getTop() + child.getTop()) - scrollContainer.getScrollY();
        final float toTop = (recyclerView.getTop() + child.getBottom()) - scrollContainer.getScrollY();

        // The fade zone is 80% of the card height. Example: with a height of 200, collapsePixels
        // is 160.
        final float collapsePixels = child.getHeight() * 0.8f;

        float ratio = 1.0f;

        // Clipped at the top: if top = -60 and bottom = 140, the ratio is 140 / 160 = 0.875.
        // Clipped at the bottom: with a container height of 1000 and top = 900, the ratio is 100 /
        // 160 = 0.625. A fully visible card keeps 1.0, and the ratio is not clamped.
        if (fromTop < 0) {
            ratio = toTop / collapsePixels;
        } else if (toTop > scrollContainer.getHeight()) {
            ratio = (scrollContainer.getHeight() - fromTop) / collapsePixels;
        }

        // Usage cards receive the value as progress and banners as alpha; other bindings are left
        // unchanged.
        if (binding instanceof CustomerUsageCardBinding) {
            ((CustomerUsageCardBinding) binding).getViewModel().setProgress(interpolator.getInterpolation(ratio));
        } else if (binding instanceof DashboardBannerBinding) {
            ((DashboardBannerBinding) binding).getViewModel().setAlpha(interpolator.getInterpolation(ratio));
        }
    }

    @Override
    public void showServices() {
        ActivityTransitions.applyExitCallback(this);
        ActivityTransitions.startActivityWithTransition(this, WebActivity.class, "mitcbb/services/?hidefooterandmenu=true", getViewModel().getUserSession().getCustomerId(), R.id.navbar_services, false);
    }

    @Override
    public void clearNotifications() {
        // Page 5 of SettingsActivity handles clearing notifications.
        SettingsActivity.start(this, 5);
    }

    @Override
    public void showDetailedUsage() {
        ActivityTransitions.applyExitCallback(this);
        // Passes 0 where other calls pass a navigation bar id.
        ActivityTransitions.startActivityWithTransition(this, WebActivity.class, "mitcbb/forbrug/?hidefooterandmenu=true&hidebasicconsumption=true", getViewModel().getUserSession().getCustomerId(), 0, false);
    }

    /**
     * Opens the given URL in WebActivity; demo sessions get the unavailable-feature dialog
     * instead.
     */
    @Override
    public void showToast(String redirectUrl) {
        if (getViewModel().getUserSession().getLoginType().equals(LoginType.DEMO)) {
            dialogHelper.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
            return;
        }
        ActivityTransitions.applyExitCallback(this);
        ActivityTransitions.startActivityWithTransition(this, WebActivity.class, redirectUrl, getViewModel().getUserSession().getCustomerId(), 0, false);
    }

    @Override
    public void showAccountPicker() {
        // The change-user item stays hidden until the presenter calls this.
        findViewById(R.id.navbar_change_user).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccountsAvailable() {
        // The loans item is revealed only when the presenter reports accounts are available.
        findViewById(R.id.navbar_loans).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary(Banner bannerItem) {
        // All banners are removed from the list, the chosen offer is stored through the presenter,
        // and the hidden event is tracked.
        adapter.removeBanners();
        getViewModel().storeSelectedOffer(bannerItem);
        tracker.trackEvent(bannerItem.getBannerHiddenKey());
    }

    @Override
    public void openBanner(Banner bannerItem) {
        tracker.trackEvent(bannerItem.getBannerWebviewKey());
        navigateToCustomBanner(bannerItem);
    }

    @Override
    public void openNotification(Notification notification) {
        // Opening a notification dismisses its card through the presenter.
        getViewModel().dismissCard(notification);
    }

    @Override
    public void openUrl(String redirectUrl) {
        linkHandler.openCustomerPage(redirectUrl, getViewModel().getUserSession());
    }

    @Override
    public void showLogout() {
        // Opens the drawer under the settings screen, then starts the logout page (4).
        getBinding().drawerView.open(this);
        SettingsActivity.start(this, 4);
    }

    @Override
    public void openBalance() {
        ActivityTransitions.applyExitCallback(this);
        getViewModel().showBalance();
    }

    @Override
    public void showLoggedOut() {
        // Passes null as the second argument to the login launch.
        SplashActivity.launchLoginActivity(this, null);
    }

    @Override
    public void showSettings() {
        getBinding().drawerView.open(this);
        // Same pattern as showLogout, but starts the profile page (0).
        SettingsActivity.start(this, 0);
    }

    @Override
    public void showCards(List<Notification> notifications, boolean showConfirmation) {

        findViewById(R.id.notification_layout).bringToFront();
        // The title row shows when there is at least one notification or a confirmation is
        // pending; otherwise it is removed.
        findViewById(R.id.notification_title_layout).setVisibility(notifications.size() != 0 || showConfirmation ? View.VISIBLE : View.GONE);

        if (showConfirmation) {
            findViewById(R.id.notification_confirmed_title).bringToFront();
            ViewAnimations.expandOverTime(findViewById(R.id.notification_confirmed_title), 500);
            // Three seconds later the confirmation collapses, and the list captured from this call
            // is hidden if it was empty.
            new Handler().postDelayed(() -> hideEmptyNotifications(notifications), 3000);
        } else {
            findViewById(R.id.notification_confirmed_title).setVisibility(View.GONE);
        }
        final List<String> headers = new ArrayList<>();
        // Children are keyed by header, so two notifications sharing a header both appear in
        // headers but map to the one added last.
        final HashMap<String, Notification> childs = new HashMap<>();
        for (Notification notification : notifications) {
            headers.add(notification.getHeader());
            childs.put(notification.getHeader(), notification);
        }
        // A new NotificationAdapter is built and set on each call, replacing the previous one.
        final NotificationAdapter adapter = new NotificationAdapter(this, headers, childs, this, tracker);

        final ExpandableListView notificationList = (ExpandableListView) findViewById(R.id.notification_list);
        // Keep only one group expanded at a time
        notificationList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem && previousItem != -1) notificationList.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });
        notificationList.setAdapter(adapter);
    }

    /**
     * Collapses the confirmation over 500 ms; the title and list are hidden only when there were
     * no notifications.
     */
    private void hideEmptyNotifications(List<Notification> notifications) {
        ViewAnimations.collapseOverTime(findViewById(R.id.notification_confirmed_title), 500);
        if (notifications.size() == 0) {
            findViewById(R.id.notification_title_layout).setVisibility(View.GONE);
            findViewById(R.id.notification_list).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the destination URL from the banner plus query parameters taken from the presenter,
     * then opens it either in an external viewer or in WebActivity.
     */
    private void navigateToCustomBanner(Banner bannerItem) {
        tracker.trackEvent(bannerItem.getWebviewKey());
        ActivityTransitions.applyExitCallback(this);
        final Map<String, String> queryMap = new HashMap<>();
        queryMap.put("a", "true");
        final URL url = bannerItem.getDestinationUrl();

        if (getViewModel().isMbbOffer()) {
            // This parameter is added only when the presenter reports an MBB offer.
            queryMap.put("m", "true");
        }

        queryMap.put("d", getViewModel().getHashedIdentifier());
        queryMap.put("tnbn", getViewModel().getEncodedIdentifier());

        try {
            final URL newUrl = Banner.appendQuery(url, queryMap);
            // External banners go to any app handling ACTION_VIEW; the rest open in WebActivity
            // tied to the "more" item, with true as the last flag.
            if (bannerItem.isExternal()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl.toURI().toString())));
            } else {
                ActivityTransitions.startActivityWithTransition(this, WebActivity.class, newUrl.toString(), getViewModel().getUserSession().getCustomerId(), R.id.navbar_more, true);
            }
        } catch (Exception e) {
            Log.e("NavigateToCustomBanner", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // An open "more" menu consumes the back press first.
        if (getBinding().navigationBar.collapseMoreMenu()) return;
        if (getViewModel().getUserSession().getLoginType() == LoginType.DEMO) {
            // A demo session clears the configured user without observing the result, then returns
            // to login instead of closing normally.
            App.getAppComponent().getSettingsStore().clearConfiguredUser().subscribe();
            SplashActivity.launchLoginActivity(this, null);
        } else super.onBackPressed();
    }

    @Override
    public void showBalanceDetails() {
        // Unlike the other web page openers here, this one applies no exit callback first.
        ActivityTransitions.startActivityWithTransition(this, WebActivity.class, "mitcbb/betaling/?hidefooterandmenu=true", getViewModel().getUserSession().getCustomerId(), R.id.navbar_balance, false);
    }

    @Override
    public void showWelcome() {
        // Shows a rating dialog; the submitted form message is only written to the debug log.
        final RatingDialogBuilder dialogBuilder = new RatingDialogBuilder(this);

        dialogBuilder.setOnFormSubmitListener(message -> {
            Log.d("onRatingBarFormSumbit", message);
        });

        dialogBuilder.build().show();
    }
}
