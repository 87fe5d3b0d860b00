// Stand-in for a Mobile Ads SDK internal (a feature flag with its value), which is not served here:
// it only keeps or records what it is given.
package ads;

public class FeatureFlag {
    public Object value;

    public FeatureFlag(Object value) {
        this.value = value;
    }
}
