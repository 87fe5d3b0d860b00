// Stand-in for an InMobi SDK internal (an ad controller), which is not served here: it only keeps
// or records what it is given.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class b_2 {
    public static Object[] lastCall;

    public static void a(b_2 controller, AdMetaInfo info) {
        lastCall = new Object[] {"a", controller, info};
    }
}
