// Stand-in for a Mobile Ads SDK internal (an overlay's listener), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.internal.overlay;

public interface zzy {
}
