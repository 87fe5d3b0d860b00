/*
 * Hash-combining helpers, parcel readers, string builders, a Compose group opener and fixed
 * mappings from small integer codes to booleans or labels. Each method stands alone. Several of
 * the code mappings accept only a few codes and reach throw null for any other, which raises
 * NullPointerException.
 */
package app.utils;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import androidx.compose.runtime.Composer;
import runtime.StateHolder;

import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto;

import java.util.List;

import kotlin.jvm.functions.Function3;

import formatting.Formatter;

public final class ConstantUtils {

  /**
   * Hashes the raw float bits, so 0.0f and -0.0f hash differently while every NaN hashes the same.
   */
  public static int hashFloat(float value, int offset, int factor) {
    return (Float.floatToIntBits(value) + offset) * factor;
  }

  public static int hashDtoUser(DownstreamUserDto dto, int offset, int factor) {
    return (dto.hashCode() + offset) * factor;
  }

  public static int hashList(List list, int offset, int factor) {
    return (list.hashCode() + offset) * factor;
  }

  /**
   * The binder must be read before recycle, because the parcel goes back to the pool and the
   * caller must not touch it afterward.
   */
  public static IObjectWrapper readBinderWrapper(Parcel parcel) {
    IObjectWrapper wrapper = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }

  public static String concat5(
      String first, String second, String third, String fourth, String fifth) {
    return first + second + third + fourth + fifth;
  }

  /**
   * Unlike concat5, this returns the builder so callers can keep appending; null arguments appear
   * as "null".
   */
  public static StringBuilder builder5(
      String first, String second, String third, String fourth, String fifth) {
    return new StringBuilder()
        .append(first)
        .append(second)
        .append(third)
        .append(fourth)
        .append(fifth);
  }

  public static void invokeAndRelease(
      int argument, Function3 invoker, StateHolder holder, Composer output, int first, int second) {
    // The boxed argument is passed third. Two replaceable groups then open with keys first and
    // then second, and the caller must end them in reverse order.
    invoker.invoke(holder, output, Integer.valueOf(argument));
    output.startReplaceableGroup(first);
    output.startReplaceableGroup(second);
  }

  /**
   * Mutates builder and returns nothing; the text of the long comes from Formatter.format.
   */
  public static void appendLong(long value, StringBuilder builder, String suffix) {
    builder.append(Formatter.format(value));
    builder.append(suffix);
  }

  /**
   * True only for 4 and 6; every other value, known or not, gives false rather than throwing.
   */
  public static boolean isFinalState(int state) {
    boolean result;
    if (state != 6 && state != 4) {
      result = false;
    } else {
      result = true;
    }

    return result;
  }

  /**
   * Codes 4 and 5 give true and codes 1 to 3 give false; any other code reaches throw null, which
   * raises NullPointerException.
   */
  public static boolean isActiveState(int state) {
    boolean result;
    if (state == 1) {
      result = false;
    } else if (state == 2) {
      result = false;
    } else if (state == 3) {
      result = false;
    } else if (state == 4) {
      result = true;
    } else {
      if (state != 5) {
        throw null;
      }

      result = true;
    }

    return result;
  }

  /**
   * True for 2 and 4, false for 1 and 3, and NullPointerException for anything else.
   */
  public static boolean isReadyState(int state) {
    boolean result;
    if (state == 1) {
      result = false;
    } else if (state == 2) {
      result = true;
    } else if (state == 3) {
      result = false;
    } else {
      if (state != 4) {
        throw null;
      }

      result = true;
    }

    return result;
  }

  /**
   * True for 3 and 4, false for 1 and 2, and NullPointerException for anything else.
   */
  public static boolean isDoneState(int state) {
    boolean result;
    if (state == 1) {
      result = false;
    } else if (state == 2) {
      result = false;
    } else if (state == 3) {
      result = true;
    } else {
      if (state != 4) {
        throw null;
      }

      result = true;
    }

    return result;
  }

  /**
   * Accepts codes 1 to 4 only; any other code throws NullPointerException, unlike visibilityName,
   * which returns the text "null".
   */
  public static String cacheLevelName(int level) {
    if (level == 1) {
      return "MEMORY_CACHE";
    } else if (level == 2) {
      return "MEMORY";
    } else if (level == 3) {
      return "DISK";
    } else if (level == 4) {
      return "NETWORK";
    } else {
      throw null;
    }
  }

  /**
   * Unknown codes return the text "null", not a null reference.
   */
  public static String visibilityName(int visibility) {
    if (visibility == 1) {
      return "ALWAYS_HIDDEN";
    } else if (visibility == 2) {
      return "VISIBLE_FOR_CURRENT_USER";
    } else if (visibility == 3) {
      return "ALWAYS_VISIBLE";
    } else {
      return "null";
    }
  }
}
