/*
 * Shows the caller ID enable screen. It wires the buttons and an onboarding carousel with
 * pagination dots, then feeds three view-model flows and two WorkManager unique-work streams into
 * EffectHandler instances, each picked by an integer kind. On creation it seeds the protector
 * state with an InstallState built from the stored unpacking-error flag, then runs checkAndStart
 * on an IO scope the activity owns. handleWorkState turns worker progress into LoadingUnpacking
 * states, toasts and analytics events. It records a failure flag for the full worker, and on
 * success hides the update controls and reruns the check. loadingActive carries state between
 * progress updates, so each start event is reported once per switch between the loading and
 * parsing steps.
 */
package com.telvolin.who_calls

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import app.callerid.tasks.NotificationPermissionCallback
import com.telvolin.who_calls.base.ScopedLauncher
import com.telvolin.who_calls.base.analytics.ActionGroupType
import com.telvolin.who_calls.base.extentions.ToastType
import com.telvolin.who_calls.callerid.presentetion.state.Step
import ui.holders.CallerIdEnableBinding
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment
import com.telvolin.who_calls.worker.ProtectorWorkerType
import androidx.viewpager2.widget.ViewPager2
import extensions.showToast
import androidx.core.view.forEachIndexed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogFlusher
import logging.Logger2
import kotlin.reflect.KProperty
import app.prefs.repo.AppPreferences
import app.callerid.protector.CallerIdViewModel
import app.spam.check.SpamReportViewModel
import app.uistate.InstallState
import app.uistate.LoadingUnpacking
import app.uistate.ErrorState
import app.callerid.tasks.CallerIdEnableClickListener
import app.callerid.tasks.DelayedStartupTask
import app.callerid.tasks.EffectHandler
import app.callerid.tasks.OnboardingAdapter
import app.callerid.tasks.OnboardingClickListener2
import analytics.AnalyticsTracker
import analytics.EventParams

class CallerIdEnableActivity : ScopedLauncher() {
    /**
     * Assigned at the start of onCreate. Both viewModels delegates read it lazily on first access,
     * so touching either view model before that point throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val protectorViewModel: CallerIdViewModel by viewModels { viewModelFactory }
    val callerIdViewModel: SpamReportViewModel by viewModels { viewModelFactory }

    lateinit var repository: AppPreferences
    @get:JvmName("getBinding2") val binding: CallerIdEnableBinding by viewBinding(CallerIdEnableBinding::bind)
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Blocks run off the main
     * thread on Dispatchers.IO, and the scope is cancelled in onDestroy, so nothing launched here
     * outlives the activity.
     */
    @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var analytics: AnalyticsTracker

    /**
     * The name of each worker type is the unique-work name observed in onCreate. handleWorkState
     * compares against fullWorkerType to decide whether a failure is persisted.
     */
    @JvmField val fullWorkerType = ProtectorWorkerType.FULL_ONE_TIME
    @JvmField val diffWorkerType = ProtectorWorkerType.DIFF_ONE_TIME

    /**
     * While true, a back press runs the same close listener as onboardingCloseButton (kind 1)
     * instead of finishing.
     */
    @JvmField var dialogShown = false

    @JvmField var spamInputFragment: ProtectorSpamInputNumberFragment? = null
    @JvmField var spamErrorFragment: ProtectorSpamErrorFragment? = null

