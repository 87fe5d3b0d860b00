// Stand-in for Play Games v2's internal holder of the current activity, which is not served here.
package com.google.android.gms.games.internal;

import android.app.Activity;

public final class zzg {
    public final Activity b;

    public zzg(Activity activity) {
        this.b = activity;
    }

    /** The current activity, or null when there is none. */
    public Activity a() {
        return b;
    }
}
