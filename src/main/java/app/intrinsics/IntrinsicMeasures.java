/*
 * Static helpers for a layout layer and the code around it. The four intrinsic functions share one
 * pattern: each child measurable is wrapped in an IntrinsicWrapper built with a min-or-max code
 * and a width-or-height code, and the policy runs an ordinary measure pass over those wrappers
 * inside an IntrinsicsMeasureScope made from the caller's scope and layout direction. One
 * dimension of the result is then returned. The other methods stand alone: modifier combining,
 * small builders, an int-based null check, int-to-name and int-to-boolean mappings, and a rethrow
 * helper that the JSON builder uses.
 */
package app.intrinsics;

import com.google.android.gms.internal.ads.zzdvm;
import com.inmobi.media.b2_2;
import com.inmobi.media.p5_2;

import app.utils.LayoutUtils;

import geometry.Constraints;

import services.StringWrapper;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import layout.MeasurePolicy;

import org.json.JSONObject;

import kotlinx.coroutines.Dispatchers;

import runner.TaskRunner;

import checks.Intrinsics;

import measuring.IntrinsicWrapper;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class IntrinsicMeasures {
    public static Modifier combine(Modifier current, Modifier next) {
        Intrinsics.checkNotNullParameter(next, "other");
        // Combining with Modifier.Companion, the empty modifier, returns current as is, so no
        // CombinedModifier node is added for it; only next is checked this way, so an empty
        // current is still wrapped.
        return next == Modifier.Companion ? current : new CombinedModifier(current, next);
    }

    public static StringWrapper create(zzdvm zzdvm, String string) {
        StringWrapper stringWrapper = new StringWrapper(string);
        return stringWrapper;
    }

    public static StringBuilder builderOf(char first) {
        // builderOf('x') yields a builder already holding "x", ready for further appends.
        return new StringBuilder().append(first);
    }

    /**
     * Builds an object of the form {key: value}; JSONObject.put declares the checked
     * JSONException, which is rethrown unchanged through sneakyThrow, so callers need no try block
     * or throws clause.
     */
    public static JSONObject singleEntryJson(String key, int value) {
        try {
            var jsonObject = new JSONObject();
            jsonObject.put(key, value);
            return jsonObject;
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends here.
            throw sneakyThrow(e);
        }
    }

    /**
     * Each child is wrapped so a real measure pass yields its max intrinsic width for the height;
     * the policy's resulting width is the answer.
     */
    public static int maxIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // One wrapper per child, in the same order as measurables; each element must be a
        // Measurable or the cast below throws ClassCastException.
        ArrayList wrappers = new ArrayList(measurables.size());
        for (Object measurable : measurables) {
            // max, width
            wrappers.add(new IntrinsicWrapper((Measurable) measurable, 2, 1));
        }
        // Height is fixed at height and width left open, so the reported width is what the policy picks
        // under that height.
        return policy.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrappers, Constraints.pack(0, height, 7)).getWidth();
    }

    /**
     * Width is fixed at width and height left open; the result is the height the policy reports for
     * that width.
     */
    public static int minIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList wrappers = new ArrayList(measurables.size());
        for (Object measurable : measurables) {
            // min, height
            wrappers.add(new IntrinsicWrapper((Measurable) measurable, 1, 2));
        }
        // The scope handed to the policy keeps the caller's layout direction, so a
        // direction-dependent policy answers as it would for that direction; only getHeight of the
        // result is used.
        return policy.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrappers, Constraints.pack(width, 0, 13)).getHeight();
    }

    /**
     * Uses the same scope and constraints as minIntrinsicHeight; only the first wrapper code
     * differs (2 instead of 1), so any difference between the two answers comes from what the
     * children report through their wrappers.
     */
    public static int maxIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList wrappers = new ArrayList(measurables.size());
        for (Object measurable : measurables) {
            // max, height
            wrappers.add(new IntrinsicWrapper((Measurable) measurable, 2, 2));
        }
        return policy.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrappers, Constraints.pack(width, 0, 13)).getHeight();
    }

    /**
     * Counterpart of maxIntrinsicWidth, with identical constraints and width readout; the wrappers
     * get code 1 in the first position instead of 2.
     */
    public static int minIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList wrappers = new ArrayList(measurables.size());
        for (Object measurable : measurables) {
            // min, width
            wrappers.add(new IntrinsicWrapper((Measurable) measurable, 1, 1));
        }
        return policy.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrappers, Constraints.pack(0, height, 7)).getWidth();
    }

    public static void reportFailure(Exception exception, p5_2 listener) {
        // The exception is wrapped in a new b2_2 and passed to the listener's a; nothing is thrown
        // here.
        listener.a(new b2_2(exception));
    }

    public static Object runOnDefault(TaskRunner runner, Function2 block, Continuation continuation) {
        // The continuation is forwarded as is, making this the Java-facing form of a suspending
        // call that runs block on the Default dispatcher; whatever runner.withContext returns is
        // passed back unchanged.
        return runner.withContext(Dispatchers.getDefault(), block, continuation);
    }

    /**
     * Treats 0 as the missing case: checkNotNull(0, "id") first logs through
     * Intrinsics.logNullCheck, then throws NullPointerException with the message "id must not be
     * null"; any nonzero value returns without effect.
     */
    public static void checkNotNull(int value, String name) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(LayoutUtils.concatStrings(name, " must not be null"));
            Intrinsics.logNullCheck(Intrinsics.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Codes 1 to 3 map to names; every other code, 0 included, returns the four-letter string
     * "null", never a null reference.
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "Measuring";
        }
        if (state == 2) {
            return "LayingOut";
        }
        if (state == 3) {
            return "Idle";
        }
        return "null";
    }

    /**
     * Codes 1 and 3 give true, 2 and 4 give false; any other code reaches throw null, which in
     * Java throws a NullPointerException.
     */
    public static boolean isFlagSet(int flag) {
        if (flag == 1) {
            return true;
        }
        if (flag == 2) {
            return false;
        }
        if (flag == 3) {
            return true;
        }
        if (flag == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Codes 1 and 2 give true, 3 and 4 give false; any other code throws NullPointerException
     * through throw null, as in isFlagSet.
     */
    public static boolean isResolved(int state) {
        if (state == 1) {
            return true;
        }
        if (state == 2) {
            return true;
        }
        if (state == 3) {
            return false;
        }
        if (state == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Codes 1 to 5 map to names; outside that range the result is the string "null".
     */
    public static String modeName(int mode) {
        if (mode == 1) {
            return "NORMAL";
        }
        if (mode == 2) {
            return "ALWAYS";
        }
        if (mode == 3) {
            return "NEVER";
        }
        if (mode == 4) {
            return "NOT_NEGATIVE";
        }
        if (mode == 5) {
            return "EXCEEDS_PAD";
        }
        return "null";
    }

    /**
     * Codes 1 to 4 map to names, so resultName(3) is "FATAL_ERROR" and resultName(0) is "null".
     */
    public static String resultName(int result) {
        if (result == 1) {
            return "OK";
        }
        if (result == 2) {
            return "TRANSIENT_ERROR";
        }
        if (result == 3) {
            return "FATAL_ERROR";
        }
        if (result == 4) {
            return "INVALID_PAYLOAD";
        }
        return "null";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original Throwable is thrown unwrapped and the declared return value is never
        // produced.
        throw (T) thrown;
    }
}
