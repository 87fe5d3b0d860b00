// Stand-in for a Mobile Ads SDK internal (an ad's event listeners), which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzdee {
    public final List<Object> events = new ArrayList<>();

    public void O0(Object event) {
        events.add(event);
    }
}
