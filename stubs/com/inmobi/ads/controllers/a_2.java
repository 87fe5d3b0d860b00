// Stand-in for an InMobi SDK internal (an ad controller), which is not served here: it only keeps
// or records what it is given.
package com.inmobi.ads.controllers;

import org.json.JSONObject;

public class a_2 {
    public static Object[] lastCall;

    public static void a(a_2 controller, JSONObject json) {
        lastCall = new Object[] {"a", controller, json};
    }
}
