/*
 * Unrelated static helpers for dispatch lookup, string-length arithmetic, parcel reading, string
 * building, single-entry maps and tagged messages; none of them keep state.
 */
package app.utils;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzazq;
import com.google.android.gms.internal.ads.zzfe;

import dispatch.Registry;
import dispatch.Slot;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import callbacks.Callback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Map;

public final class MiscUtils {

  public static Object collectMain(Registry registry, Callback callback) {
    // Resolves the Main slot of registry with the callback and returns the result untyped.
    return registry.resolve(Slot.Main, callback);
  }

  public static int lengthPlus(String text, int extra) {
    // String.valueOf turns null into "null", so a null text counts as length 4: null with extra 2
    // gives 6.
    return String.valueOf(text).length() + extra;
  }

  public static int lengthMinus(String text, String message, int amount) {
    // Unlike lengthPlus, a null text throws with message; the result is negative when amount
    // exceeds the length.
    Intrinsics.checkNotNull(text, message);
    return text.length() - amount;
  }

  public static IObjectWrapper readWrapperChecked(Parcel source, Parcel reply) {
    // The binder is read from source before the reply parcel is passed to zzazq.b.
    IObjectWrapper wrapper = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(source.readStrongBinder());
    zzazq.b(reply);
    return wrapper;
  }

  public static String appendDateAndChar(StringBuilder builder, Date date, char suffix) {
    builder.append(date);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendMapAndChar(StringBuilder builder, Map map, char suffix) {
    builder.append(map);
    builder.append(suffix);
    return builder.toString();
  }

  public static Map toMap(String key, Map value) {
    // Kotlin's mapOf with one pair gives a read-only map with a single entry.
    Map result = MapsKt.mapOf(new Pair<>(key, value));
    return result;
  }

  public static void checkConcat(String prefix, int value, String tag) {
    // The message is prefix followed by value, so "count=" and 3 give "count=3".
    zzfe.e(tag, prefix + value);
  }
}
