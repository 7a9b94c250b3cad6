/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is only logged. A data
 * message carrying a "URL" key opens that URL in AnonymousWebActivity, and also records an
 * analytics event when a "TRACKING_KEY" is present.
 */
package com.rensarel.self_service.misc;

import android.util.Log;

import com.rensarel.self_service.App;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.ui.misc.AnonymousWebActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotificationService extends FirebaseMessagingService {
	/**
	 * Resolved from App's component when the service object is created, so that component must
	 * already be available at that point.
	 */
	AnalyticsTracker tracker = App.getAppComponent().getTracker();

	@Override
	public void onNewToken(String s) {
		super.onNewToken(s);
		Log.i("NEW TOKEN: ", s);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);

		Map<String, String> data = remoteMessage.getData();
		if (data != null) {
			String url = data.get("URL");
			String trackingKey = data.get("TRACKING_KEY");

			if (url != null) {
				Log.i("NOTIFICATION_URL", url);

				AnonymousWebActivity.start(this, url);

				// The event is recorded only after the web activity has been started, and only for
				// messages that carry a URL.
				if (trackingKey != null)
					tracker.trackEvent(trackingKey);
			}
		}
	}
}
