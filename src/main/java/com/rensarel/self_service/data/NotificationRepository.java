package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.Notification;

import e.b.u;

import java.util.List;

public class NotificationRepository {


    /**
     * Set from outside. It must be assigned before getNotifications is called.
     */
    CbbServiceApi api;

    NotificationRepository() {

    }

    public u<List<Notification>> getNotifications() {
        return api.getNotifications();
    }
}
