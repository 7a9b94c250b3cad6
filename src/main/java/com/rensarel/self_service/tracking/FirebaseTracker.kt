/*
 * Backend that sends screens, user ids and events to Firebase Analytics and writes screen and
 * event names to the Crashlytics log.
 */
package com.rensarel.self_service.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseTracker(private val app: Application) : AnalyticsTracker.TrackingBackend {
    override fun setCurrentScreen2(activity: Activity, viewName: String) {
        FirebaseCrashlytics.getInstance().log("DEBUG/view: $viewName")
        FirebaseAnalytics.getInstance(app.applicationContext).setCurrentScreen(activity, viewName, viewName)

    }

    override fun setUserId(userId: String?) {
        FirebaseAnalytics.getInstance(app.applicationContext).setUserId(userId)
    }

    /**
     * Each entry becomes a string extra in the bundle. A name over 40 characters is cut to its
     * first 39, so a 45-character name is sent with 39. The Crashlytics line keeps the full name.
     */
    override fun logEvent(eventName: String, data: Map<String, String>) {
        val bundle = Bundle().apply {
            data.forEach {
                putString(it.key, it.value)
            }
        }

        // shorten long event names before logging them
        val truncatedEventName = if (eventName.length > 40) eventName.substring(0, 39) else eventName
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(truncatedEventName, bundle)
        FirebaseCrashlytics.getInstance().log("DEBUG/event: $eventName")
    }
}
