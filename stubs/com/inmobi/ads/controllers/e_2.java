// Stand-in for an InMobi SDK internal (an ad controller), which is not served here: it only keeps
// or records what it is given.
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.zc_2;

public class e_2 {
    public static Object[] lastCall;

    public static void o(e_2 controller, zc_2 value) {
        lastCall = new Object[] {"o", controller, value};
    }

    public static void q(e_2 controller, InMobiAdRequestStatus status) {
        lastCall = new Object[] {"q", controller, status};
    }

    public static void k(e_2 controller, String value) {
        lastCall = new Object[] {"k", controller, value};
    }
}
