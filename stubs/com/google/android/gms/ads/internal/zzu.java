// Stand-in for a Mobile Ads SDK internal (the shared services), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class zzu {
    public static final zzu A = new zzu();
    public final Services g = new Services();

    public static class Services {
        public final List<List<Object>> reported = new ArrayList<>();
        public boolean flag;

        public boolean g(Object context) {
            return flag;
        }

        public void e(String name, Throwable t) {
            reported.add(Arrays.asList(name, t));
        }

        public void f(String name, Throwable t) {
            reported.add(Arrays.asList(name, t));
        }
    }
}
