// Stand-in for Firebase Database's ktx snapshot listener, which is not served here: it only keeps
// or records what it is given.
package com.google.firebase.database.ktx;

import com.google.firebase.database.DataSnapshot;

import kotlinx.coroutines.channels.ProducerScope;

public class DatabaseKt$snapshots$1$listener$1 {
    public static Object[] lastCall;

    public static void a(ProducerScope scope, DataSnapshot snapshot) {
        lastCall = new Object[] {"a", scope, snapshot};
    }
}
