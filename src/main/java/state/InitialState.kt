package state

/** The spam-report store's first value (StateStoreFactory): nothing reported yet. */
object InitialState