    /**
     * Selects only the dot whose child index equals the page; selecting page 2 marks the third dot
     * and clears the rest. It is registered in onResume and removed in onPause.
     */
    val uiListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.paginationDots.forEachIndexed { index, view -> view.isSelected = index == position }
        }
    }
    /**
     * Created enabled (true), so it takes every back press once it is added in onCreate.
     */
    val fragmentCallbacks = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (dialogShown) OnboardingClickListener2(this@CallerIdEnableActivity, binding, 1).onClick(null) else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = App.appComponent
        viewModelFactory = component.viewModelFactory()
        analytics = component.networkProvider.get()
        repository = component.appPreferences()
        analytics.reportScreen("glavnaya")
        setContentView(R.layout.activity_caller_id_enable)

        // The flag is cleared as soon as it is read, so the first-time label, icon and
        // DelayedStartupTask appear on one launch only. A null sharedPreferences counts as false.
        if (repository.prefs.sharedPreferences?.getBoolean("SHOW_ENABLE_LABELS", false) ?: false) {
            repository.prefs.putBoolean("SHOW_ENABLE_LABELS", false)
            binding.enableLabel.setText(R.string.protector_caller_id_enable_label_first)
            binding.enableIcon.setImageResource(R.drawable.ic_enable_caller_id_lighting)
            coroutineScope.launch(block = DelayedStartupTask(binding))
        }

        binding.buttonCallerIdUpdate.setOnClickListener(CallerIdEnableClickListener(this, 0))

        binding.buttonShowOnboarding.setOnClickListener(OnboardingClickListener2(this, binding, 0))
        binding.onboardingCloseButton.setOnClickListener(OnboardingClickListener2(this, binding, 1))

        binding.viewCarouselOnboarding.adapter = OnboardingAdapter()

        binding.buttonCallerIdEnableSendReport.setOnClickListener(CallerIdEnableClickListener(this, 1))

        // Kinds 2, 0 and 1 tell the EffectHandler instances apart: protector state, one-shot
        // action events and the spam-report collector.
        collectFlow(protectorViewModel.stateHolder.callerIdProtectorState, EffectHandler(this, 2))
        collectFlow(protectorViewModel.stateHolder.actionEvents, EffectHandler(this, 0))
        collectFlow(callerIdViewModel.collector, EffectHandler(this, 1))

        // Each unique-work stream delivers the whole List<WorkInfo> for that name. The full and
        // diff streams go to kinds 3 and 4, and both are bound to this activity's lifecycle.
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData(fullWorkerType.name)
            .observe(this) { EffectHandler(this, 3).invoke(it) }
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData(diffWorkerType.name)
            .observe(this) { EffectHandler(this, 4).invoke(it) }
        // Seeds the protector state from the persisted flag, which handleWorkState sets when the
        // full worker fails and CallerIdPrepareActivity clears before a new download.
        protectorViewModel.emitState(
            InstallState(
                protectorViewModel.settingsRepository.prefs.loadBoolean("IS_UNPACKING_ERROR_STATE", false),
                false
            )
        )
        // The check starts after the seed, so its result is never replaced by the seed.
        coroutineScope.launch { protectorViewModel.checkAndStart(false) }
        onBackPressedDispatcher.addCallback(fragmentCallbacks)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels this activity's IO scope first. The view model's own scope is cancelled only on
        // a real finish, because the ViewModel survives rotation and other configuration changes.
        coroutineScope.cancel()
        if (!isChangingConfigurations) protectorViewModel.scope.cancel()
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData(fullWorkerType.name)
            .removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        binding.viewCarouselOnboarding.unregisterOnPageChangeCallback(uiListener)
    }

    override fun onResume() {
        super.onResume()
        binding.viewCarouselOnboarding.registerOnPageChangeCallback(uiListener)
    }

    /**
     * Reports a non-first-time base load error and shows an error toast; the caller decides when
     * this applies.
     */
    fun showDatabaseError() {
        analytics.reportBaseLoadError(isFirstTime = false)
        showToast(
            type = ToastType.ERROR,
            title = getString(R.string.protector_caller_id_database_loading_toast),
            message = getString(R.string.protector_caller_id_error_try_again_subtitle)
        )
    }

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED, as
     * the Activity Result API requires. The result goes to NotificationPermissionCallback.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionCallback(this)
    )

    companion object {
        // Both fields refer to the same empty array.
        @JvmField val bindingProperties: Array<KProperty<*>> = arrayOf()
        @JvmField val delegatedProperties: Array<KProperty<*>> = bindingProperties

        @JvmStatic
        fun handleWorkState(
            activity: CallerIdEnableActivity,
            workInfo: WorkInfo,
            workerType: ProtectorWorkerType
        ) {
            // Only RUNNING, FAILED and SUCCEEDED are handled. ENQUEUED, BLOCKED and CANCELLED fall
            // into the empty else branch.
            when (workInfo.state) {
                WorkInfo.State.RUNNING -> {
                    // Progress defaults to 0 when the key is missing or not an Int.
                    val downloadProgress =
                        workInfo.progress.keyValueMap["FILE_PROGRESS"] as? Int ?: 0
                    val step =
                        workInfo.progress.keyValueMap["FILE_PROGRESS_STEP_KEY"] as? String
                    // A null or unrecognised step string changes nothing.
                    when (step) {
                        "FILE_UPDATED_KEY" -> {
                            activity.showToast(
                                type = ToastType.SUCCESS,
                                title = null,
                                message = activity.getString(R.string.protector_caller_id_database_updated_toast),
                            )
                        }
                        "FILE_PARSING_STEP" -> {
                            // The install-started event fires only on the first parsing update
                            // after loading. The updates LOADING, LOADING, PARSING, PARSING give
                            // one load-started and one install-started event.
                            if (activity.loadingActive) {
                                activity.loadingActive = false
                                activity.analytics.reportBaseInstallStarted(activity.repository.isFirstInstall())
                            }
                            // An ErrorState already shown is never replaced by a progress update.
                            if (activity.protectorViewModel.stateHolder.callerIdProtectorState.value
                                !is ErrorState
                            ) {
                                activity.protectorViewModel.emitState(
                                    LoadingUnpacking(
                                        Step.UNPACKING,
                                        downloadProgress
                                    )
                                )
                            }
                            Logger2.d("protector_caller_id_tag")
                            LogFlusher.flush()
                        }
                        "FILE_LOADING_STEP" -> {
                            // loadingActive starts false, so the first loading update always
                            // reports load started.
                            if (!activity.loadingActive) {
                                activity.loadingActive = true
                                activity.analytics.reportBaseLoadStarted(activity.repository.isFirstInstall())
                            }
                            if (activity.protectorViewModel.stateHolder.callerIdProtectorState.value
                                !is ErrorState
                            ) {
                                activity.protectorViewModel.emitState(
                                    LoadingUnpacking(
                                        Step.LOADING,
                                        downloadProgress
                                    )
                                )
                            }
                            Logger2.d("protector_caller_id_tag")
                            LogFlusher.flush()
                        }
                    }
                }
                // A failure of the full worker persists IS_UNPACKING_ERROR_STATE=true, which the
                // next onCreate reads into InstallState. A diff failure only notifies the view
                // model.
                WorkInfo.State.FAILED -> {
                    if (workerType == activity.fullWorkerType) {
                        activity.protectorViewModel.settingsRepository.prefs.putBoolean("IS_UNPACKING_ERROR_STATE", true)
                    }
                    activity.protectorViewModel.onWorkerFinished(workerType)
                }
                // On success the update controls are hidden, checkAndStart runs again on the IO
                // scope, and an install-confirmed event is sent.
                WorkInfo.State.SUCCEEDED -> {
                    activity.binding.updateCallerIdContainer.visibility = View.GONE
                    activity.binding.buttonCallerIdUpdate.visibility = View.GONE
                    activity.binding.textCallerIdEnableDescription.visibility = View.VISIBLE
                    activity.coroutineScope.launch { activity.protectorViewModel.checkAndStart(false) }
                    activity.analytics.sendEvent(
                        EventParams(
                            null, "confirmed",
                            "baza_ustanovlena", null, null,
                            ActionGroupType.NON_INTERACTIONS,
                        )
                    )
                    // The description shows the last database update value, formatted into the
                    // date string resource.
                    activity.binding.textCallerIdEnableDescription.text = String.format(
                        activity.getString(R.string.protector_caller_id_date_last_database_update),
                        activity.repository.getLastDatabaseUpdate()
                    )
                }
                else -> {}
            }
        }
    }

    var loadingActive = false
}
