// Stand-in for a Mobile Ads SDK internal (an overlay event), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzfvc {
    public final int code;
    public final String text;

    public zzfvc(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int a() {
        return code;
    }

    public String b() {
        return text;
    }
}
