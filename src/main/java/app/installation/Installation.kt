package app.installation

/**
 * What the install referrer tells about this installation. Absent values are empty strings.
 */
data class Installation(
    @JvmField val installReferrer: String,
    @JvmField val referrerClickTimestampSeconds: String,
    @JvmField val referrerClickTimestampServerSeconds: String,
    @JvmField val installBeginTimestampSeconds: String,
    @JvmField val installBeginTimestampServerSeconds: String,
    @JvmField val installVersion: String,
    @JvmField val googlePlayInstant: String,
    @JvmField val hmsGrcCountryCode: String,
)
