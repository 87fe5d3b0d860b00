// Stand-in for an InMobi SDK internal (an ad view), which is not served here: it only keeps or
// records what it is given.
package com.inmobi.media;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class s3 extends View {
    public String lastTouch;
    public View lastView;
    public MotionEvent lastEvent;

    public s3(Context context) {
        super(context);
    }

    private static boolean touch(s3 view, String name, View v, MotionEvent event) {
        view.lastTouch = name;
        view.lastView = v;
        view.lastEvent = event;
        return true;
    }

    public static boolean a(s3 view, View v, MotionEvent event) {
        return touch(view, "a", v, event);
    }

    public static boolean b(s3 view, View v, MotionEvent event) {
        return touch(view, "b", v, event);
    }

    public static boolean c(s3 view, View v, MotionEvent event) {
        return touch(view, "c", v, event);
    }

    public static boolean d(s3 view, View v, MotionEvent event) {
        return touch(view, "d", v, event);
    }
}
