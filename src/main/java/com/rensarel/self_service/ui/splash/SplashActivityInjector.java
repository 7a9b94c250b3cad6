package com.rensarel.self_service.ui.splash;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.prefs.DynamicLinkTracker;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class SplashActivityInjector {

    public static void injectNavigator(SplashActivity activity, DynamicLinkTracker navigator) {
        activity.navigator = navigator;
    }

    public static void injectTracker(SplashActivity activity, AnalyticsTracker tracker) {
        activity.tracker = tracker;
    }
}
