// Stand-in for a Mobile Ads SDK internal (a component's module), which is not served here: it only
// keeps or records what it is given.
package g9;

public class ChannelConfig {
}
