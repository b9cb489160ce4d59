// Stand-in for firebase-messaging's RemoteMessage (no registry here serves firebase-messaging): a push message with
// an optional notification part (title and body), the only members the app reads.
package com.google.firebase.messaging;

public final class RemoteMessage {
    private final Notification notification;

    /**
     * Here the message is built straight from a Notification, while the library's RemoteMessage is
     * built from a Bundle.
     */
    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
