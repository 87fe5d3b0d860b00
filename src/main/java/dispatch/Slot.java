package dispatch;

/**
 * Where a registry runs what it is given.
 */
public enum Slot {
  /**
   * This is the only slot, so every registry call targets Main.
   */
  Main
}
