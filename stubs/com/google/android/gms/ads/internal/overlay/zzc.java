// Stand-in for a Mobile Ads SDK internal (an ad launcher intent's parcel), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

import com.google.android.gms.dynamic.ObjectWrapper;

public class zzc {
    public final String intentAction;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String className;
    public final String flags;
    public final String extras;
    public final Intent intent;
    public final Object listener;

    public zzc(String intentAction, String url, String mimeType, String packageName,
            String className, String flags, String extras, Intent intent, ObjectWrapper listener,
            boolean isLocal) {
        this.intentAction = intentAction;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.className = className;
        this.flags = flags;
        this.extras = extras;
        this.intent = intent;
        this.listener = listener;
    }

    public zzc(String intentAction, String url, String mimeType, String packageName,
            String className, String flags, String extras, zzy listener) {
        this(intentAction, url, mimeType, packageName, className, flags, extras, null, null, false);
    }

    public zzc(Intent intent, zzy listener) {
        this(null, null, null, null, null, null, null, intent, null, false);
    }
}
