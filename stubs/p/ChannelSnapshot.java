// Stand-in for a Mobile Ads SDK internal (a built component), which is not served here: it only
// keeps or records what it is given.
package p;

import g9.ChannelConfig;
import g9.ChannelStore;

public class ChannelSnapshot {
    public final ChannelConfig config;
    public final ChannelStore store;
    public final Long time;
    public final String name;

    public ChannelSnapshot(ChannelConfig config, ChannelStore store, Long time, String name) {
        this.config = config;
        this.store = store;
        this.time = time;
        this.name = name;
    }
}
