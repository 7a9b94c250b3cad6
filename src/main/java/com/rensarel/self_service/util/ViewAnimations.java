/*
 * Height animations for showing and hiding views, plus a looping flip animator. Collapses shrink a
 * view from its measured height and then mark it GONE. Expands measure the full content height,
 * start from 1 pixel, grow to that height and switch to WRAP_CONTENT on the last frame. Every
 * frame changes layoutParams.height and calls requestLayout, which is why willChangeBounds returns
 * true. Durations are either given in milliseconds or derived from the height in dp, at one dp per
 * millisecond or at a given pace.
 */
package com.rensarel.self_service.util;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ExpandableListView;

import com.rensarel.self_service.R;

/**
 * View 相关动画
 */
public class ViewAnimations {

	/**
	 * Collapse a view at a pace based on its height in dp.
	 *
	 * @param view              View to collapse.
	 * @param paceDeltaMilliSec Number of dp collapsed per millisecond. Bigger the {@code paceDeltaMilliSec} faster the view collapses. For linear animation {@code paceDeltaMilliSec} should be the same
	 *                          for different view.
	 * @see #collapseOverTime(View, long) to collapse over a given time period
	 */
	public static void collapseByDensity(final View view, final int paceDeltaMilliSec) {
		// getMeasuredHeight() is the height from the last measure pass; a view that was never
		// measured gives 0.
		final int initialHeight = view.getMeasuredHeight();
		final Animation a = new Animation() {
			@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
				// On the last frame the view is set GONE rather than given height 0, so its layout
				// params keep the last shrunk value.
				if (interpolatedTime == 1.0f) {
					view.setVisibility(View.GONE);
				} else {
					view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override public boolean willChangeBounds() {
				return true;
			}

		};
		// The height is converted to dp and then divided by the pace with integer division: 300 px
		// at density 2 is 150 dp, and a pace of 3 gives 50 ms. A pace of 0 throws
		// ArithmeticException.
		final int duration = (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) / paceDeltaMilliSec;
		a.setDuration(duration);
		view.startAnimation(a);
	}

	public static void collapseOverTime(final View view, final long milliSec) {
		final int initialHeight = view.getMeasuredHeight();
		final Animation a = new Animation() {
			@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1.0f) {
					view.setVisibility(View.GONE);
				} else {
					view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override public boolean willChangeBounds() {
				return true;
			}

		};
		a.setDuration(milliSec);
		view.startAnimation(a);
	}

	public static void expandToContent(final View view) {
		// Measured with the parent's current width and unlimited height, which gives the full
		// content height even while the view is hidden; the parent must already have a width.
		view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = view.getMeasuredHeight();
		view.getLayoutParams().height = 1;
		view.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
				// Ends at WRAP_CONTENT, so the view follows later content changes instead of
				// keeping the measured pixel height.
				view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(targetHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override public boolean willChangeBounds() {
				return true;
			}
		};
		// One dp per millisecond: 200 px at density 2 lasts 100 ms.
		a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
		view.startAnimation(a);
	}
	public static void expandOverTime(final View view, int millisecs) {
		// Same measuring as expandToContent; only the duration comes from the caller.
		view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = view.getMeasuredHeight();
		view.getLayoutParams().height = 1;
		view.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
				view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(targetHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration(millisecs);
		view.startAnimation(a);
	}


	public static void expandListView(final ExpandableListView listView) {
		// measure(0, 0) passes UNSPECIFIED for both dimensions, because a spec of 0 means size 0
		// with mode UNSPECIFIED.
		listView.measure(0, 0);
		// The target height is the measured height times the adapter's item count: 60 px and 5
		// items give 300 px.
		final int targetHeight = listView.getMeasuredHeight() * listView.getAdapter().getCount();
		listView.getLayoutParams().height = 1;
		listView.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
				listView.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(targetHeight * interpolatedTime);
				listView.requestLayout();
			}

			@Override public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration((int) (targetHeight / listView.getContext().getResources().getDisplayMetrics().density));
		listView.startAnimation(a);
	}

	public static void startFlipAnimation(View view, Context context) {
		ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
		animator.setTarget(view);
		// Each cycle takes 2000 ms and repeats forever; no reference to the animator is returned.
		animator.setDuration(2000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.start();
	}
}
