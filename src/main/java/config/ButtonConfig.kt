/*
 * An abstract ViewModel holding four nullable texts; being a ViewModel is what lets them outlive
 * configuration changes.
 */
package config

import androidx.lifecycle.ViewModel

/**
 * Texts of a modal card kept across recreation: title and subtitle, and the primary and secondary
 * button texts. A null value means "not saved", so the card falls back to its own default.
 */
abstract class ButtonConfig : ViewModel() {
    var title: String? = null
    var subtitle: String? = null
    var primaryButtonText: String? = null
    var secondaryButtonText: String? = null
}
