/*
 * Callbacks the dashboard's notification list uses to open a notification, a URL, the balance or a
 * banner, show a toast or summary, or clear notifications.
 */
package com.rensarel.self_service.ui.dashboard;

import com.rensarel.self_service.model.banner.Banner;
import com.rensarel.self_service.ws.billing.Notification;

public interface NotificationActions {
    void openNotification(Notification notification);

    void openUrl(String url);

    void openBalance();

    void openBanner(Banner banner);

    void showToast(String message);

    void showSummary(Banner banner);

    void clearNotifications();
}
