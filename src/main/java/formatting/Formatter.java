package formatting;

/**
 * A packed long value in the form a string template prints it.
 */
public final class Formatter {
  public static Object format(long value) {
    // Boxes the raw long, so the packed value prints as its decimal number.
    return Long.valueOf(value);
  }
}
