/*
 * Bottom sheet confirming an accepted spam report. When its view is created it sends one
 * popup-show analytics event, and its only button closes the sheet. It holds no state besides the
 * tracker and reads no arguments.
 */
package com.telvolin.who_calls.spam.presentation.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import analytics.EventParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telvolin.who_calls.App
import com.telvolin.who_calls.R
import com.telvolin.who_calls.base.BaseBottomSheetDialogFragment
import com.telvolin.who_calls.base.analytics.ActionGroupType
import ui.holders.SecondaryButtonHolder as ProtectorSpamFragmentSuccessBinding

class ProtectorSpamSuccessFragment : BaseBottomSheetDialogFragment() {

    internal val binding by viewBinding(ProtectorSpamFragmentSuccessBinding::bind)
    /**
     * The tracker comes from the app component when the fragment is constructed. Because the
     * property is nullable, the show event is skipped when it is null.
     */
    internal var networkProvider: AnalyticsTracker? = App.component.networkProvider.get()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.protector_spam_fragment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkProvider?.sendEvent(
            EventParams(
                "zhurnal_zvonkov",
                "popup_show",
                "prinyato",
                "zhaloba_na_spam",
                "popup", ActionGroupType.NON_INTERACTIONS
            )
        )
        binding.button.setOnClickListener { dismiss() }
    }

}
