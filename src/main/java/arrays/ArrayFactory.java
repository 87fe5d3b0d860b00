package arrays;

/**
 * The values of an enum kept as int codes: 1 to count, in declaration order.
 */
public final class ArrayFactory {
  /**
   * A count of zero gives an empty array; a negative count throws.
   */
  public static int[] create(int count) {
    int[] values = new int[count];
    for (int i = 0; i < count; i++) {
      // Codes start at 1, so for example index 2 holds 3.
      values[i] = i + 1;
    }
    return values;
  }
}
