// Stand-in for a Mobile Ads SDK internal (an async intent's listener), which is not served here: it
// only keeps or records what it is given.
package g9;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzy;

import java.util.HashMap;
import java.util.Map;

public class IntentAsyncCallback implements zzy {
    public final boolean notifyClick;
    public final zza adView;
    public final HashMap result;
    public final Map map;

    public IntentAsyncCallback(boolean notifyClick, zza adView, HashMap result, Map map) {
        this.notifyClick = notifyClick;
        this.adView = adView;
        this.result = result;
        this.map = map;
    }
}
