/*
 * Provides simpler transition setups. Scene options share only the system navigation bar
 * background when the window has one, and otherwise share nothing. Enter setup fades the status
 * bar and slides the whole content in from the right. Fragment helpers slide in from the right and
 * out to the left.
 */
package com.rensarel.self_service.transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class TransitionUtils {
    public static ActivityOptions createSceneOptions(Activity activity) {
        View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
        // Uses the framework's transition name for the navigation bar background so the same view
        // on the opened window matches it.
        if (navigationBar != null) {
            return ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    new Pair<>(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        } else {
            return ActivityOptions.makeSceneTransitionAnimation(activity);
        }
    }

    public static void applyEnterTransitions(Activity activity) {
        // Keeps the view ids of shared elements together with their snapshots
        activity.setEnterSharedElementCallback(new ElementSnapshotCallback());
        // Apply custom enter transition
        Window w = activity.getWindow();
        // Marking the content root as a transition group makes it slide as one unit instead of as
        // separate children.
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.setTransitionGroup(true);
        w.setEnterTransition(new TransitionSet()
                .addTransition(new Fade().addTarget(android.R.id.statusBarBackground))
                .addTransition(new Slide(Gravity.RIGHT).addTarget(android.R.id.content))
                .setInterpolator(new FastOutSlowInInterpolator()));
    }

    public static void applySlideEnter(Fragment fragment) {
        fragment.setEnterTransition(new Slide(Gravity.RIGHT).setInterpolator(new FastOutSlowInInterpolator()));
    }

    public static void applySlideReturn(Fragment fragment) {
        fragment.setReturnTransition(new Slide(Gravity.LEFT).setInterpolator(new FastOutSlowInInterpolator()));
    }
}
