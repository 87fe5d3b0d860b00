// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads), not served: the factory handed to the wrapper's creation.
package com.google.android.gms.internal.ads;

public class zzdvm {
}
