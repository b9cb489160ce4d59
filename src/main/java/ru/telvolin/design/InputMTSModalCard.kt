/*
 * Shows a modal card with a title, text, one input field, and primary and cancel buttons on top of
 * BaseMTSModalCard. Callers fill the plain properties before showing. onSaveInstanceState copies
 * them once into InputModalViewModel, and after recreation onViewCreated prefers those values,
 * since a ViewModel outlives the recreated fragment while these properties return to defaults.
 * onCreateView builds the binding before onViewCreated uses it, and onViewCreated assigns
 * viewModel, which onSaveInstanceState reads.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.telvolin.who_calls.R
import input.InputBinding
import kotlinx.coroutines.launch
import viewmodel.InputModalViewModel

open class InputMTSModalCard : BaseMTSModalCard() {
    lateinit var viewModel: InputModalViewModel
    /**
     * True when the view was created from saved state, and it selects which cancel path is used.
     */
    private var isRecreated = false
    lateinit var binding: InputBinding
    var title: String = ""
    var text: String = ""
    var hint: String = ""
    var inputText: String = ""
    var primaryButtonText: String = ""
    var cancelButtonText: String = ""
    var icon: Drawable? = null
    var cancelClickListener: View.OnClickListener? = null
    var onCancelCallback: () -> Unit = {}
    val stateData = MutableLiveData<Any>()
    /**
     * After recreation both the dialog cancel and the cancel button read this, and with no value
     * set, cancelling does nothing.
     */
    val onCancelAction = MutableLiveData<() -> Unit>()
    @JvmField val resultLiveData = MutableLiveData<String>()

    final override fun onCancel(dialog: DialogInterface) {
        // Before recreation the field callback runs; afterwards onCancelAction does.
        if (!isRecreated) {
            onCancelCallback.invoke()
        } else {
            onCancelAction.value?.invoke()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mts_modal_card_input, container, false)
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        ViewBindings.findChildViewById<View>(view, R.id.mtsCardContent) as LinearLayout?
            ?: throw missingView(R.id.mtsCardContent)
        val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.mtsModalCardCancelButton) as Button?
            ?: throw missingView(R.id.mtsModalCardCancelButton)
        val input = ViewBindings.findChildViewById<View>(view, R.id.mtsModalCardInput) as Input?
            ?: throw missingView(R.id.mtsModalCardInput)
        val primaryButton = ViewBindings.findChildViewById<View>(view, R.id.mtsModalCardPrimaryButton) as Button?
            ?: throw missingView(R.id.mtsModalCardPrimaryButton)
        val textView = ViewBindings.findChildViewById<View>(view, R.id.mtsModalCardText) as TextView?
            ?: throw missingView(R.id.mtsModalCardText)
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.mtsModalCardTitle) as TextView?
            ?: throw missingView(R.id.mtsModalCardTitle)
        val rootLayout = ViewBindings.findChildViewById<View>(view, R.id.mtsRootLayout) as LinearLayout?
            ?: throw missingView(R.id.mtsRootLayout)
        val root = view as FrameLayout
        binding = InputBinding(root, cancelButton, input, primaryButton, textView, titleView, rootLayout)
        this.titleView = titleView
        this.subtitleView = textView
        this.primaryButton = primaryButton
        this.secondaryButton = cancelButton
        this.contentView = rootLayout
        return root
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // The null check means only the first save copies. A later save keeps those values rather
        // than overwriting them with reset defaults.
        if (viewModel.title == null) {
            viewModel.title = title
            viewModel.text = text
            viewModel.primaryButtonText = primaryButtonText
            viewModel.cancelButtonText = cancelButtonText
            viewModel.hint = hint
            viewModel.inputText = inputText
        }
        super.onSaveInstanceState(outState)
    }

    final override fun onResume() {
        // Keeps the soft keyboard hidden whenever the card resumes.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onResume()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this fragment as owner, the provider returns the same InputModalViewModel across
        // configuration recreation.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(InputModalViewModel::class.java)
        isRecreated = savedInstanceState != null

        // For manufacturers in SpecialDeviceList on SDK levels below R, a global layout listener
        // is attached to the activity's decor view.
        if (Build.MANUFACTURER.lowercase() in SpecialDeviceList.specialDevices && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val decorView = requireActivity().window.decorView
            val layoutListener = LayoutChangeListener(1, decorView, view)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        val binding = binding
        attachBackground(icon)
        bindTitle(viewModel, title)
        bindSubtitle(viewModel, text)
        bindPrimaryButton(viewModel, primaryButtonText)
        bindSecondaryButton(viewModel, cancelButtonText)
        val input = binding.input
        // Saved view-model values win over the properties, which are back at their defaults after
        // recreation.
        input.hint = viewModel.hint ?: hint
        input.text = viewModel.inputText ?: inputText
        val textChangeListener = InputModalCardTextUpdater(savedInstanceState, this)
        // Masked input types get their listener through the shared watcher
        when (input.textType) {
            // Assigning MaskTextWatcher.listener replaces whatever listener it held, and masked
            // changes report start, before and count as 0.
            InputTextType.MONEY, InputTextType.PHONE_NUMBER, InputTextType.DATE ->
                MaskTextWatcher.listener = { text -> textChangeListener.invoke(text, 0, 0, 0) }
            else -> input.binding.editText.doOnTextChanged { text, start, before, count -> textChangeListener.invoke(text, start, before, count) }
        }
        binding.primaryButton.setOnClickListener(TimePickerClickListener(2, savedInstanceState, this, binding))
        // A recreated fragment starts with cancelClickListener at null, so the button goes through
        // onCancelAction just as onCancel does.
        if (savedInstanceState != null) {
            binding.cancelButton.setOnClickListener { onCancelAction.value?.invoke() }
        } else {
            binding.cancelButton.setOnClickListener(cancelClickListener)
        }
        // The coroutine runs in lifecycleScope, so it is cancelled once the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch { InputSuspendAction(binding).perform() }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
