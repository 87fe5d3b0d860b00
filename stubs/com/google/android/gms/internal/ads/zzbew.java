// Stand-in for a Mobile Ads SDK internal (the custom tab support check), which is not served here:
// it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbew {
    public static boolean supported;

    public static boolean a(Context context) {
        return supported;
    }
}
