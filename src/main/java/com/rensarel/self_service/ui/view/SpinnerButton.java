/*
 * A clickable button that swaps its text for a spinning icon while work is in progress. initViews
 * builds both children in code, sets up an endless rotation and sizes the icon after the first
 * layout. setInProgress then cross-fades between the two children and turns clicking off and back
 * on. Touches are intercepted, so the button itself handles clicks and the text only mirrors its
 * state.
 */
package com.rensarel.self_service.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

public class SpinnerButton extends FrameLayout {

  private ImageView       iconView;
  private TextView        textView;
  private RotateAnimation spinAnimation;

  public SpinnerButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs);
  }

  /**
   * Fades animIn from transparent to opaque over durationMillis and animOut to transparent over
   * fadeOutMillis, with both running at once. animOut becomes GONE only when its fade ends, so a
   * zero fade-out hides it almost at once.
   */
  private void crossFade(final View animIn, final View animOut,
                         int durationMillis, int fadeOutMillis) {

    animIn.setAlpha(0);
    animIn.setVisibility(VISIBLE);
    animIn.animate()
            .alpha(1f)
            .setDuration(durationMillis)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                animIn.setVisibility(VISIBLE);
              }
            });

    animOut.animate()
            .alpha(0f)
            .setDuration(fadeOutMillis)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                animOut.setVisibility(GONE);
              }
            });

  }

  private void initViews(Context context, AttributeSet attrs) {

    // Reads the drawable given as android:src, or 0 when none is set.
    TypedArray types = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
    @DrawableRes
    int image = types.getResourceId(0, 0);
    types.recycle();

    setClickable(true);

    iconView = new ImageView(context);
    iconView.setVisibility(INVISIBLE);
    // The image is set as the view's background, so it stretches to whatever size the view gets.
    iconView.setBackgroundResource(image);

    // The text view gets this view's attribute set, so attributes from the XML tag, such as text
    // styling, apply to it too.
    textView = new TextView(context, attrs);
    textView.setBackground(null);
    // Pressed and other states come from this button, since it takes the touches.
    textView.setDuplicateParentStateEnabled(true);

    addView(iconView);
    addView(textView);

    // One full turn about the icon's centre every 800 ms at constant speed, repeating until
    // clearAnimation is called.
    spinAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);

    spinAnimation.setDuration(800);
    spinAnimation.setRepeatCount(Animation.INFINITE);
    spinAnimation.setInterpolator(new LinearInterpolator());

    // Size the spinner icon as a square matching the button height once laid out
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed at once so the icon is sized only on the first layout pass.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int size = getLayoutParams().height;
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        iconView.setLayoutParams(params);
      }
    });

    setClickable(true);
  }

  /**
   * When starting, clicks are turned off, the icon spins and fades in while the text fades out,
   * both over 400 ms. When stopping, the rotation is cleared, the text fades in over 350 ms, the
   * icon is hidden at once, and clicks come back.
   */
  public void setInProgress(boolean inProgress) {
    if (inProgress) {
      setClickable(false);
      iconView.startAnimation(spinAnimation);
      crossFade(iconView, textView, 400, 400);
    } else {
      iconView.clearAnimation();
      textView.setAlpha(1f);
      iconView.setAlpha(0f);
      crossFade(textView, iconView, 350, 0);
      setClickable(true);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return true;
  }

  public void setText(String text) {
    textView.setText(text);
  }
}
