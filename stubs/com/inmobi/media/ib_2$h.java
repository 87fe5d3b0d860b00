// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran and with what arguments.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ib_2$h {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a(JsResult result, DialogInterface dialogInterface, int which) {
        calls.add(Arrays.asList("a", result, dialogInterface, which));
    }

    public static void b(JsResult result, DialogInterface dialogInterface, int which) {
        calls.add(Arrays.asList("b", result, dialogInterface, which));
    }

    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialogInterface, int which) {
        calls.add(Arrays.asList("a", callback, origin, dialogInterface, which));
    }

    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialogInterface, int which) {
        calls.add(Arrays.asList("b", callback, origin, dialogInterface, which));
    }
}
