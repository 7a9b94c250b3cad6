package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.tracking.AnalyticsTracker;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class AnonymousWebActivityMembersInjector {
  public static void injectTracker(AnonymousWebActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
