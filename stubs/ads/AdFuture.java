// Stand-in for a Mobile Ads SDK internal (a future), which is not served here: it only keeps or
// records what it is given.
package ads;

public class AdFuture {
    public final Object value;

    public AdFuture(Object value) {
        this.value = value;
    }
}
