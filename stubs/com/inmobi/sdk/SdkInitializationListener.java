// Stand-in for InMobi's SDK initialization listener, which is not served here: it only keeps or
// records what it is given.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
