/*
 * Side drawer overlay holding a header, a close button and four action items, shown and hidden
 * with a slide from the right and a background fade. open(Activity) and close() flip the open
 * flag, notify ActivityInjector that an overlay was shown or hidden, and animate. Both ignore
 * calls that would not change the state, so shown and hidden notices stay paired. Item clicks are
 * passed on as view ids to a NavigationDrawerListener and do not close the drawer themselves.
 */
package com.rensarel.self_service.ui.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rensarel.self_service.R;
import com.rensarel.self_service.util.ActivityInjector;

public class NavigationDrawerView extends FrameLayout {

    private TextView headerView;
    private View backgroundView;
    private View contentView;

    private Activity activity;
    private boolean open;
    private NavigationDrawerListener navigationListener;

    public NavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context);

        backgroundView = findViewById(R.id.drawer_background);
        contentView = findViewById(R.id.drawer_content);
        headerView = findViewById(R.id.drawer_header);

        findViewById(R.id.profile_settings).setOnClickListener(this::onItemClicked);
        findViewById(R.id.app_settings).setOnClickListener(this::onItemClicked);
        findViewById(R.id.settings_change_user).setOnClickListener(this::onItemClicked);
        findViewById(R.id.logout).setOnClickListener(this::onItemClicked);

        backgroundView.setOnClickListener(this::onBackgroundClicked);
        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClicked);
        // open is still false here, so the drawer starts hidden.
        backgroundView.setVisibility(open ? View.VISIBLE : View.GONE);
        contentView.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    private void onBackgroundClicked(View view) {
        close();
    }

    private void onCloseClicked(View view) {
        close();
    }

    private void onItemClicked(View view) {
        // There is no null check, so the listener must be set before the user can tap an item.
        navigationListener.onItemClicked(view.getId());
    }

    private void updateVisibility() {
        int visibility = open ? View.VISIBLE : View.GONE;

        // Started before the visibility changes so they animate over 350 ms: the content slides in
        // from the right while the background fades.
        TransitionManager.beginDelayedTransition(this, new TransitionSet()
                .addTransition(new Slide(Gravity.RIGHT).addTarget(contentView))
                .addTransition(new Fade().addTarget(backgroundView))
                .setDuration(350));

        backgroundView.setVisibility(visibility);
        contentView.setVisibility(visibility);
    }

    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_navigation_drawer, this, true);
    }

    /**
     * Closes the navigation drawer, if it is open.
     */
    public void close() {
        if (open) {
            open = false;
            // Reuses the activity stored by open, so the hidden notice goes to the same activity
            // that got the shown notice.
            if (activity != null) {
                ActivityInjector.onOverlayHidden(activity);
            }
            updateVisibility();
        }
    }

    public void open(Activity activity) {
        if (!open) {
            open = true;
            // Stored so that close can notify the same activity. A second open while already open
            // keeps the first activity.
            this.activity = activity;
            ActivityInjector.onOverlayShown(activity);
            updateVisibility();
        }
    }

    public void setHeader(String header) {
        headerView.setText(header);
    }

    public void setOnNavigationDrawerListener(NavigationDrawerListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public interface NavigationDrawerListener {

        void onItemClicked(int id);
    }
}
