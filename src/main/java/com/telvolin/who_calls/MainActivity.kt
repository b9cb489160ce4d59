/*
 * Runs the main screen. It shows the onboarding once on first launch, wires the report and
 * caller-id buttons, and collects three flows from SpamReportViewModel. The state flow
 * re-evaluates back handling, the collector drives the success and error bottom sheets, and
 * eventFlow carries UI commands such as hiding the keyboard or resizing the indicators. The open
 * sheets are kept in inputNumberFragment and errorFragment so that later events can dismiss them.
 * The flags on ProtectorSpamController stop a success or error sheet from being stacked twice.
 * Back is intercepted by one callback, whose enabled state updateBackPress recomputes.
 */
package com.telvolin.who_calls

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvolin.who_calls.base.ScopedLauncher
import com.telvolin.who_calls.base.ViewModelFactory
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment
import ui.holders.CallerIdTurnOnBinding
import app.di.AppComponent
import app.callerid.tasks.BannerTouchListener
import app.callerid.tasks.MainActivityProvider
import app.callerid.tasks.OnboardingClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.callerid.tasks.OnboardingAdapter
import report.MainEvent
import app.spam.check.SpamReportViewModel
import app.spam.check.SpamCacheHit
import app.spam.check.SpamCheckResult
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamSuccessFragment
import analytics.AnalyticsTracker

class MainActivity : ScopedLauncher() {

    lateinit var viewModelFactory: ViewModelFactory

    private val binding: CallerIdTurnOnBinding by viewBinding(CallerIdTurnOnBinding::bind)
    private val viewModel: SpamReportViewModel by viewModels { viewModelFactory }
    lateinit var analytics: AnalyticsTracker

