package com.telvolin.who_calls.spam.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import adapters.SpamCallsAdapter
import adapters.StateHandler
import analytics.AnalyticsTracker
import app.activityresult.RequestMultiplePermissionsContract
import app.di.AppComponent
import app.spam.check.SpamReportViewModel
import app.storage.setClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telvolin.who_calls.App
import com.telvolin.who_calls.R
import com.telvolin.who_calls.base.BaseFragment
import com.telvolin.who_calls.base.LockableLayoutManager
import com.telvolin.who_calls.base.ViewModelFactory
import com.telvolin.who_calls.databinding.ProtectorSpamBinding
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import spam.presentation.listeners.CallReportClickListener
import spam.presentation.listeners.NumberReportAction
import spam.presentation.listeners.SpamDialogClickListener
import spam.presentation.listeners.SpamStateHandler

/**
 * viewModelFactory must be assigned before viewModel is first read. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class ProtectorSpamController : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    private var dialog: AlertDialog? = null

    private lateinit var contentView: View

    private var inputNumberFragment: ProtectorSpamInputNumberFragment? = null

    private var errorFragment: ProtectorSpamErrorFragment? = null

    /**
     * Binds the view returned by onCreateView. It is valid only while that view exists.
     */
    val binding: ProtectorSpamBinding by viewBinding(ProtectorSpamBinding::bind)

    private val viewModel: SpamReportViewModel by viewModels { viewModelFactory }

    private val spamAdapter = StateHandler(NumberReportAction(this))

    /**
     * Lazy because requireContext throws until the fragment is attached. The first read happens in
     * onViewCreated.
     */
    private val layoutManager = lazy {
        LockableLayoutManager(requireContext())
    }

    private val recyclerAdapter = lazy {
        SpamCallsAdapter()
    }

    /**
     * Registered during construction, as registerForActivityResult requires. Any granted
     * permission hides the empty view.
     */
    private val requestCallsPermission = registerForActivityResult(RequestMultiplePermissionsContract()) { permissions ->
        permissions.forEach { permission ->
            if (permission.value) {
                binding.emptyViewContainer.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This layout must be protector_spam, which is what the binding binds.
        return inflater.inflate(R.layout.protector_spam, container, false)
    }

    override fun onResume() {
        super.onResume()

        // This runs after onViewCreated on every resume, so the permission prompt reappears until
        // the permission callback hides it.
        binding.emptyViewContainer.setVisibility(View.VISIBLE)
        binding.emptyViewTitle.setVisibility(View.VISIBLE)
        binding.emptyViewTitle.setText(R.string.protector_spam_calls_permission_title)
        binding.emptyViewDescription.setVisibility(View.GONE)
        binding.emptyViewButton.setVisibility(View.VISIBLE)
        binding.emptyViewButton.setText(getString(R.string.protector_spam_calls_permission_button))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            val toolbar: Toolbar? = binding.spamToolbar

            // The toolbar below replaces the action bar only when the host activity is an l_2.
            appCompatActivity.setSupportActionBar(toolbar)

            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

            binding.spamToolbar.setNavigationIcon(R.drawable.ic_back_toolbar_button)

            appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)

            binding.spamToolbar.setNavigationOnClickListener(SpamDialogClickListener(this, 0))
        }

        val component = App.getComponent() as AppComponent

        viewModelFactory = component.createModuleRegistry()

        analytics = component.analyticsProvider.get()

        binding.apply {
            spamRecycler.adapter = spamAdapter

            spamBanner.recyclerSpamCalls.apply {
                adapter = recyclerAdapter.value
                layoutManager = this@ProtectorSpamController.layoutManager.value
            }

            protectorSpamReportNumberSendButton.setClick(SpamDialogClickListener(this@ProtectorSpamController, 1))
        }

        binding.emptyViewContainer.setVisibility(View.VISIBLE)
        binding.emptyViewButton.setClick(SpamDialogClickListener(this, 2))

        // Code 1 handles new calls and code 0 handles the overall state.
        observe(viewModel.state.newCallsFlow, SpamStateHandler(this, 1))
        observe(viewModel.state.stateFlow, SpamStateHandler(this, 0))
    }

    /**
     * The view must contain all three ids. A missing one makes the dereference throw
     * NullPointerException.
     */
    fun setupReportNumberDialog(view: View, phoneTitle: String, phone: Long) {
        view.findViewById<TextView>(R.id.protectorSpamReportNumberTitle).text = phoneTitle

        val sendButton = view.findViewById<View>(R.id.protectorSpamReportNumberSendButton)
        sendButton.setClick(CallReportClickListener(this, phoneTitle, phone))

        val cancelButton = view.findViewById<View>(R.id.protectorSpamReportNumberCancelButton)
        cancelButton.setClick(SpamDialogClickListener(this, 3))
    }

    companion object {
        @JvmField
        var isInputNumberShown = false

        @JvmField
        var isErrorShown = false

        @JvmField
        var isReportSent = false
    }
}
