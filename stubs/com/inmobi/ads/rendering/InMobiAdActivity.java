// Stand-in for InMobi's ad activity, which is not served here: it only keeps or records what it is
// given.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends Activity {
    public String lastTouch;
    public View lastView;
    public MotionEvent lastEvent;

    private static boolean touch(InMobiAdActivity activity, String name, View v, MotionEvent e) {
        activity.lastTouch = name;
        activity.lastView = v;
        activity.lastEvent = e;
        return true;
    }

    public static boolean a(InMobiAdActivity activity, View v, MotionEvent event) {
        return touch(activity, "a", v, event);
    }

    public static boolean b(InMobiAdActivity activity, View v, MotionEvent event) {
        return touch(activity, "b", v, event);
    }

    public static boolean c(InMobiAdActivity activity, View v, MotionEvent event) {
        return touch(activity, "c", v, event);
    }

    public static boolean d(InMobiAdActivity activity, View v, MotionEvent event) {
        return touch(activity, "d", v, event);
    }
}
