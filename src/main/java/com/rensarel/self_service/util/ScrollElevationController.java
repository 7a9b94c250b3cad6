/*
 * Raises the app bar's elevation as a NestedScrollView scrolls. attachTo looks up the R.id.appbar
 * view and the maximum elevation once. It then sets a scroll listener that forwards each change to
 * scrollListener when one is set and recomputes the elevation from the vertical offset.
 */
package com.rensarel.self_service.util;

import android.app.Activity;

import androidx.core.widget.NestedScrollView;

import com.rensarel.self_service.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar 滚动监听驱动的 elevation 变化控制器。
 */
public class ScrollElevationController {

    private NestedScrollView.OnScrollChangeListener scrollListener;

    public ScrollElevationController attachTo(Activity activity, NestedScrollView scrollView) {
        AppBarLayout appBarLayout = activity.findViewById(R.id.appbar);
        int maxElevation = activity.getResources().getDimensionPixelSize(R.dimen.default_scrolled_elevation);
        // Replaces any scroll listener already on the view; the cast selects the NestedScrollView
        // listener type for the lambda.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrolled(appBarLayout, maxElevation, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Returns itself so the call can be chained.
        return this;
    }

    private void onScrolled(AppBarLayout appBarLayout, int maxElevation, NestedScrollView v, int scrollX, int scrollY,
                            int oldScrollX, int oldScrollY) {
        if (scrollListener != null) {
            scrollListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
        updateElevation(appBarLayout, maxElevation, scrollY);
    }

    private void updateElevation(AppBarLayout layout, int maxElevation, int y) {
        // Elevation grows linearly and reaches its maximum after scrolling six times maxElevation
        // pixels. With maxElevation 8, scrollY 24 gives 8 × 0.5 = 4, and any scrollY from 48 gives
        // 8. A negative result is set as 0.
        final int elevation = (int) (maxElevation * Math.min(1, y / (maxElevation * 6f)));
        if (elevation > 0) {
            layout.setElevation(elevation);
        } else {
            layout.setElevation(0);
        }
    }
}
