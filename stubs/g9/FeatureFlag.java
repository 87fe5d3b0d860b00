// Stand-in for a Mobile Ads SDK internal (a feature flag), which is not served here: it only keeps
// or records what it is given.
package g9;

public class FeatureFlag extends ads.FeatureFlag {
    public FeatureFlag(Object value) {
        super(value);
    }
}
