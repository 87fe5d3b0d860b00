package app.ads

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive :
    (PopUpToBuilder) -> Unit {
    override fun invoke(p0:
                        PopUpToBuilder) {
        // Inclusive means the "splash" entry itself is popped as well, not only the entries above
        // it.
        p0.inclusive = true
    }
}
