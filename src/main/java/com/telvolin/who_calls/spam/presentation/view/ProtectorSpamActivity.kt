/*
 * Hosts ProtectorSpamController in the content container and routes the spam-report view model's
 * collector flow to a kind 0 SpamStateHandler bound to that controller.
 */
package com.telvolin.who_calls.spam.presentation.view

import android.os.Bundle
import androidx.activity.viewModels
import app.spam.check.SpamReportViewModel
import com.telvolin.who_calls.App
import com.telvolin.who_calls.base.ScopedLauncher
import spam.presentation.listeners.SpamStateHandler

/**
 * The spam-calls list's screen: its only content is [ProtectorSpamController], which installs its own
 * toolbar as the action bar and finishes this activity from the toolbar's back button.
 */
class ProtectorSpamActivity : ScopedLauncher() {
    /**
     * Activity-scoped, so the sheets reporting through it and this collector share one instance
     * across recreation.
     */
    private val viewModel: SpamReportViewModel by viewModels { App.appComponent.viewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the controller and it is reused; only the
        // first start adds a new one.
        val controller = supportFragmentManager.findFragmentById(android.R.id.content) as? ProtectorSpamController
            ?: ProtectorSpamController().also { supportFragmentManager.beginTransaction().add(android.R.id.content, it).commit() }
        // The input and error sheets report through this activity's view model: the controller's
        // own handler closes them and shows the sheet that follows.
        collectFlow(viewModel.collector, SpamStateHandler(controller, 0))
    }
}
