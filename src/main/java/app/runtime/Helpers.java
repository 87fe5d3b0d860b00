/*
 * Unrelated static helpers with no shared state, each usable on its own in any order. They build a
 * tagged Firebase field descriptor, assemble strings, add a Compose layout weight, translate small
 * integer codes into a long or a label, and supply the coroutine exception handler list as an
 * iterator.
 */
package app.runtime;

import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.CoroutineExceptionHandler;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class Helpers {
    public static FieldDescriptor buildTaggedField(int tagId, FieldDescriptor.Builder builder) {
        // The tag is attached as an AtProtobuf property on the caller's builder. The builder is
        // changed as well as used to build the returned descriptor.
        builder.withProperty(AtProtobuf.builder().tag(tagId).build());
        return builder.build();
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        // Appends after whatever the builder already holds, so earlier content stays in the
        // result: a builder holding "a", with 7 and "b", gives "a7b".
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * message is only passed to the check on value. The returned builder starts with text alone.
     */
    public static StringBuilder checkedBuilder(String value, String message, String text) {
        Intrinsics.checkNotNull(value, message);
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    public static Modifier addWeight(Modifier modifier, float weight) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        // The negated test also rejects NaN, because NaN > 0 is false. A weight of 0 or -1 throws
        // as well.
        if (!(weight > 0.0f)) {
            throw new IllegalArgumentException(("invalid weight " + weight + "; must be greater than zero").toString());
        }
        Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
        // The second argument is the fill flag, passed as true.
        return modifier.then(new LayoutWeightElement(weight, true));
    }

    public static long codeToLong(int code) {
        // Maps codes 1 to 5 onto 0 to 4, so 3 gives 2. Any other code reaches throw null, which
        // raises NullPointerException.
        if (code == 1) {
            return 0L;
        }
        if (code == 2) {
            return 1L;
        }
        if (code == 3) {
            return 2L;
        }
        if (code == 4) {
            return 3L;
        }
        if (code == 5) {
            return 4L;
        }
        throw null;
    }

    public static Iterator loadProviders() {
        try {
            // The list holds a single AndroidExceptionPreHandler. Any failure while creating it is
            // rethrown as ServiceConfigurationError, keeping its message and cause.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable throwable) {
            Throwable th = throwable;
            ServiceConfigurationError serviceConfigurationError = new ServiceConfigurationError(th.getMessage(), th);
            throw serviceConfigurationError;
        }
    }

    public static String describeTimeType(int type) {
        if (type == 1) {
            return "UTC";
        }
        if (type == 2) {
            return "WALL";
        }
        if (type == 3) {
            return "STANDARD";
        }
        // Unknown types return the four-letter text "null", not a null reference, so callers
        // always get a non-null string.
        return "null";
    }
}
