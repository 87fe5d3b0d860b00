// Stand-in for InMobi's unified id service, which is not served here and is not rebuilt: its
// static call records that it ran.
package com.inmobi.unifiedId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InMobiUnifiedIdService {
    /** Each call: the method's name. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a() {
        calls.add(Arrays.asList("a"));
    }
}
