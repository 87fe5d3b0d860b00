package app.runtime

import androidx.compose.runtime.State

/**
 * A state computed from other states (Compose's DerivedState, internal to the runtime).
 */
interface DerivedValue : State<Any?>
