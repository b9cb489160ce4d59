package entities

/**
 * One row of the caller_id_dictionary table: a key and its "a;b" value pairs.
 */
data class CallerIdRecord(
    val key: String,
    val values: List<String>,
)
