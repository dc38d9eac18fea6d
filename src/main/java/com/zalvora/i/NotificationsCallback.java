/*
 * Receives the parsed notification list that NotificationReceiver delivers.
 */
package com.zalvora.i;

import com.zalvora.g.Notification;

import java.util.ArrayList;

public interface NotificationsCallback {
    void onNotifications(ArrayList<Notification> notifications);
}
