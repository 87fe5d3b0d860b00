// Stand-in for a Mobile Ads SDK internal (an ad configuration), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzffn {
    public int Y;
    public boolean i0;
}
