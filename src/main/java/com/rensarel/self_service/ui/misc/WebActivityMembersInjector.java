package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.tracking.AnalyticsTracker;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class WebActivityMembersInjector {
  public static void injectTracker(WebActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
