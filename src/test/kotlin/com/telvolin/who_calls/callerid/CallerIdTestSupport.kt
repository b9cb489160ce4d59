/*
 * Shared helpers the caller-ID and call-card tests use to reach a device-like state: installing
 * WorkManager, granting what the prepare screen would, waiting on the main looper while real
 * threads work, and running blocking calls off the main thread.
 */
package com.telvolin.who_calls.callerid

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.telvolin.who_calls.App
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * WorkManager as the app gets it on a device, where androidx.startup's provider (from the work
 * library's manifest, which this build does not merge) initializes it: default configuration and
 * executors, its own database (in memory, fresh for each test).
 */
fun startWorkManager(context: Context) {
    val configuration = Configuration.Builder().build()
    // setDelegate replaces the process-wide instance, so WorkManager.getInstance in app code
    // returns this one.
    WorkManagerImpl.setDelegate(
        WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true)
    )
}

/** What the prepare screen leaves behind: the turn-on press, the call-screening role, contacts and overlays. */
fun grantCallerIdSetup(app: Application) {
    App.component.appPreferences().prefs.putBoolean("caller_id_turn_on_pressed", true)
    shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
    shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    ShadowSettings.setCanDrawOverlays(true)
}

/** Runs the main looper (where LiveData and the screens' flows deliver) until [done] holds; IO runs on real threads. */
fun <T : Any> awaitMain(what: String, seconds: Int = 30, done: () -> T?): T {
    // Deadline in wall-clock time, 30 seconds by default, because the awaited work runs on real
    // threads.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        // Each pass runs whatever is queued on the main looper, where results are delivered to the
        // screens.
        shadowOf(Looper.getMainLooper()).idle()
        // The first non-null value ends the wait and is returned.
        done()?.let { return it }
        // A short real pause lets background threads move on between passes.
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Runs [block] off the main thread (Room refuses the main thread) and returns its result. */
fun <T> offMain(block: () -> T): T {
    // runCatching records failures too, so once join returns the result is always set, and
    // getOrThrow rethrows any exception on the calling thread.
    var result: Result<T>? = null
    val thread = Thread { result = runCatching(block) }
    thread.start()
    thread.join()
    return result!!.getOrThrow()
}
