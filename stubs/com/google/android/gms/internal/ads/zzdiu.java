// Stand-in for a Mobile Ads SDK internal (an ad shower), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzdiu {
    void a(boolean enabled, Context context, zzczd eventListener);
}
