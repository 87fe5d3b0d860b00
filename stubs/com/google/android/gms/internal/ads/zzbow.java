// Stand-in for a Mobile Ads SDK internal (a JS engine reference), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzbow extends zzccd {
    public final Reference d = new Reference();
    public String failureName;
    public Throwable failure;

    public void b(String name, Throwable t) {
        failureName = name;
        failure = t;
    }

    public static class Reference {
        public boolean released;

        public void g() {
            released = true;
        }
    }
}
