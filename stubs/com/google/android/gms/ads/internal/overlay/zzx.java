// Stand-in for a Mobile Ads SDK internal (an overlay's state and event sink), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.ads.internal.overlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class zzx {
    public String a;
    public Object b;
    public boolean e;
    public final List<List<Object>> events = new ArrayList<>();

    public void a(String name, Map map) {
        events.add(Arrays.asList(name, map));
    }
}
