// Stand-in for a Mobile Ads SDK internal (a javascript session and its event handlers), which is
// not served here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.AbstractMap;
import java.util.HashSet;

public class zzbpe extends zzbpd {
    public final Engine a = new Engine();
    public final HashSet<AbstractMap.SimpleEntry> b = new HashSet<>();

    public static class Engine {
        public final HashSet<String> unregistered = new HashSet<>();

        public void f0(String name, zzbky handler) {
            unregistered.add(name);
        }
    }
}
