/*
 * Collects the fragment's view-model collector with a SpamNumberButtonBinder for that fragment;
 * invoke suspends until collect returns.
 */
package app.design.delay

import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment

class SpamInputNumberCollector(private val fragment: ProtectorSpamInputNumberFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.collector.collect(
            SpamNumberButtonBinder(fragment),
        )
    }
}
