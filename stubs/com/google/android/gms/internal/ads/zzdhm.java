// Stand-in for a Mobile Ads SDK internal (an ad's delegates), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzdhm {
    public final Clicks clicks = new Clicks();
    public final Views views = new Views();
    public final zzdee events = new zzdee();

    public static class Clicks {
        public boolean called;

        public void e() {
            called = true;
        }
    }

    public static class Views {
        public boolean called;

        public void zza() {
            called = true;
        }
    }

    public Clicks a() {
        return clicks;
    }

    public Views b() {
        return views;
    }

    public zzdee c() {
        return events;
    }
}
