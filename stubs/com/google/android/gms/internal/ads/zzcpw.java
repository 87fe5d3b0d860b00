// Stand-in for a Mobile Ads SDK internal, which is not served here: it only keeps or records what
// it is given.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public class zzcpw {
    public Object a;
    public Object e;
    public final Config f = new Config();
    public final Builder g = new Builder();
    public final Sink h = new Sink();

    public static class Config {
        public Object c;
    }

    public static class Builder {
        public List<Object> b(Object e, Config f, boolean flag, String s, String value, Object c) {
            return Arrays.asList(e, f, flag, s, value, c);
        }
    }

    public static class Sink {
        public int kind;
        public List<Object> list;

        public void c(int kind, List<Object> list) {
            this.kind = kind;
            this.list = list;
        }
    }
}
