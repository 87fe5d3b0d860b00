// Stand-in for a Mobile Ads SDK internal (an overlay request), which is not served here: it only
// keeps or records what it is given.
package services;

public class ReviewRequest {
}
