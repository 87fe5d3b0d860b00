package layouts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Compose's Updater.set for Java callers: the setter runs on the node when the value is new.
 */
object Layouts {
    @JvmStatic
    fun <T, V> attach(composer: Composer, value: V, setter: Function2<T, V, Unit>) {
        // The setter runs when the node is created and whenever the value changes; otherwise it is
        // skipped.
        Updater<T>(composer).set(value, setter)
    }
}
