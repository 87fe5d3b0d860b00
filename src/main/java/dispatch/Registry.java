package dispatch;

import callbacks.Callback;

/**
 * Hands a callback to the given slot and returns what that gives back.
 */
public interface Registry {
  /**
   * The result comes back untyped, and callers cast it themselves.
   */
  Object resolve(Slot slot, Callback callback);
}
