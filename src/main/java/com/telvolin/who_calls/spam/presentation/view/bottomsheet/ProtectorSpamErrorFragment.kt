package com.telvolin.who_calls.spam.presentation.view.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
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
import ui.holders.ButtonHolder as ProtectorSpamFragmentErrorBinding
import kotlinx.coroutines.launch
import app.spam.check.SpamCheckResult
import app.spam.check.SpamReportViewModel
import ru.telvolin.design.ButtonLoaderState

/**
 * Bottom sheet shown after a failed spam report; a refused retry keeps it open, any other later
 * reporter event closes it.
 */
class ProtectorSpamErrorFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    /**
     * Scoped to the activity, so this sheet shares one SpamReportViewModel with the other spam
     * sheets.
     */
    internal val viewModel by viewModels<SpamReportViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )
    internal val binding by viewBinding(ProtectorSpamFragmentErrorBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = App.component
        // Set here, before the lazy viewModel first reads viewModelFactory in onViewCreated.
        viewModelFactory = component.viewModelFactory()
        analytics = component.networkProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.protector_spam_fragment_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendEvent(
            EventParams(
                "zhurnal_zvonkov",
                "popup_show",
                "ne_vyshlo",
                "zhaloba_na_spam",
                "popup", ActionGroupType.NON_INTERACTIONS
            )
        )
        arguments?.getString(TITLE_KEY)?.let { view.findViewById<TextView>(R.id.protectorSpamReportNumberTitle).text = it }
        arguments?.getString(DESCRIPTION_KEY)?.let { view.findViewById<TextView>(R.id.protectorSpamReportNumberAlert).text = it }
        // Retry (ActionClickListener kind 2) reports the stored number again with its call date and true.
        binding.button.setOnClickListener {
            binding.button.startLoader()
            analytics.sendEvent(EventParams("zhurnal_zvonkov", "button_tap", "povtorit", null, "popup", null))
            viewModel.report("android_app_na_form", arguments?.getString("PHONE_NUMBER_KEY") ?: "", arguments?.getLong("CALL_DATE_KEY") ?: 0L, true)
        }
        val events = viewModel.collector
        // Collected on the view lifecycle, so collection stops when the view is destroyed. A refused
        // retry (TaggedLambda tag 5) stops the loader and makes the retry usable again; any other
        // emitted event closes the sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            events.collect { event ->
                if (event is SpamCheckResult && event.isSpam) {
                    val button = binding.button
                    button.isEnabled = true
                    button.binding.progressBar.clearAnimation()
                    button.binding.progressBar.visibility = View.GONE
                    button.binding.textContainer.visibility = View.VISIBLE
                    button.loaderState = ButtonLoaderState.DISABLED
                    button.binding.root.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
                } else {
                    dismiss()
                }
            }
        }

    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val DESCRIPTION_KEY = "DESCRIPTION_KEY"

        /** The sheet shows [title] and [description] in its title and alert texts. */
        fun newInstance(title: String, description: String) = ProtectorSpamErrorFragment().apply {
            arguments = bundleOf(TITLE_KEY to title, DESCRIPTION_KEY to description)
        }

        /** The sheet for a report that failed: its retry reports [phoneNumber] and [callDate] again. */
        fun newInstance(phoneNumber: String, callDate: Long) = ProtectorSpamErrorFragment().apply {
            arguments = bundleOf("PHONE_NUMBER_KEY" to phoneNumber, "CALL_DATE_KEY" to callDate)
        }
    }

}
