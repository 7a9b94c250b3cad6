/*
 * Builds analytics events and passes them to a pluggable backend. trackEvent starts a string map
 * with the data-layer version and adds the user's login status and profile fields from the session
 * manager. It then adds redirect and campaign values from the shared DynamicLinkTracker, then the
 * caller's properties, and hands the map to the backend. Screen and user-id calls go straight to
 * the backend.
 */
package com.rensarel.self_service.tracking

import android.app.Activity

import com.rensarel.self_service.prefs.DynamicLinkTracker
import com.rensarel.self_service.helpers.Destination
import com.rensarel.self_service.session.SessionManager
import com.rensarel.self_service.session.UserSession

class AnalyticsTracker(
    private val authenticationManager: SessionManager,
    private val dynamicLinkTracker: DynamicLinkTracker,
    private val mImpl: TrackingBackend) {

    interface TrackingBackend {
        fun setCurrentScreen2(activity: Activity, viewName: String)
        fun setUserId(userId: String?)
        fun logEvent(eventName: String, data: Map<String, String>)
    }

    /**
     * "logged in" and the profile fields are written only when three things hold: a user component
     * exists, its login type is not DEMO, and reading the profile does not throw
     * IllegalStateException. Every other path sets "not logged in".
     */
    private fun addUserProperties(eventProps: MutableMap<String, String>) {

        if (authenticationManager.hasUserComponent()) {
            val userSession = authenticationManager.userComponent.loginSettings
            if (userSession.loginType != UserSession.LoginType.DEMO) {
                try {
                    val profileManager = authenticationManager.userComponent.userData
                    val customerProfile = profileManager.profile

                    eventProps["customerStatus"] = "logged in"
                    eventProps["customerGeoRegion"] = customerProfile.address.city
                    eventProps["customerId"] = customerProfile.customerId
                    eventProps["telenorId"] = customerProfile.osepId
                } catch (e: IllegalStateException) {
                    eventProps["customerStatus"] = "not logged in"
                }
            } else eventProps["customerStatus"] = "not logged in"
        } else eventProps["customerStatus"] = "not logged in"

        // Campaign values are added only while a redirect is set, and each one only when non-null.
        // Nothing here clears the tracker.
        if (dynamicLinkTracker.redirect != Destination.NONE) {
            eventProps["redirect"] = dynamicLinkTracker.redirect.label
            dynamicLinkTracker.campaign?.let {
                eventProps["utm_campaign"] = it
            }

            dynamicLinkTracker.medium?.let {
                eventProps["utm_medium"] = it
            }

            dynamicLinkTracker.source?.let {
                eventProps["utm_source"] = it
            }
        }
    }

    private fun MutableMap<String, String>.putAllProperties(props: Map<String, String>?) {
        props?.let {
            this.putAll(props)
        }
    }

    private fun addDataLayerVersion(properties: MutableMap<String, String>) {
        properties["dataLayerVersion"] = "1.0"
    }

    /**
     * JvmOverloads gives Java callers a one-argument form. Caller properties go in last, so a key
     * such as customerStatus passed by the caller replaces the computed one.
     */
    @JvmOverloads
    fun trackEvent(eventName: String, eventProps: Map<String, String>? = null) {
        val trackingProps = mutableMapOf<String, String>()
        addDataLayerVersion(trackingProps)
        addUserProperties(trackingProps)

        trackingProps.apply {
            putAllProperties(eventProps)
        }

        mImpl.logEvent(eventName, trackingProps)
    }

    fun trackScreen(activity: Activity, screenName: String) {
        mImpl.setCurrentScreen2(activity, screenName)
    }

    fun setUserId(userId: String?) {
        mImpl.setUserId(userId)
    }

    fun trackSimpleEvent(eventName: String) {
        trackEvent(eventName)
    }
}
