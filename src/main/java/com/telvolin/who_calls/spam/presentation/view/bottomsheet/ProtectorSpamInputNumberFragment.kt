package com.telvolin.who_calls.spam.presentation.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import analytics.EventParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telvolin.who_calls.App
import com.telvolin.who_calls.R
import com.telvolin.who_calls.base.BaseBottomSheetDialogFragment
import com.telvolin.who_calls.base.ViewModelFactory
import com.telvolin.who_calls.base.analytics.ActionGroupType
import ui.holders.InputButtonHolder as ProtectorSpamFragmentInputNumberBinding
import kotlinx.coroutines.launch
import ru.telvolin.design.InputTextType
import ru.telvolin.design.MaskTextWatcher
import app.spam.check.SpamReportViewModel
import app.design.delay.SpamInputNumberCollector
import app.phone.PhoneNumberFormatter
import app.spam.check.ButtonState
import app.spam.check.SpamModeUpdater
import androidx.lifecycle.viewModelScope
import kotlin.reflect.KProperty
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController

/**
 * Bottom sheet for entering a number to report as spam; the send button is enabled only for a
 * complete number (ten digits after the 7 that PhoneNumberValidator accepts).
 */
class ProtectorSpamInputNumberFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    /**
     * Runs at construction, so App.component must already be built before this fragment is
     * created.
     */
    init {
        val component = App.component
        viewModelFactory = component.viewModelFactory()
        analytics = component.networkProvider.get()
    }

    internal val viewModel by viewModels<SpamReportViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )
    val binding by viewBinding(ProtectorSpamFragmentInputNumberBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.protector_spam_fragment_input_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendEvent(
            EventParams(
                "zhurnal_zvonkov",
                "popup_show",
                "zhaloba_na_spam", null,
                "popup", ActionGroupType.NON_INTERACTIONS
            )
        )
        val currentBinding = binding
        val input = binding.input
        // As TaggedLambda case 6, from the whole field: at most the last 10 digits after the 7 make the
        // number; the send button's state (SpamModeUpdater) needs a match and all 10 digits.
        val listener: (String) -> Unit = {
            val digits = PhoneNumberFormatter.normalizeNumber(input.text, false)?.takeLast(10) ?: ""
            viewModel.viewModelScope.launch {
                SpamModeUpdater(viewModel, viewModel.validateNumberUseCase("7$digits"), digits.length == 10)()
            }
        }
        // Masked input types report their text through the shared mask watcher
        when (input.textType) {
            // These types get the listener through MaskTextWatcher.listener instead of a watcher
            // on editText; the assignment replaces any listener stored there before.
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            -> MaskTextWatcher.listener = listener
            else -> {
                val editText = input.binding.editText
                editText.addTextChangedListener(afterTextChanged = { listener(it.toString()) })
            }
        }
        // Focus is requested 200 ms after view creation rather than immediately.
        input.postDelayed({
            input.requestFocus()
        }, 200)
        currentBinding.button.setOnClickListener {
            // As ActionClickListener kind 3: the send event, the loader, and the sheet flags cleared.
            analytics.sendEvent(EventParams("zhurnal_zvonkov", "button_tap", "otpravit", "zhaloba_na_spam", "popup", null))
            currentBinding.button.startLoader()
            ProtectorSpamController.isInputNumberShown = false
            ProtectorSpamController.isErrorShown = false
            // The number is read when the button is clicked, not when the view is created.
            viewModel.report("android_app_na_form", currentBinding.input.text.toString(), System.currentTimeMillis(), false)
        }
        // Any reporter event but a send-button state closes this sheet; those go to the button.
        lifecycleScope.launch {
            viewModel.collector.collect { if (it !is ButtonState) dismiss() }
        }
        lifecycleScope.launch { SpamInputNumberCollector(this@ProtectorSpamInputNumberFragment)() }
    }

    companion object {
        /** The delegated properties, as the Java collector reads them (what kotlinc keeps as its delegated-properties array). */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(ProtectorSpamInputNumberFragment::binding)
    }
}
