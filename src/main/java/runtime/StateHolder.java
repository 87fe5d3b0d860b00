package runtime;

import androidx.compose.runtime.Composer;

/**
 * Compose's SkippableUpdater, which Java cannot build: holds the composer that the skippable
 * update of a node runs on.
 */
public final class StateHolder<T> {
  /**
   * Set once in the constructor and never replaced.
   */
  public final Composer composer;

  public StateHolder(Composer composer) {
    this.composer = composer;
  }
}
