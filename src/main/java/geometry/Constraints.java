package geometry;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Compose's Constraints(...) under its default mask (bit 0 minWidth, 1 maxWidth, 2 minHeight,
 * 3 maxHeight left at their defaults): the mins are zero, a defaulted max is unbounded.
 */
public final class Constraints {
  public static long pack(int maxWidth, int maxHeight, int defaults) {
    // Bits 0 and 2 change nothing because the mins are always 0. For example, pack(100, 50, 8)
    // gives max width 100 and an unbounded height.
    return ConstraintsKt.Constraints(
        0,
        (defaults & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
        0,
        (defaults & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
  }
}
