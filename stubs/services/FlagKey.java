// Stand-in for a Mobile Ads SDK internal (a feature flag), which is not served here: it only keeps
// or records what it is given.
package services;

public class FlagKey extends ads.FeatureFlag {
    public FlagKey(Object value) {
        super(value);
    }
}
