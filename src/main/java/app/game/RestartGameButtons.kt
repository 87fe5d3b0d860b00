package app.game

import com.wellelin.scribbleio.R
import e0.y5_2
import g0.g_2
import x.c1_2

/**
 * Holds the restart button label slot used by the game screen.
 */
object RestartGameButtons {
    val RestartButton: n0.a_2 =
        b1.b_2.z(
            -484678043,
            { _: c1_2, composer: g_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // Unlike the exit labels, this one passes an explicit font size of 21, so the
                    // default mask is 65526 and the changed flags include 3072 for that argument.
                    y5_2.b(
                        b1.b_2.P(R.string.game_restart, composer),
                        null, 0L, b6.g_2.L(21), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 3072, 0, 65526,
                    )
                }
            },
            false,
        )
}
