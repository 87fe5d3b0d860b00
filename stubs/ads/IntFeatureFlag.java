// Stand-in for a Mobile Ads SDK internal (an int feature flag), which is not served here: it only
// keeps or records what it is given.
package ads;

public class IntFeatureFlag extends FeatureFlag {
    public IntFeatureFlag(int value) {
        super(value);
    }
}
