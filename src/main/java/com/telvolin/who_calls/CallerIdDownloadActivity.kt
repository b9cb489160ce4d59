/*
 * Wires the download screen in onCreate: dependencies come from App.appComponent, the view model's
 * action events and state flow go to CallerIdDownloadHandler kinds 0 and 1, and WorkManager's
 * infos for the unique full-download work go to kind 2. Public fields such as workId, firstParsing
 * and scope hold the state those handlers share with the activity.
 */
package com.telvolin.who_calls

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.callerid.protector.CallerIdViewModel
import app.callerid.tasks.CallerIdDownloadHandler
import app.callerid.tasks.EditTextWatcher
import app.callerid.tasks.ObserverCallbackAdapter
import app.prefs.repo.AppPreferences
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telvolin.who_calls.base.ScopedLauncher
import com.telvolin.who_calls.worker.ProtectorWorkerType
import kotlinx.coroutines.CoroutineScope
import ui.holders.CallerIdErrorBinding
import java.util.UUID
import kotlin.reflect.KProperty

/**
 * The full-database download screen, opened by the prepare screen once every permission
 * is held. It starts the check (which asks for the download when no data is there), enqueues the
 * full worker on that effect, shows its progress per step, the error screen with a retry, and on
 * success opens the enable screen. The listeners are CallerIdDownloadHandler's three kinds.
 */
class CallerIdDownloadActivity : ScopedLauncher() {
    /**
     * Assigned in onCreate before the view model is first read; the viewModels lambda runs only on
     * that first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: CallerIdViewModel by viewModels { viewModelFactory }

    /**
     * The JvmName keeps the Java-visible getter as getErrorBinding; the delegate binds on first
     * access, so the binding is read only after setContentView.
     */
    @get:JvmName("getErrorBinding") val binding: CallerIdErrorBinding by viewBinding(CallerIdErrorBinding::bind)
    lateinit var analytics: AnalyticsTracker
    lateinit var settingsHolder: AppPreferences

    /** Its name is the unique work name the full download is enqueued and observed under. */
    @JvmField val workerType = ProtectorWorkerType.FULL_ONE_TIME

    /** The id of the full download this screen enqueued (CallerIdDownloadHandler kind 0). */
    @JvmField var workId: UUID? = null

    /** The install-started event is sent on the first parsing update only. */
    @JvmField var firstParsing = true

    /** The scope of the latest progress update (CallerIdDownloadHandler kind 1 replaces it). */
    @JvmField var scope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = App.appComponent
        viewModelFactory = component.viewModelFactory()
        analytics = component.networkProvider.get()
        settingsHolder = component.appPreferences()
        // This must come before the first binding access below, which looks up its views in this
        // layout.
        setContentView(R.layout.activity_caller_id_download)

        binding.textCallerIdDownloadPercents.addTextChangedListener(EditTextWatcher(binding, this, 0))

        collectFlow(viewModel.stateHolder.actionEvents, CallerIdDownloadHandler(this, 0))
        collectFlow(viewModel.stateHolder.flow, CallerIdDownloadHandler(this, 1))
        // Observed by unique name rather than by workId, so the screen also sees a download
        // enqueued earlier under the same name, for example before recreation.
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData(workerType.name)
            .observe(this, ObserverCallbackAdapter(0, CallerIdDownloadHandler(this, 2)))

        // Started last, so every collector and observer above is in place before the first effect
        // or state it emits.
        viewModel.checkAndStart(true)
    }

    companion object {
        /** The delegated properties, as the Java listeners read them. */
        @JvmField val PROPERTIES: Array<KProperty<*>> = arrayOf(CallerIdDownloadActivity::binding)
        /**
         * The same array under a second name; both hold only the binding property.
         */
        @JvmField val delegatedProperties: Array<KProperty<*>> = PROPERTIES
    }
}
