package phonebook

/**
 * One row of the protector_phonebook table: a phone number with the caller's description and the
 * two codes that follow it in a downloaded record (spam level and category).
 */
data class PhonebookEntry(
    val number: String?,
    val description: String?,
    val spamLevel: String?,
    val category: String?,
)
