// Stand-in for a Mobile Ads SDK internal (a report sink), which is not served here: it only keeps
// or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzdum {
    public final List<Object> reported = new ArrayList<>();
}
