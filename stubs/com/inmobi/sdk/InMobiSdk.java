// Stand-in for InMobi's SDK entry point, which is not served here: it only keeps or records what it
// is given.
package com.inmobi.sdk;

public class InMobiSdk {
    public static Object[] lastCall;

    public static void c(SdkInitializationListener listener, String error) {
        lastCall = new Object[] {"c", listener, error};
    }
}
