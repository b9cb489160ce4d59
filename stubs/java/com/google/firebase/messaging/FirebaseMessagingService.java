// Stand-in for firebase-messaging's FirebaseMessagingService (no registry here serves firebase-messaging): a plain
// Service whose two callbacks the app overrides. Nothing delivers pushes here; a test calls the callbacks itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
