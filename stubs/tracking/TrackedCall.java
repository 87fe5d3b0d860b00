// Stand-in for a Mobile Ads SDK internal (a tracked call), which is not served here: it only keeps
// or records what it is given.
package tracking;

public class TrackedCall {
}
