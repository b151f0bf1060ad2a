// Stand-in for the host framework's notification: a message id with its bundle, sent to every receiver of that id.
package cn.ninegame.genericframework.basic;

import android.os.Bundle;

public class Notification {
    public String messageId;
    public Bundle bundleData;

    public static Notification create(String id, Bundle bundle) {
        Notification notification = new Notification();
        notification.messageId = id;
        notification.bundleData = bundle;
        return notification;
    }
}
