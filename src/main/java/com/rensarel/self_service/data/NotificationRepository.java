/*
 * Passes notification requests straight to the api field, which the no-argument constructor never
 * assigns, so it must be set before getNotifications is called.
 */
package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.Notification;

import io.reactivex.Single;

import java.util.List;

public class NotificationRepository {


    CbbServiceApi api;

    NotificationRepository() {

    }

    public Single<List<Notification>> getNotifications() {
        return api.getNotifications();
    }
}