    /**
     * Uses a SupervisorJob on the IO dispatcher, so a failing child does not cancel the others.
     * Inside this class, this member hides the AndroidX lifecycleScope extension.
     */
    val lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built by MainActivityProvider and cast on first read. The first read is the onboarding check
     * in onCreate.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        MainActivityProvider(this, 0).invoke() as SharedPreferences
    }

    /**
     * The setter calls updateBackPress, which reads backPressCallback and the view model. It is
     * safe only because the initial false value bypasses the setter, and the first real set
     * happens in onCreate after viewModelFactory is assigned.
     */
    var onboardingShown = false
        set(value) {
            field = value
            updateBackPress()
        }

    /**
     * Kept so that report outcomes and MainEvent commands can dismiss the sheet that is currently
     * open.
     */
    private var inputNumberFragment: ProtectorSpamInputNumberFragment? = null
    private var errorFragment: ProtectorSpamErrorFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        viewModelFactory = appComponent.viewModelFactory()
        analytics = appComponent.networkProvider.get()
        setContentView(R.layout.activity_main)
        analytics.reportScreen("glavnaya")

        // Only ACTION_UP notifies the view model. Returning false leaves the touch to the
        // container's normal handling.
        binding.container.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewModel.onMainTouchUp()
            }
            false
        }

        binding.buttonShowOnboarding.setOnClickListener(OnboardingClickListener(this, binding, 0))

        binding.onboardingCloseButton.setOnClickListener(OnboardingClickListener(this, binding, 1))
        // BannerTouchListener kind 0 (its other kind drags the call-screening banner): press
        // feedback, and on release the tap event and CallerIdPrepareActivity.
        binding.buttonTurnOnCallerId.setOnTouchListener(BannerTouchListener(0, binding.buttonTurnOnCallerId, binding, this))

        val adapter = OnboardingAdapter()
        binding.onboardingPager.adapter = adapter

        // On a fresh install, getBoolean returns its default false, so the onboarding shows and
        // the flag is stored as true. On the next launch it reads true and skips the onboarding.
        // The flag is written at once, so the onboarding never returns even if it is not closed.
        if (sharedPreferences.getBoolean(ONBOARDING_SHOWED, false).not()) {
            onboardingShown = true
            binding.onboardingContainer.visibility = View.VISIBLE
            sharedPreferences.edit().putBoolean(ONBOARDING_SHOWED, true).apply()
        }

        // Every click creates a new sheet and overwrites the stored reference.
        binding.buttonSendReport.setOnClickListener { inputNumberFragment = ProtectorSpamInputNumberFragment().also(::showBottomSheet) }

        // The callback starts disabled. Collecting the state re-enables or disables it on each
        // emission through updateBackPress.
        onBackPressedDispatcher.addCallback(backPressCallback)
        collectFlow(viewModel.stateHolder.state) { updateBackPress() }

        // Report outcomes (TaggedLambda tag 2): success leaves only the success sheet open; a failed
        // first report replaces the input sheet with the error sheet (a failed retry is left to that sheet).
        collectFlow(viewModel.collector) { event ->
            if (event is SpamCacheHit) {
                closeInputNumberFragment()
                errorFragment?.dismiss()
                // The flag is set before the sheet is shown, so further SpamCacheHit events while
                // it is true only close the other sheets.
                if (!ProtectorSpamController.isInputNumberShown) {
                    ProtectorSpamController.isInputNumberShown = true
                    showBottomSheet(ProtectorSpamSuccessFragment())
                }
            } else if (event is SpamCheckResult && !event.isSpam) {
                closeInputNumberFragment()
                if (!ProtectorSpamController.isErrorShown) {
                    ProtectorSpamController.isErrorShown = true
                    errorFragment?.dismiss()
                    // The old error sheet is dismissed before its reference is replaced. Unlike
                    // showErrorDialog, this passes the phone number and timestamp.
                    errorFragment = ProtectorSpamErrorFragment.newInstance(event.phoneNumber, event.timestamp).also(::showBottomSheet)
                }
            }
        }

        collectFlow(viewModel.stateHolder.eventFlow) { event ->
            when (event) {
                MainEvent.CollapseKeyboard -> {
                    binding.container.requestFocus()
                    // Focus moves to the container first so the keyboard has nothing to reopen
                    // for. A null service skips the hide.
                    getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(binding.container.windowToken, 0)
                }

                is MainEvent.ShowError -> showErrorDialog(event.title, event.description)

                MainEvent.CloseOnboarding -> {
                    onboardingShown = false
                    binding.onboardingContainer.visibility = View.GONE
                }

                MainEvent.PrepareCountDialog -> viewModel.onCountDialogShowing()

                MainEvent.CloseInputNumberFragment -> {
                    closeInputNumberFragment()
                    binding.buttonSendReport.visibility = View.VISIBLE
                }

                // The selected indicator gets 16dp and the others get 8dp. At density 3.0 that is
                // 48px and 24px.
                MainEvent.UpdateIndicators -> binding.onboardingIndicators.forEach {
                    it.updateLayoutParams {
                        val widthDp = if (it.isSelected) 16f else 8f
                        width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            widthDp,
                            resources.displayMetrics
                        ).toInt()
                    }
                }
            }
        }
    }

    /**
     * Closes the input sheet before showing the error sheet, then records the error sheet so later
     * outcomes can dismiss it.
     */
    private fun showErrorDialog(title: String, description: String) {
        val dialogFragment = ProtectorSpamErrorFragment.newInstance(title, description)
        closeInputNumberFragment()
        showBottomSheet(dialogFragment)
        errorFragment = dialogFragment
    }

    /**
     * Dismisses the sheet only if it is visible, but clears the reference either way, so a later
     * close is a no-op.
     */
    private fun closeInputNumberFragment() {
        inputNumberFragment?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        inputNumberFragment = null
    }

    /**
     * Adds the sheet only when it is not already visible. It commits synchronously and tolerates a
     * commit after the state has been saved, and the tag is the class name.
     */
    private fun showBottomSheet(dialog: BottomSheetDialogFragment) {
        if (dialog.isVisible.not()) {
            supportFragmentManager.beginTransaction().add(dialog, dialog::class.java.name)
                .commitNowAllowingStateLoss()
        }
    }

    /** Back is taken here only while the onboarding or the count dialog shows; otherwise it leaves the screen. */
    private fun updateBackPress() {
        backPressCallback.isEnabled = onboardingShown || viewModel.stateHolder.state.value.indicators.doneCount != null
    }

    /**
     * Checks onboarding first, so with both onboarding and the count dialog open, back closes only
     * the onboarding. doneCount is read once, when back is pressed.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val doneCount = viewModel.stateHolder.state.value.indicators.doneCount

            if (onboardingShown) {
                viewModel.onOnboardingCloseClicked()
            } else if (doneCount != null) {
                viewModel.onHideCountDialog()
            } else if (doneCount == null) {
                viewModel.onHideHint()
            }
        }
    }

    /**
     * Marks only the indicator at the selected page index as selected, and clears the rest.
     */
    private val scrollListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.onboardingIndicators.forEachIndexed { index, view ->
                view.isSelected = index == position
            }
        }
    }

    /**
     * Paired with onResume, so page changes update the indicators only while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        binding.onboardingPager.unregisterOnPageChangeCallback(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.onboardingPager.registerOnPageChangeCallback(scrollListener)
    }

    companion object {
        /**
         * Preference key for the one-time onboarding flag.
         */
        private const val ONBOARDING_SHOWED = "ONBOARDING_SHOWED"
    }
}
