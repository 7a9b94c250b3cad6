/*
 * Bottom navigation bar that inflates fixed item views, appends one item per banner to a hidden
 * more menu, and forwards item clicks to a NavigationListener. The More button and a dimmed
 * background toggle that menu with a slide and fade, and menuOpen tracks its state. Clicking
 * another item while the menu is open closes it. Settings closes it without onMenuClosed through
 * the one-shot suppressClose flag. Menu toggling calls the listener without a null check, so the
 * listener must be set first.
 */
package com.rensarel.self_service.ui.view.navigation;

import android.content.Context;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.BannerManager;
import com.rensarel.self_service.model.banner.Banner;

import java.util.List;

public class NavigationBar extends ConstraintLayout {

    private NavigationListener navigationListener;

    private View backgroundView;
    private LinearLayout moreMenu;
    private View moreMenuBackground;
    private View moreButton;
    private ViewGroup alwaysShowedItems;

    private boolean menuOpen;
    /**
     * Set by onSettingsClicked. The next toggleMoreMenu skips onMenuClosed and then clears it,
     * whether that call opens or closes the menu.
     */
    private boolean suppressClose;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewGroup getAlwaysShowedItemsViewGroup() {
        return alwaysShowedItems;
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, so banner items follow the layout's own children in moreMenu, in
        // list order. An empty list adds nothing.
        List<Banner> banner = BannerManager.getBanners();
        for(Banner b : banner){
            addBannerItem(b);
        }
    }

    public void setOnNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Returns true only if an open menu was just closed, so a caller can tell whether the call did
     * anything. A closed menu is left as it is.
     */
    public boolean collapseMoreMenu() {
        if (menuOpen) {
            toggleMoreMenu();
            return true;
        }
        return false;
    }


    private void toggleMoreMenu() {
        menuOpen = !menuOpen;
        int visibility = menuOpen ? View.VISIBLE : View.GONE;
        moreButton.setActivated(menuOpen);

        // Must run before the visibility changes below so they are animated over 350 ms: the menu
        // slides in from the bottom while its background fades.
        TransitionManager.beginDelayedTransition(this, new TransitionSet()
                .addTransition(new Slide(Gravity.BOTTOM).addTarget(R.id.navbar_more_menu))
                .addTransition(new Fade().addTarget(R.id.navbar_more_menu_background))
                .setDuration(350));

        moreMenu.setVisibility(visibility);
        moreMenuBackground.setVisibility(visibility);

        // Example: Settings is clicked while the menu is open. suppressClose is set, onItemClicked
        // calls this, menuOpen turns false and onMenuClosed is skipped.
        if (menuOpen) {
            navigationListener.onMenuOpened();
        } else if (!suppressClose) {
            navigationListener.onMenuClosed();
        }

        suppressClose = false;
    }

    private void addBannerItem(Banner item) {
        NavigationBarItemView itemView = new NavigationBarItemView(getContext(), item);
        itemView.setOnClickListener(this::onItemClicked);

        moreMenu.addView(itemView);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_navigation, this);
        backgroundView = findViewById(R.id.navbar_background);
        moreMenu = findViewById(R.id.navbar_more_menu);
        moreMenuBackground = findViewById(R.id.navbar_more_menu_background);
        moreButton = findViewById(R.id.navbar_more);
        alwaysShowedItems = findViewById(R.id.showed_items);

        // Every view wired to onItemClicked, directly or through onSettingsClicked and
        // onMoreClicked, must be a NavigationBarItemView, because it is cast there.
        findViewById(R.id.navbar_balance).setOnClickListener(this::onItemClicked);
        findViewById(R.id.navbar_services).setOnClickListener(this::onItemClicked);
        findViewById(R.id.navbar_subscription).setOnClickListener(this::onItemClicked);
        findViewById(R.id.navbar_help).setOnClickListener(this::onItemClicked);
        findViewById(R.id.navbar_change_user).setOnClickListener(this::onItemClicked);
        findViewById(R.id.navbar_loans).setOnClickListener(this::onItemClicked);
        findViewById(R.id.navbar_settings).setOnClickListener(this::onSettingsClicked);
        findViewById(R.id.navbar_more).setOnClickListener(this::onMoreClicked);
        findViewById(R.id.navbar_more_menu_background).setOnClickListener(this::onBackgroundClicked);

        // Starts closed whatever the layout declares, so menuOpen and the views agree before the
        // first toggle.
        menuOpen = false;
        moreMenu.setVisibility(View.GONE);
        moreMenuBackground.setVisibility(View.GONE);
    }

    private void onSettingsClicked(View view) {
        suppressClose = true;
        onItemClicked(view);
    }

    private void onBackgroundClicked(View view) {
        toggleMoreMenu();
    }

    /**
     * Reports the More item first, then toggles. onItemClicked leaves More alone, so an open menu
     * is toggled once and closed here rather than closed and reopened.
     */
    private void onMoreClicked(View view) {
        onItemClicked(view);
        toggleMoreMenu();
    }

    private void onItemClicked(View view) {
        NavigationBarItemView item = (NavigationBarItemView) view;
        if (navigationListener != null) {
            navigationListener.onItemSelected(item);
        }

        if (menuOpen && view.getId() != findViewById(R.id.navbar_more).getId()) {
            toggleMoreMenu();
        }
    }

    public interface NavigationListener {

        /**
         * Called whenever the user selects an item in the navigation menu.
         * The selected item may either be one of the always visible items, or an additional item
         * that becomes visible when the more-button is clicked.
         */
        void onItemSelected(NavigationBarItemView item);

        /**
         * Called when the user expands the menu pane.
         */
        void onMenuOpened();

        /**
         * Called when the user collapses the menu pane.
         */
        void onMenuClosed();
    }
}
