// Stand-in for a Mobile Ads SDK internal (an ad click listener), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.internal.client;

public interface zza {
}
