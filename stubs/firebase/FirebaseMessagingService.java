/*
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
 * (not on the class path). A plain Service: a run or test hands a message or a token to
 * onMessageReceived / onNewToken itself; nothing is received from a server.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
