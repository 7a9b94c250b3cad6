/*
 * Captures each view's rotation at the start and end of the transition. An appearing view starts
 * at its end rotation plus offset and turns back to it. A disappearing view turns from its current
 * rotation to rotation plus offset. Each animator gets one listener, registered on both the
 * animator and this transition, that puts back the rotation the view had before the animator moved
 * it.
 */
package com.rensarel.self_service.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates rotation when a view appears or disappears.
 */
public class RotationVisibility extends Visibility {
    private final float offset;

    /**
     * Creates a {@code RotationVisibility} object.
     * @param offset A value to add to the view's rotation when a view appears or disappear. This
     *               is in degrees.
     */
    public RotationVisibility(float offset) {
        this.offset = offset;
    }

    /**
     * Returns null when both angles match, so an offset of 0 produces no animator. The start angle
     * is applied at once, before the animator runs.
     */
    private Animator createRotationAnimator(final View view, final float startY, final float endY) {
        if (startY == endY) {
            return null;
        }
        // Read before the start angle is set, so this is the angle the listener restores.
        float originalY = view.getRotation();
        // Set starting rotation.
        view.setRotation(startY);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ROTATION, endY);
        final RotationRestoreListener listener =
                new RotationRestoreListener(view, originalY);
        addListener(listener);
        anim.addListener(listener);
        anim.addPauseListener(listener);
        return anim;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        transitionValues.values.put("cbb:rotation", transitionValues.view.getRotation());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        transitionValues.values.put("cbb:rotation", transitionValues.view.getRotation());
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                             TransitionValues endValues) {
        // With offset -90 and an end rotation of 0, the view starts at -90 degrees and turns to 0.
        float y = (float) endValues.values.get("cbb:rotation");
        float startY = y + offset;
        return createRotationAnimator(view, startY, y);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, final View view,
                                TransitionValues startValues, TransitionValues endValues) {
        // With offset -90 and a current rotation of 0, the view turns to -90 degrees.
        float y = (float) startValues.values.get("cbb:rotation");
        float endY = y + offset;
        return createRotationAnimator(view, y, endY);
    }

    /**
     * While the animator is paused, the view shows its original angle, and savedY keeps the
     * mid-animation angle until resume puts it back.
     */
    private static class RotationRestoreListener extends AnimatorListenerAdapter
            implements Transition.TransitionListener {
        private final View view;
        private float savedY;
        private final float restoreY;

        private RotationRestoreListener(View view, float y) {
            this.view = view;
            this.restoreY = y;
        }

        @Override
        public void onAnimationPause(Animator animation) {
            savedY = view.getRotation();
            view.setRotation(restoreY);
        }

        @Override
        public void onAnimationResume(Animator animation) {
            view.setRotation(savedY);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Detaching here keeps each listener tied to a single run of the transition.
            view.setRotation(restoreY);
            transition.removeListener(this);
        }

        @Override
        public void onTransitionCancel(Transition transition) {
            view.setRotation(restoreY);
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }
}
