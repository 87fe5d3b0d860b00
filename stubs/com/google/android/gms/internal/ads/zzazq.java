// Stand-in for the Mobile Ads SDK's internal parcel helper (com.google.android.gms.internal.ads), not served.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class zzazq {
  public static final List<Parcel> parcels = new ArrayList<>();

  public static void b(Parcel parcel) {
    parcels.add(parcel);
  }
}
