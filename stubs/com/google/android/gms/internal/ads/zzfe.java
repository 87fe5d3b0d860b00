// Stand-in for the Mobile Ads SDK's internal logger (com.google.android.gms.internal.ads), not served.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class zzfe {
  public static final List<String> errors = new ArrayList<>();

  public static void e(String tag, String message) {
    errors.add(tag + ": " + message);
  }
}
