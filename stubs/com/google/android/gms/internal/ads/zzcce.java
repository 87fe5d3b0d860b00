// Stand-in for a Mobile Ads SDK internal (a settable future), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzcce extends CompletableFuture<Object> {
    public boolean c(Throwable t) {
        return completeExceptionally(t);
    }
}
