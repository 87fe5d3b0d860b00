package app.storage

/** A store of items kept in storage. */
interface Store
