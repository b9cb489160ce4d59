/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and writes each byte as two lowercase hex
 * digits, giving 64 characters.
 */
package crypto

import java.security.MessageDigest

/**
 * The checksum of a spam report: SHA-256 of the UTF-8 text, as lowercase hex.
 */
object Digest {
    @JvmStatic
    fun compute(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
