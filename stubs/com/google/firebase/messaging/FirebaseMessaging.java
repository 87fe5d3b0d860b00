// Stand-in for Firebase Messaging, which is not served here: it only keeps or records what it is
// given.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public static Object[] lastCall;

    public static void i(FirebaseMessaging messaging, TaskCompletionSource source) {
        lastCall = new Object[] {"i", messaging, source};
    }
}
