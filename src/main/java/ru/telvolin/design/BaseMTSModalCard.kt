/*
 * Extends the modal dialog with optional primary and secondary buttons plus a string LiveData
 * holder beside each. Each button takes its text from a ButtonConfig or a fallback and is hidden
 * when the resulting text is empty.
 */
package ru.telvolin.design

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import config.ButtonConfig

open class BaseMTSModalCard : BaseMTSModalDialog() {

	internal var secondaryButton: Button? = null
	@JvmField internal val secondaryButtonData = MutableLiveData<String>()

	internal var primaryButton: Button? = null
	internal val primaryButtonData = MutableLiveData<String>()


	/**
	 * Nothing happens while the button reference is null; with no config text and an empty default
	 * the button is hidden.
	 */
	internal fun bindSecondaryButton(
		data: ButtonConfig,
		defaultText: String,
	) {
		secondaryButton?.run {
			text = data.secondaryButtonText ?: defaultText
			isVisible = !text.isNullOrEmpty()
		}
	}

	internal fun bindPrimaryButton(
		data: ButtonConfig,
		defaultText: String,
	) {
		primaryButton?.text = data.primaryButtonText ?: defaultText
		primaryButton?.isVisible = !primaryButton?.text.isNullOrEmpty()
	}
}
