/*
 * Walks the prepare screen through its permission chain under Robolectric. Each press of the
 * enable button starts the next missing request, and the test answers it by feeding a result back
 * through the activity shadow. The answer helper fakes the system permission dialog: it grants on
 * the app shadow before delivering the result, so the shadow's permission state and the result
 * extras agree. A refusal is checked by asserting that nothing new was started and the activity is
 * still running. Once every grant is held, the download screen opens and the unpacking-error flag
 * is cleared.
 */
package com.telvolin.who_calls.callerid

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telvolin.who_calls.App
import com.telvolin.who_calls.CallerIdDownloadActivity
import com.telvolin.who_calls.CallerIdPrepareActivity
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The prepare screen asks for the role, contacts, phone state and overlay in turn, then opens the download screen;
 * a refusal leaves it showing until the next press.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class CallerIdPrepareTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Answers the system's permission dialog, which the screen opened for [permission], with [granted]. */
    private fun CallerIdPrepareActivity.answer(permission: String, granted: Boolean) {
        // Takes the next request started for a result; without one the property is null and the
        // next line fails.
        val dialog = shadowOf(this).nextStartedActivityForResult
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.intent.action)
        // The screen asks for exactly one permission per dialog.
        assertArrayEquals(arrayOf(permission), dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
        if (granted) shadowOf(app).grantPermissions(permission)
        // Clears the started list, so a later null check sees only what this result starts.
        shadowOf(this).clearNextStartedActivities()
        // The result code is always OK; the refusal is carried by PERMISSION_DENIED in the results
        // array, as from the system dialog.
        shadowOf(this).receiveResult(dialog.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
    }

    @Test
    fun asksInTurnThenOpensTheDownloadScreen() {
        // Set true here so the end of the test can show the screen cleared it.
        App.component.appPreferences().prefs.putBoolean("IS_UNPACKING_ERROR_STATE", true)
        val prepare = Robolectric.buildActivity(CallerIdPrepareActivity::class.java).setup().get()
        val enable = prepare.findViewById<View>(R.id.buttonEnableCallerId)
        enable.performClick()
        // The press is stored before any request is made.
        assertTrue(App.component.appPreferences().prefs.loadBoolean("caller_id_turn_on_pressed", false))

        // 1. the call-screening role: refused, the screen stays until the next press asks again
        val refused = shadowOf(prepare).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, refused.intent.action)
        // A cancelled role request with no data must start nothing further.
        shadowOf(prepare).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(prepare).nextStartedActivityForResult)
        assertFalse(prepare.isFinishing)
        enable.performClick()
        val roleRequest = shadowOf(prepare).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, roleRequest.intent.action)
        assertEquals(RoleManager.ROLE_CALL_SCREENING, roleRequest.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        // The role is held before the OK result arrives, as after a real grant.
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        shadowOf(prepare).clearNextStartedActivities()
        shadowOf(prepare).receiveResult(roleRequest.intent, Activity.RESULT_OK, null)

        // 2. contacts, refused for good (no rationale left): the chain stops, the next press opens the app's settings
        prepare.answer(Manifest.permission.READ_CONTACTS, granted = false)
        // A final contacts refusal starts nothing right away; only the next press opens settings.
        assertNull(shadowOf(prepare).nextStartedActivity)
        enable.performClick()
        val settings = shadowOf(prepare).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + app.packageName, settings.data.toString())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)   // granted there

        // 3. phone state (API 31+), then 4. the overlay
        enable.performClick()
        // The press restarts the chain from contacts, which is now held, so phone state is the
        // next request.
        prepare.answer(Manifest.permission.READ_PHONE_STATE, granted = true)
        // back from the overlay settings without the grant: nothing opens until the next press
        val overlayRefused = shadowOf(prepare).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayRefused.intent.action)
        shadowOf(prepare).clearNextStartedActivities()
        // Returning from overlay settings without the grant stops the chain until the next press.
        shadowOf(prepare).receiveResult(overlayRefused.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(prepare).nextStartedActivity)
        assertFalse(prepare.isFinishing)
        enable.performClick()
        val overlay = shadowOf(prepare).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        shadowOf(prepare).clearNextStartedActivities()
        // Overlay permission granted before the result, so the screen finds it held.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(prepare).receiveResult(overlay.intent, Activity.RESULT_OK, null)

        // everything held: the error flag is cleared and the download screen opens
        assertEquals(CallerIdDownloadActivity::class.java.name, shadowOf(prepare).nextStartedActivity.component!!.className)
        // Loaded with a default of true, so false proves the screen wrote the flag rather than
        // removing it.
        assertFalse(App.component.appPreferences().prefs.loadBoolean("IS_UNPACKING_ERROR_STATE", true))
    }
}
