// Stand-in for a Mobile Ads SDK internal (the CSI url builder's factory), which is not served here:
// it only keeps or records what it is given.
package com.google.android.gms.ads.nonagon.util.logging.csi;

public class CsiUrlBuilder_Factory {
}
