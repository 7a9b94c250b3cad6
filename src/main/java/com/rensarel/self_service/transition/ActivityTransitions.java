/*
 * Builds the scene transitions used when one screen opens another. A caller starts the next
 * activity through startActivityWithTransition, which puts the URL, token and navigation bar id
 * into the Intent. Unless the caller is exactly BalanceActivity, it also shares the navigation bar
 * background, each tab and the system navigation bar. The opened activity calls
 * applyWindowTransitions, which combines the content, title and close sub-transitions with a
 * bounds change on the background. Its enter callback reads view ids back from snapshot tags, set
 * by ElementSnapshotCallback, and animates rejected shared elements out of the decor overlay.
 */
package com.rensarel.self_service.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.SidePropagation;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.IdRes;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.common.base.Objects;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.balance.BalanceActivity;
import com.rensarel.self_service.ui.view.navigation.NavigationBar;

import java.util.List;

public class ActivityTransitions {

    /**
     * Slides the view 400 px down, or 400 px up when reverse is set, and fades it out over 210 ms
     * after the given delay. Both the end and the cancel callbacks take it off the overlay, so an
     * interrupted animation also removes it.
     */
    private static void animateOutAndRemove(final View view, final ViewGroupOverlay overlay, final int delay, final boolean reverse) {
        int offset = reverse ? -400 : 400;
        view.animate()
                .translationY(offset)
                .alpha(0f)
                .setDuration(210)
                .setStartDelay(delay)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        overlay.remove(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        overlay.remove(view);
                    }
                });
    }

    /**
     * The rotation excludes close_text, so only the close icon turns -90 degrees while both close
     * views fade. Opening waits 105 ms and runs 450 ms. Closing starts at once, runs 190 ms and
     * also slides the close views 1200 px down.
     */
    private static Transition createCloseTransition(boolean reverse) {
        int delay = reverse ? 0 : 105;
        int duration = reverse ? 190 : 450;

        TransitionSet set = new TransitionSet()
                .addTransition(new RotationVisibility(-90)
                        .excludeTarget(R.id.close_text, true))
                .addTransition(new Fade())
                .addTarget(R.id.close_text)
                .addTarget(R.id.close_icon)
                .setDuration(duration)
                .setStartDelay(delay);
        if (reverse) {
            set.addTransition(new TranslationVisibility(1200));
        }
        return set;
    }

    /**
     * Covers every content view except the title, the close views and the status bar background.
     * On open, views rise 400 px into place after 105 ms over 450 ms. On close, they drop 1200 px
     * in 190 ms with no delay.
     */
    private static Transition createContentTransition(boolean reverse) {
        float offset = reverse ? 1200 : 400;
        int delay = reverse ? 0 : 105;
        int duration = reverse ? 190 : 450;

        Transition transition = new TransitionSet()
                .addTransition(new TranslationVisibility(offset))
                .addTransition(new Fade())
                .setDuration(duration)
                .setStartDelay(delay)
                .excludeTarget(R.id.title, true)
                .excludeTarget(R.id.close_text, true)
                .excludeTarget(android.R.id.statusBarBackground, true)
                .excludeTarget(R.id.close_icon, true);
        // Only the opening animation is staggered: each view's start delay depends on its distance
        // from the bottom edge, scaled by a propagation speed of 2.5.
        if (!reverse) {
            SidePropagation propagation = new SidePropagation();
            propagation.setSide(Gravity.BOTTOM);
            propagation.setPropagationSpeed(2.5f);
            transition.setPropagation(propagation);
        }
        return transition;
    }

    // Shared elements: navigation bar background, its tabs and the system navigation bar
    private static Pair<View, String>[] collectSharedElements(Activity activity) {
        NavigationBar navigationBar = activity.findViewById(R.id.navbar);
        View systemNavigationBar = activity.findViewById(android.R.id.navigationBarBackground);
        // One slot for the background, one per tab and one more if the system bar exists. For
        // example, four tabs plus a system bar give six slots: tabs at indices 1 to 4 named
        // "nav-0" to "nav-3", and the system bar at 5. The activity must contain R.id.navbar, or
        // dereferencing it here throws NullPointerException.
        final Pair[] sharedElements = new Pair[1 + navigationBar.getAlwaysShowedItemsViewGroup().getChildCount() + (systemNavigationBar != null ? 1 : 0)];
        sharedElements[0] = new Pair<>(
                navigationBar.getBackgroundView(),
                activity.getString(R.string.transition_background)
        );
        ViewGroup tabContainer = navigationBar.getAlwaysShowedItemsViewGroup();
        for (int i = 0; i < tabContainer.getChildCount(); ++i) {
            sharedElements[i + 1] = new Pair<>(
                    tabContainer.getChildAt(i),
                    "nav-" + i
            );
        }
        if (systemNavigationBar != null) {
            sharedElements[sharedElements.length - 1] = new Pair<>(
                    systemNavigationBar,
                    activity.getString(R.string.transition_system_navbar)
            );
        }
        return sharedElements;
    }

    /**
     * Affects only the title and has no start delay of its own. It rises 400 px over 210 ms on
     * open and drops 1200 px over 190 ms on close.
     */
    private static Transition createTitleTransition(boolean reverse) {
        float offset = reverse ? 1200 : 400;
        int duration = reverse ? 190 : 210;

        return new TransitionSet()
                .addTransition(new TranslationVisibility(offset))
                .addTransition(new Fade())
                .addTarget(R.id.title)
                .setDuration(duration);
    }

    /**
     * The activity must contain R.id.appbar, which the shared element listeners look up. navbarId
     * decides which rejected snapshot slides up instead of down.
     */
    public static void applyWindowTransitions(final Activity activity, final @IdRes int navbarId) {
        Window window = activity.getWindow();
        window.setBackgroundDrawableResource(R.drawable.gradient_lightblue_white);

        // The three opening sub-transitions share a fast-out-slow-in curve, and the whole set
        // waits 220 ms.
        window.setEnterTransition(new TransitionSet()
                .addTransition(createContentTransition(false))
                .addTransition(createTitleTransition(false))
                .addTransition(createCloseTransition(false))
                .setInterpolator(new FastOutSlowInInterpolator())
                .setStartDelay(220));

        // Animate and drag content down
        window.setReturnTransition(new TransitionSet()
                .addTransition(createContentTransition(true))
                .addTransition(createTitleTransition(true))
                .addTransition(createCloseTransition(true))
                .setInterpolator(new FastOutSlowInInterpolator()));

        // Shared elements are drawn in place within the layout instead of on the window overlay.
        window.setSharedElementsUseOverlay(false);

        // Only the view with id background changes bounds, over 450 ms. The app bar loses its
        // background and elevation when the change starts, and its elevation is cleared again when
        // it ends.
        window.setSharedElementEnterTransition(new ChangeBounds()
                .addTarget(R.id.background)
                .setDuration(450)
                .setInterpolator(new FastOutSlowInInterpolator())
                .addListener(new SimpleTransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        View appBar = activity.findViewById(R.id.appbar);
                        appBar.setBackgroundResource(android.R.color.transparent);
                        appBar.setElevation(0f);
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        View appBar = activity.findViewById(R.id.appbar);
                        appBar.setElevation(0f);
                    }
                })
        );

        // Closing uses the same 450 ms bounds change, but at its start the status bar also turns
        // transparent along with the app bar.
        window.setSharedElementReturnTransition(new ChangeBounds()
                .addTarget(R.id.background)
                .setDuration(450)
                .setInterpolator(new FastOutSlowInInterpolator())
                .addListener(new SimpleTransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                        View appBar = activity.findViewById(R.id.appbar);
                        appBar.setBackgroundResource(android.R.color.transparent);
                        appBar.setElevation(0f);
                    }
                })
        );


        // Rejected shared elements arrive here as snapshot views whose tag holds the source view
        // id.
        activity.setEnterSharedElementCallback(new ElementSnapshotCallback() {
            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                ViewGroupOverlay overlay = ((ViewGroup) window.getDecorView()).getOverlay();
                if (rejectedSharedElements != null) {
                    // Animate them out when done and remove them from the overlay
                    int i = 0;
                    // Null entries are skipped. i is the start delay for the next animated view
                    // and grows by 75 ms, so three animated views start at 0, 75 and 150 ms.
                    for (View view : rejectedSharedElements) {
                        if (view == null) {
                            continue;
                        }
                        // The tag is an Integer and Objects.equal boxes the platform id, so both
                        // compare by value. The matching snapshot is placed on the overlay without
                        // being animated out.
                        if (Objects.equal(view.getTag(), android.R.id.navigationBarBackground)) {
                            // Set a high Z to ensure it is on top of other views
                            view.setZ(999f);
                            overlay.add(view);
                        } else {
                            // Set correct id
                            if (view.getTag() != null) {
                                // Restoring the source id lets the navbarId check below recognize
                                // the app's navigation bar snapshot.
                                view.setId((int) view.getTag());
                            }
                            overlay.add(view);
                            // The snapshot whose id equals navbarId slides up; every other one
                            // slides down.
                            ActivityTransitions.animateOutAndRemove(view, overlay, i, view.getId() == navbarId);
                            i += 75;
                        }
                    }
                    rejectedSharedElements.clear();
                }
            }
        });
    }

    /**
     * Makes snapshots leaving this activity carry their view ids.
     */
    public static void applyExitCallback(Activity activity) {
        activity.setExitSharedElementCallback(new ElementSnapshotCallback());
    }

    public static void startActivityWithTransition(Activity act, Class<? extends Activity> clz, String url, String token, @IdRes int navbarId, boolean isExternalUrl) {
        Intent i = new Intent(act, clz);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A relative path is appended to the web base URL; an external URL passes through
        // unchanged.
        i.putExtra("extra_url", isExternalUrl ? url : AppUtils.getWebBaseUrl(act) + url);
        i.putExtra("extra_token", token);
        i.putExtra("navbar_id", navbarId);
        // The exact class comparison means only BalanceActivity itself, not a subclass, starts
        // without shared elements. Every other caller needs the navigation bar layout that
        // collectSharedElements reads.
        Bundle animOptions = act.getClass().equals(BalanceActivity.class) ?
                ActivityOptions.makeSceneTransitionAnimation(act).toBundle() :
                ActivityOptions.makeSceneTransitionAnimation(act, collectSharedElements(act)).toBundle();
        act.startActivity(i,
                animOptions);
    }
}
