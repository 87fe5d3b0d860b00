package app.coil.view

/**
 * A handle on a request's work.
 */
interface Disposable
