// Stand-in for a Mobile Ads SDK internal (a seek map), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.internal.ads;

public class zzaef {
}
