/*
 * Shows a splash screen and then moves on to the next screen. onCreate takes the view-model
 * factory and the analytics tracker from the app component, then reports the start screen and a
 * non-interaction event. After that it slides the image 122dp to the right, starting after a 500
 * ms delay and lasting 600 ms. When the slide ends, it runs LaunchRouteAction on the IO dispatcher
 * inside lifecycleScope and then finishes the activity.
 */
package com.telvolin.who_calls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telvolin.who_calls.base.analytics.ActionGroupType
import ui.holders.ImageHolder
import app.di.AppComponent
import app.callerid.protector.CallerIdViewModel
import analytics.AnalyticsTracker
import analytics.EventParams
import app.callerid.tasks.LaunchRouteAction
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchActivity : AppCompatActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This holds the Lazy itself, not the view model. Its factory lambda reads viewModelFactory
     * only on the first value access, so that access must come after onCreate assigns the factory.
     */
    @JvmField val viewModel = viewModels<CallerIdViewModel> { viewModelFactory }
    private val binding: ImageHolder by viewBinding(ImageHolder::bind)
    lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        viewModelFactory = appComponent.viewModelFactory()
        analytics = appComponent.networkProvider.get()
        analytics.reportScreen("start")
        analytics.sendEvent(
            EventParams(
                "start", null,
                "zagruzka", null, null,
                ActionGroupType.NON_INTERACTIONS
            )
        )
        setContentView(R.layout.activity_launch)

        // binding is only usable after setContentView has run. The dp distance is cut to whole
        // pixels by toInt: at density 2.0 it becomes 244px, and at 2.625 it becomes 320px.
        binding.imageView.animate()
            .translationX(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    122f,
                    resources.displayMetrics
                ).toInt().toFloat()
            )
            .setStartDelay(500)
            .setDuration(600)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The route reads the phonebook database, so it runs off the main thread.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) { LaunchRouteAction(this@LaunchActivity, null).invokeSuspend(Unit) }
                        // Runs only after withContext returns, back on lifecycleScope's main
                        // dispatcher, so the activity closes once the route has been started.
                        finish()
                    }
                }
            })
            .start()
    }
}
