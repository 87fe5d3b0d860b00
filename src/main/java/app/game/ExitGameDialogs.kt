package app.game

import com.wellelin.scribbleio.R
import e0.y5_2
import g0.g_2
import x.c1_2

/**
 * Composable slots for the exit-game confirmation dialog: two button labels and a title, each a
 * fixed lambda keyed by a constant group id.
 */
object ExitGameDialogs {
    val ExitGameButton: n0.a_2 =
        b1.b_2.z(
            -1212707004,
            { _: c1_2, composer: g_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // All optional text parameters are left at defaults, signalled by the 65534
                    // default mask.
                    y5_2.b(
                        b1.b_2.P(R.string.exit_game_confirm, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65534,
                    )
                }
            },
            false,
        )
    val GoBackButton: n0.a_2 =
        b1.b_2.z(
            -1757579578,
            { _: c1_2, composer: g_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.w()
                } else {
                    y5_2.b(
                        b1.b_2.P(R.string.go_back, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65534,
                    )
                }
            },
            false,
        )
    /**
     * The title slot takes no scope parameter, so its skip check uses the 0xb mask rather than
     * 0x51.
     */
    val ExitGameTitle: n0.a_2 =
        b1.b_2.z(
            479255191,
            { composer: g_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.s()) {
                    composer.w()
                } else {
                    y5_2.b(
                        b1.b_2.P(R.string.exit_game_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65534,
                    )
                }
            },
            false,
        )
}
