// Stand-in for Firebase Performance's device cache, which is not served here: it only keeps or
// records what it is given.
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static Object[] lastCall;

    public static void a(DeviceCacheManager manager, Context context) {
        lastCall = new Object[] {"a", manager, context};
    }
}
