/*
 * Small static helpers for hash combining, string building, Compose remembered values, null checks
 * and a layout-mode label. None of them keep state, so they can be called in any order.
 */
package app.utils;

import accumulators.Accumulator;

import arrays.ArrayFactory;

import kotlin.jvm.internal.Intrinsics;

import io.getstream.chat.android.client.models.User;

import java.util.HashMap;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

import androidx.collection.SparseArrayCompat;

public final class CommonUtils {

  /**
   * Returns whatever ArrayFactory builds for a size argument of 18; no values are filled in here.
   */
  public static int[] intValues() {
    return ArrayFactory.create(18);
  }

  /**
   * Folds the user's hash into a running value: hashCode 5, offset 0 and factor 31 give (5 + 0) *
   * 31 = 155. A null user throws NullPointerException, and int overflow wraps silently.
   */
  public static int hashUser(User user, int offset, int factor) {
    return (user.hashCode() + offset) * factor;
  }

  public static String appendChar(String text, char suffix) {
    return text + suffix;
  }

  /**
   * Mutates the caller's builder and returns its whole contents, not only the two values appended.
   */
  public static String appendBoolAndChar(StringBuilder builder, boolean value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder concatStringIntString(String prefix, int value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  /**
   * The new Accumulator goes into the composer's remembered-value slot before it is returned, so
   * the caller and the composition hold the same instance.
   */
  public static Accumulator createFilled(Composer writer) {
    Accumulator accumulator = new Accumulator();
    writer.updateRememberedValue(accumulator);
    return accumulator;
  }

  public static void putFourEntries(
      int firstValue, HashMap map, String firstKey, int secondValue, String secondKey,
      int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
    // Keys are put in argument order, so if two keys are equal the later value wins; the ints are
    // boxed into the raw map.
    map.put(firstKey, firstValue);
    map.put(secondKey, secondValue);
    map.put(thirdKey, thirdValue);
    map.put(fourthKey, fourthValue);
  }

  /**
   * The checks run in the order sink, scope, source, and the first null throws with its paired
   * name.
   */
  public static void requireNonNulls(
      FlowCollector sink, String sinkName, CoroutineScope scope, String scopeName, Flow source, String sourceName) {
    Intrinsics.checkNotNullParameter(sink, sinkName);
    Intrinsics.checkNotNullParameter(scope, scopeName);
    Intrinsics.checkNotNullParameter(source, sourceName);
  }

  public static boolean requireBoolean(SparseArrayCompat<Boolean> source, int key, String message) {
    // SparseArrayCompat.get yields null for an absent key, which the check turns into an exception
    // carrying message before the unboxing return.
    Boolean value = source.get(key);
    Intrinsics.checkNotNull(value, message);
    return value;
  }

  /**
   * Codes 1 to 4 map to labels; any other code returns the four-letter text "null", not a null
   * reference.
   */
  public static String layoutModeName(int mode) {
    if (mode == 1) {
      return "FIXED";
    } else if (mode == 2) {
      return "WRAP_CONTENT";
    } else if (mode == 3) {
      return "MATCH_CONSTRAINT";
    } else if (mode == 4) {
      return "MATCH_PARENT";
    } else {
      return "null";
    }
  }
}
