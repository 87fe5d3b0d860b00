// Stand-in for a Mobile Ads SDK internal (the overlay service's client), which is not served here:
// it only keeps or records what it is given.
package services;

import com.google.android.gms.internal.ads.zzfvr;

import java.util.ArrayList;
import java.util.List;

public class ReviewManager {
    public static final Logger logger = new Logger();
    public zzfvr store;

    public static class Logger {
        public final List<String> messages = new ArrayList<>();

        public void log(String format, Object... args) {
            messages.add(String.format(format, args));
        }
    }
}
