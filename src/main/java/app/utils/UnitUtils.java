/*
 * Converts between dp, sp, px and packed size values through a Density, looks up string resources
 * by name, and provides hashing, string, Compose and dispatcher-factory helpers. The size
 * converters do not convert an unspecified marker; they return the unspecified marker of the
 * target type instead. The other methods stand alone.
 */
package app.utils;

import android.content.Context;

import androidx.compose.ui.platform.ViewConfiguration;

import com.google.android.gms.internal.ads.zzfe;

import runtime.StateHolder;
import androidx.compose.runtime.Composer;

import units.Density;
import units.DpSize;
import units.TextUnit;
import units.TextUnitType;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import geometry.Size;

import layouts.Layouts;

import androidx.compose.ui.unit.IntSizeKt;

import androidx.compose.ui.geometry.SizeKt;

import kotlin.math.MathKt;

public final class UnitUtils {

  /**
   * The string resource of that name, for names that are kept as text.
   */
  public static String getStringResourceByName(Context context, String name) {
    // getIdentifier returns 0 when no such string exists, and getString then throws
    // Resources.NotFoundException.
    return context.getString(
        context.getResources().getIdentifier(name, "string", context.getPackageName()));
  }

  public static int dpToPxInt(float dp, Density density) {
    float px = density.toPx(dp);
    // Either infinity, positive or negative, becomes Integer.MAX_VALUE; a NaN reaches roundToInt,
    // which throws IllegalArgumentException.
    return Float.isInfinite(px) ? Integer.MAX_VALUE : MathKt.roundToInt(px);
  }

  public static long toPackedSize(long size, Density density) {
    // The sizes are compared as packed longs, so only the exact unspecified bit pattern skips
    // conversion.
    boolean specified = size != Size.UNSPECIFIED;
    // Each axis is rounded to whole pixels by toPxInt and repacked as an IntSize; an unspecified
    // input returns DpSize.UNSPECIFIED.
    return specified
        ? IntSizeKt.IntSize(
            density.toPxInt(Size.width(size)), density.toPxInt(Size.height(size)))
        : DpSize.UNSPECIFIED;
  }

  public static float spToPx(long textUnit, Density density) {
    // 4294967296L is the Sp unit type
    if (!TextUnitType.equalsType(TextUnit.type(textUnit), 4294967296L)) {
      String message = "Only Sp can convert to Px";
      // Any unit type other than Sp ends here with an exception.
      throw new IllegalStateException(message.toString());
    } else {
      // Scales by both font scale and density, so 14sp at font scale 1.5 and density 2 gives 14 *
      // 1.5 * 2 = 42px.
      return TextUnit.value(textUnit) * density.getFontScale() * density.getDensity();
    }
  }

  public static long toPackedDpSize(long dpSize, Density density) {
    boolean specified = dpSize != DpSize.UNSPECIFIED;
    // Each axis goes through density.toPx into a float Size; an unspecified input returns
    // Size.UNSPECIFIED.
    return specified
        ? SizeKt.Size(
            density.toPx(DpSize.width(dpSize)), density.toPx(DpSize.height(dpSize)))
        : Size.UNSPECIFIED;
  }

  public static int hashDate(Date date, int offset, int factor) {
    return (date.hashCode() + offset) * factor;
  }

  public static StateHolder newStateHolder(
      Composer output, ViewConfiguration platformScope, Function2 node, Composer heldOutput) {
    // Follows the same steps as LayoutUtils.createHolder: the attach and reuse steps act on
    // output, while the returned holder wraps heldOutput.
    Layouts.attach(output, platformScope, node);
    output.enableReusing();
    return new StateHolder<>(heldOutput);
  }

  public static String appendListAndChar(StringBuilder builder, List list, char suffix) {
    builder.append(list);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder newBuilder(String text) {
    return new StringBuilder().append(text);
  }

  public static StringBuilder concatBuilder(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }

  public static void writeBooleans(
      Composer writer, boolean first, boolean second, boolean third, boolean fourth) {
    // Composer.changed compares against values stored in slot order, so these four calls must run
    // in the same order on every composition.
    writer.changed(first);
    writer.changed(second);
    writer.changed(third);
    writer.changed(fourth);
  }

  public static void checkWithMessage(String detail, String prefix, String tag) {
    // String.valueOf lets a null detail print as "null"; a null prefix throws
    // NullPointerException.
    zzfe.e(tag, prefix.concat(String.valueOf(detail)));
  }

  public static Iterator loadServices() {
    try {
      // One provider is offered, an AndroidDispatcherFactory.
      List providers = Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()});
      Iterator iterator = providers.iterator();
      return iterator;
    } catch (Throwable error) {
      String message = error.getMessage();
      throw new ServiceConfigurationError(message, error);
    }
  }
}
