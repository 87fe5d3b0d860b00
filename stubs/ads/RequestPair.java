// Stand-in for a Mobile Ads SDK internal (a request of two parts), which is not served here: it
// only keeps or records what it is given.
package ads;

import com.google.android.gms.internal.ads.zzfir;

public class RequestPair extends zzfir {
    public final Object first;
    public final Object second;

    public RequestPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
