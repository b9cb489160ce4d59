/*
 * Static helpers that return fresh identifier and revision strings; every call makes a new value
 * and nothing is cached here.
 */
package app.storage

import java.util.UUID

/**
 * Shared static helpers (R8 merged several into this one name).
 */
open class ActivityContentView {
    /**
     * Both id functions return random version-4 UUIDs in the same 36-character form.
     */
    companion object {
        /** A new random session id (UUID string). */
        @JvmStatic
        fun newId(): String = UUID.randomUUID().toString()

        /** A new install id (UUID string), stored once per install. */
        @JvmStatic
        fun generateInstallId(): String = UUID.randomUUID().toString()

        /** The revision stamp of a meta block: the current wall time in ms, as digits. */
        @JvmStatic
        fun currentRevision(): String = System.currentTimeMillis().toString()
    }
}
