/*
 * Pairs the API with a salt source; the default signer reads Configurator's salt anew on every
 * call.
 */
package config.fetch

import app.session.Configurator

/**
 * What ConfigFetchJob sends with: the spam_inform API and the signer that gives the checksum salt.
 */
internal class FetchSettings(
    val api: ConfigApi,
    val signer: Signer = Signer,
) {
    /** The salt comes from the app's setting (Configurator.getSpamSalt). */
    object Signer {
        fun salt(): String = Configurator.getSpamSalt()
    }
}
