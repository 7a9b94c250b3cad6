/*
 * Captures each view's translationY at the start and end of the transition. An appearing view
 * starts offset below its end position and moves back to it. A disappearing view moves from its
 * current position to that position plus offset, so positive offsets push it down. Each animator
 * gets one listener, registered on both the animator and this transition, that restores the
 * translationY the view had before the animator changed it.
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
 * Animates translation in Y when a view appears or disappears.
 */
public class TranslationVisibility extends Visibility {

    private final float offset;

    /**
     * Creates a {@code TranslationVisibility} object.
     * @param offset A value to add to the view's translationY when a view appears or disappear.
     */
    public TranslationVisibility(float offset) {
        this.offset = offset;
    }

    /**
     * Returns null when both positions match, so an offset of 0 produces no animator. The start
     * position is applied at once, before the animator runs.
     */
    private Animator createTranslationAnimator(final View view, final float startY, final float endY) {
        if (startY == endY) {
            return null;
        }
        // Read before the start position is set, so this is the value the listener restores.
        float originalY = view.getTranslationY();
        // Set starting translation.
        view.setTranslationY(startY);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endY);
        final TranslationRestoreListener listener =
                new TranslationRestoreListener(view, originalY);
        addListener(listener);
        anim.addListener(listener);
        anim.addPauseListener(listener);
        return anim;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        transitionValues.values.put("cbb:translationY", transitionValues.view.getTranslationY());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        transitionValues.values.put("cbb:translationY", transitionValues.view.getTranslationY());
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                             TransitionValues endValues) {
        // With offset 400 and a resting translationY of 0, the view starts 400 px lower and moves
        // up to 0.
        float y = (float) endValues.values.get("cbb:translationY");
        float startY = y + offset;
        return createTranslationAnimator(view, startY, y);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, final View view,
                                TransitionValues startValues, TransitionValues endValues) {
        // With offset 1200 and a translationY of 0, the view moves to 1200, down and away from its
        // place.
        float y = (float) startValues.values.get("cbb:translationY");
        float endY = y + offset;
        return createTranslationAnimator(view, y, endY);
    }

    /**
     * While the animator is paused, the view shows its original translationY, and savedY keeps the
     * mid-animation value until resume puts it back.
     */
    private static class TranslationRestoreListener extends AnimatorListenerAdapter
            implements Transition.TransitionListener {
        private final View view;
        private float savedY;
        private final float restoreY;

        private TranslationRestoreListener(View view, float y) {
            this.view = view;
            this.restoreY = y;
        }

        @Override
        public void onAnimationPause(Animator animation) {
            savedY = view.getTranslationY();
            view.setTranslationY(restoreY);
        }

        @Override
        public void onAnimationResume(Animator animation) {
            view.setTranslationY(savedY);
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
            view.setTranslationY(restoreY);
            transition.removeListener(this);
        }

        @Override
        public void onTransitionCancel(Transition transition) {
            view.setTranslationY(restoreY);
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }
}
