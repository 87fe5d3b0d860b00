package app.sink

/**
 * Declares no members, so Default needs no overrides.
 */
interface NoopSink {
    // Shared stateless implementation
    object Default : NoopSink
}
