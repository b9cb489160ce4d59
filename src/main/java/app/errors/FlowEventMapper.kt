package app.errors

import app.prefs.Preference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A DAO flow mapped for its repository (R8 merged these map operators into one class). Kind 10
 * turns the stored preference row into a Preference; no row reads as the default Preference.
 */
class FlowEventMapper(upstream: Flow<Any?>, kind: Int) : Flow<Any?> by upstream.map({ value ->
    when (kind) {
        10 -> value ?: Preference()
        else -> value
    }
})
