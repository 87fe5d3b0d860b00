/*
 * Computes intrinsic sizes by running a layout Modifier's measure against a wrapped measurable,
 * alongside small arithmetic, hashing, string and Compose-setup helpers. Each intrinsic method
 * null-checks its three inputs, wraps the measurable in an IntrinsicWrapper with two flags and
 * packs constraints that fix one axis from the given size. It then measures inside an
 * IntrinsicsMeasureScope carrying the scope's layout direction and reads back one dimension of the
 * result. The four intrinsic methods differ only in those flags, which axis is fixed and which
 * dimension is read.
 */
package app.utils;

import androidx.compose.ui.platform.ViewConfiguration;

import com.inmobi.media.b2_2;
import com.inmobi.media.p5_2;

import androidx.compose.runtime.Composer;
import runtime.StateHolder;

import layouts.Layouts;

import geometry.Constraints;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import measuring.IntrinsicWrapper;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import measuring.Modifier;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;

public final class LayoutUtils {

  public static int maxIntrinsicHeight(
      Modifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
    // "<this>" is the name Kotlin gives an extension receiver, so a failure message points at the
    // scope.
    Intrinsics.checkNotNullParameter(scope, "<this>");
    Intrinsics.checkNotNullParameter(measurable, "measurable");
    Intrinsics.checkNotNullParameter(modifier, "modifier");
    // Methods that read the height pass 2 as the second wrapper flag and those that read the width
    // pass 1; the maxIntrinsic methods pass 2 as the first flag and the minIntrinsic methods pass
    // 1.
    IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, 2, 2);
    // The given width goes in the first slot and zero in the second, and the height of the
    // measured result is returned.
    long constraints = Constraints.pack(width, 0, 13);
    return modifier.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrapper, constraints).getHeight();
  }

  public static int maxIntrinsicWidth(
      Modifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
    Intrinsics.checkNotNullParameter(scope, "<this>");
    Intrinsics.checkNotNullParameter(measurable, "measurable");
    Intrinsics.checkNotNullParameter(modifier, "modifier");
    IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, 2, 1);
    // Mirrors the height case: zero goes first, the given height second, and the width of the
    // measured result is returned.
    long constraints = Constraints.pack(0, height, 7);
    return modifier.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrapper, constraints).getWidth();
  }

  public static int minIntrinsicHeight(
      Modifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
    Intrinsics.checkNotNullParameter(scope, "<this>");
    Intrinsics.checkNotNullParameter(measurable, "measurable");
    Intrinsics.checkNotNullParameter(modifier, "modifier");
    IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, 1, 2);
    long constraints = Constraints.pack(width, 0, 13);
    return modifier.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrapper, constraints).getHeight();
  }

  public static int minIntrinsicWidth(
      Modifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
    Intrinsics.checkNotNullParameter(scope, "<this>");
    Intrinsics.checkNotNullParameter(measurable, "measurable");
    Intrinsics.checkNotNullParameter(modifier, "modifier");
    IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, 1, 1);
    long constraints = Constraints.pack(0, height, 7);
    return modifier.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrapper, constraints).getWidth();
  }

  public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
    // Multiplies before the integer division, so value 7, numerator 3, denominator 2 and offset 1
    // give 21 / 2 = 10, plus 1 = 11. A zero denominator throws ArithmeticException, and a large
    // product can overflow before the division.
    return value * numerator / denominator + offset;
  }

  public static int hashMap(Map map, int offset, int factor) {
    return (map.hashCode() + offset) * factor;
  }

  public static StateHolder createHolder(
      Composer writer, ViewConfiguration platformScope, Function2 node, Composer heldWriter) {
    // The node is attached to writer and reusing is enabled on writer, but the returned holder
    // wraps heldWriter, which may be a different composer.
    Layouts.attach(writer, platformScope, node);
    writer.enableReusing();
    return new StateHolder<>(heldWriter);
  }

  public static String substringRange(int start, int length, String text, int from) {
    // The slice starts at from, not start, and ends at start + length: "abcdef" with start 2,
    // length 3 and from 1 yields subSequence(1, 5) = "bcde". An end past the text or before from
    // throws IndexOutOfBoundsException.
    return text.subSequence(from, length + start).toString();
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  /**
   * Mutates builder and returns its whole contents.
   */
  public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static void reportError(JSONException error, p5_2 reporter) {
    // Wraps the exception in a b2_2 and passes it to the reporter's a method.
    reporter.a(new b2_2(error));
  }

  public static String stateName(int state) {
    // Accepts codes 1 to 3 only; anything else throws NullPointerException.
    if (state == 1) {
      return "UNKNOWN";
    } else if (state == 2) {
      return "NOT_REQUIRED";
    } else if (state == 3) {
      return "REQUIRED";
    } else {
      throw null;
    }
  }
}
