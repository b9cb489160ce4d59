/*
 * Fragment for the spam screen: a call list, a report-number button, and an empty-state prompt for
 * call-log permission. Dependencies are read from the app component in onViewCreated. That method
 * must set viewModelFactory before viewModel is first read, which happens when the view-model flow
 * is collected at its end. Two flows feed the UI through SpamStateHandler instances: the
 * CallHistory new-calls flow and the view model's collector. Clicks go to SpamDialogClickListener,
 * told apart by an integer code, and to CallReportClickListener. Static companion flags track
 * which bottom sheets are shown.
 */
package com.telvolin.who_calls.spam.presentation.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import spamlist.SpamReportCallsAdapter as SpamCallsAdapter
import adapters.StateHandler
import analytics.AnalyticsTracker
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import app.di.AppComponent
import app.spam.check.SpamReportViewModel
import app.storage.setClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telvolin.who_calls.App
import com.telvolin.who_calls.R
import com.telvolin.who_calls.base.BaseFragment
import com.telvolin.who_calls.base.LockableLayoutManager
import com.telvolin.who_calls.base.ViewModelFactory
import ui.holders.SpamProtectorFragmentBinding as ProtectorSpamBinding
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import spam.presentation.listeners.CallReportClickListener
import spam.presentation.listeners.NumberReportAction
import spam.presentation.listeners.SpamDialogClickListener
import spam.presentation.listeners.SpamStateHandler
import spamstate.CallHistory

class ProtectorSpamController : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    @JvmField var delegate: AlertDialog? = null

    lateinit var contentView: View

    @JvmField var inputNumberFragment: ProtectorSpamInputNumberFragment? = null

    @JvmField var errorFragment: ProtectorSpamErrorFragment? = null

    @get:JvmName("getBinding3") val binding: ProtectorSpamBinding by viewBinding(ProtectorSpamBinding::bind)

    /**
     * viewModels returns a Lazy whose factory lambda runs on the first .value, so viewModelFactory
     * must be assigned before that read.
     */
    @JvmField val viewModel = viewModels<SpamReportViewModel> { viewModelFactory }

    @JvmField val spamAdapter = StateHandler(NumberReportAction(this))

    /**
     * These lazies call requireContext, so their first read must happen while the fragment is
     * attached, or it throws IllegalStateException.
     */
    private val layoutManager = lazy {
        LockableLayoutManager(requireContext())
    }

    private val callHistory = lazy {
        CallHistory(requireContext().applicationContext)
    }

    @JvmField val recyclerAdapter = lazy {
        SpamCallsAdapter()
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. Each granted entry hides the empty view and reloads the call
     * history, so two grants reload twice and no grants changes nothing.
     */
    @JvmField val requestCallsPermission = registerForActivityResult(RequestMultiplePermissionsContract()) { permissions ->
        permissions.forEach { permission ->
            if (permission.value) {
                binding.emptyViewContainer.setVisibility(View.GONE)
                callHistory.value.reload()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The viewBinding delegate binds to this inflated root.
        return inflater.inflate(R.layout.protector_spam, container, false)
    }

    override fun onResume() {
        super.onResume()
        // With READ_CALL_LOG granted nothing changes here, so the empty view keeps whatever
        // visibility it already has.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) return

        // This runs after onViewCreated on every resume, so the permission prompt reappears until
        // the call-log permission is granted.
        binding.emptyViewContainer.setVisibility(View.VISIBLE)
        binding.emptyViewTitle.setVisibility(View.VISIBLE)
        binding.emptyViewTitle.setText(R.string.protector_spam_calls_permission_title)
        binding.emptyViewDescription.setVisibility(View.GONE)
        binding.emptyViewButton.setVisibility(View.VISIBLE)
        binding.emptyViewButton.text = getString(R.string.protector_spam_calls_permission_button)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            val toolbar: Toolbar? = binding.spamToolbar

            appCompatActivity.setSupportActionBar(toolbar)

            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

            binding.spamToolbar.setNavigationIcon(R.drawable.ic_back_toolbar_button)

            appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)

            // The navigation click goes to SpamDialogClickListener with code 0.
            binding.spamToolbar.setNavigationOnClickListener(SpamDialogClickListener(this, 0))
        }

        // The cast throws if the app component is not an AppComponent.
        val component = App.getComponent() as AppComponent

        viewModelFactory = component.viewModelFactory()

        analytics = component.networkProvider.get()

        binding.apply {
            // The reported-numbers list uses spamAdapter, while the shimmer layout's list gets the
            // call adapter and the lockable layout manager.
            protectorSpamCalls.adapter = spamAdapter

            spamProtectorCallsShimmerLayout.recyclerView.apply {
                adapter = recyclerAdapter.value
                layoutManager = this@ProtectorSpamController.layoutManager.value
            }

            protectorSpamReportNumberSendButton.setClick(SpamDialogClickListener(this@ProtectorSpamController, 1))
        }

        // The container starts visible; the permission result hides it once a permission is
        // granted.
        binding.emptyViewContainer.setVisibility(View.VISIBLE)
        binding.emptyViewButton.setClick(SpamDialogClickListener(this, 2))

        // Collection starts last, after the adapters are attached. Reading viewModel.value here
        // creates the view model through the factory assigned above.
        callHistory.value.newCallsFlow.launchInViewScope(SpamStateHandler(this, 1)::invoke)
        viewModel.value.collector.launchInViewScope(SpamStateHandler(this, 0)::invoke)
    }

    /**
     * Fills a report dialog view: it sets the title, makes send report phone through
     * CallReportClickListener, and makes cancel use code 3. If the view lacks any of the three
     * IDs, this throws.
     */
    fun setupReportNumberDialog(view: View, phoneTitle: String, phone: Long) {
        view.findViewById<TextView>(R.id.protectorSpamReportNumberTitle).text = phoneTitle

        val sendButton = view.findViewById<View>(R.id.protectorSpamReportNumberSendButton)
        sendButton.setClick(CallReportClickListener(this, phoneTitle, phone))

        val cancelButton = view.findViewById<View>(R.id.protectorSpamReportNumberCancelButton)
        cancelButton.setClick(SpamDialogClickListener(this, 3))
    }

    companion object {
        /**
         * Companion flags are static, so they outlive any one fragment instance and persist across
         * configuration changes for the life of the process.
         */
        @JvmField
        var isInputNumberShown = false

        @JvmField
        var isErrorShown = false

        @JvmField
        var isReportSent = false
    }
}
