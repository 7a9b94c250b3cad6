/*
 * Records analytics, opens the logged-in services web page and follows a track link from it. Three
 * logged events must then be found: the password login, the services screen view, and the Kob_data
 * event carrying the page property, the logged-in status and the customer id.
 */
package com.rensarel.self_service.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** What the app tracks reaches Firebase Analytics' measurement service: screens, events and the user's properties. */
public class AnalyticsTest extends WebUser {

    @Test
    public void screensAndEventsWithTheUsersPropertiesReachFirebaseAnalytics() throws Exception {
        recordAnalytics();
        Activity page = openServicesPage();

        assertTrue(follow(page, "cbb://track?event=Kob data&p=side&pv=services"));

        // analytics takes a line's prefix and the parts that line must contain, and an empty
        // result means no line matched.
        assertFalse(analytics("Logging event: origin=app,name=Log_in,", "log_ind_type=password").isEmpty());
        assertFalse(analytics("Logging event", "ga_screen(_sn)=services").isEmpty());
        assertFalse(analytics("Logging event: origin=app,name=Kob_data,", "side=services",
                "customerStatus=logged in", "customerId=100000003").isEmpty());
    }
}
