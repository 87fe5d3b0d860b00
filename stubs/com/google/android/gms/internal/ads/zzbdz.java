// Stand-in for a Mobile Ads SDK internal (the feature flags), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import ads.FeatureFlag;
import ads.IntFeatureFlag;

public class zzbdz {
    public static final FeatureFlag Q6 = new FeatureFlag(false);
    public static final FeatureFlag K8 = new FeatureFlag(false);
    public static final IntFeatureFlag L8 = new IntFeatureFlag(3);
    public static final g9.FeatureFlag l1 = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag z9 = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag Fa = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag X3 = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag b4 = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag q7 = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag r7 = new g9.FeatureFlag(false);
    public static final g9.FeatureFlag I7 = new g9.FeatureFlag(false);
    public static final services.FlagKey b3 = new services.FlagKey(false);
    public static final services.FlagKey ma = new services.FlagKey(false);
}
