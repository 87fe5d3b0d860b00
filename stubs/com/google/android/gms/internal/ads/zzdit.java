// Stand-in for a Mobile Ads SDK internal (a show failure), which is not served here: it only keeps
// or records what it is given.
package com.google.android.gms.internal.ads;

public class zzdit extends Exception {
    public zzdit(Throwable cause) {
        super(cause);
    }

    public zzdit(String message) {
        super(message);
    }
}
