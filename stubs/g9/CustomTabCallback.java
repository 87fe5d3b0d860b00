// Stand-in for a Mobile Ads SDK internal (a custom tab's listener), which is not served here: it
// only keeps or records what it is given.
package g9;

import com.google.android.gms.ads.internal.overlay.zzy;
import com.google.android.gms.internal.ads.zzblk;

public class CustomTabCallback implements zzy {
    public final zzblk handler;

    public CustomTabCallback(zzblk handler) {
        this.handler = handler;
    }
}
