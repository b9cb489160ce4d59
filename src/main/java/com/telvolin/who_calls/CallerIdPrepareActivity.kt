/*
 * Walks the user through the caller ID prerequisites in a fixed order: the call screening role,
 * contacts permission, phone state permission on Android 12 and later, then the overlay
 * permission. After that it clears the unpacking-error flag and opens CallerIdDownloadActivity.
 * requestNextPermission asks only for the first missing item. The launcher callbacks call it again
 * on success, so one button press can chain through every step. permanentlyDenied is set when a
 * refusal comes without a rationale, and it switches the contacts step to the app's system
 * settings page.
 */
package com.telvolin.who_calls

import android.Manifest
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as PassThroughIntentContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.holders.CallerIdSettingsBinding
import androidx.core.content.ContextCompat
import app.callerid.protector.CallerIdViewModel
import app.callerid.tasks.PermissionResultCallback
import app.callerid.tasks.PrepareClickListener
import androidx.core.content.ContextCompat as ContextColors

class CallerIdPrepareActivity : AppCompatActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: CallerIdViewModel by viewModels { viewModelFactory }

    val binding: CallerIdSettingsBinding by viewBinding(CallerIdSettingsBinding::bind)
    /**
     * Set in onCreate and null when the service is unavailable. In that case the role step
     * launches nothing.
     */
    var roleManager: RoleManager? = null
    var permanentlyDenied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = App.appComponent.viewModelFactory()
        roleManager = getSystemService(RoleManager::class.java)

        setContentView(R.layout.activity_caller_id_prepare)

        // Back always finishes; there is no state to unwind.
        onBackPressedDispatcher.addCallback(this) { finish() }

        // The three setting rows get white titles and greyscale_400 subtitles.
        binding.protectorSettingsCallerIdSpamProtect.binding.titleView.setTextColor(ContextColors.getColor(this, R.color.white))
        binding.protectorSettingsCallerIdSpamProtect.binding.subtitleView.setTextColor(
            ContextColors.getColor(
                this,
                R.color.greyscale_400
            )
        )
        binding.protectorSettingsCallerIdContacts.binding.titleView.setTextColor(
            ContextColors.getColor(
                this,
                R.color.white
            )
        )
        binding.protectorSettingsCallerIdContacts.binding.subtitleView.setTextColor(
            ContextColors.getColor(
                this,
                R.color.greyscale_400
            )
        )
        binding.protectorSettingsCallerIdOverlay.binding.titleView.setTextColor(
            ContextColors.getColor(
                this,
                R.color.white
            )
        )
        binding.protectorSettingsCallerIdOverlay.binding.subtitleView.setTextColor(
            ContextColors.getColor(
                this,
                R.color.greyscale_400
            )
        )
        binding.buttonEnableCallerId.setOnClickListener(PrepareClickListener(this, 0))
        binding.buttonCloseCallerIdPrepare.setOnClickListener(PrepareClickListener(this, 1))
    }

    fun requestNextPermission() {
        // Queries the service each time instead of the cached field. "!= true" treats a missing
        // service as the role not being held.
        if (getSystemService(RoleManager::class.java)?.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) != true) {
            roleManager?.let {
                val intent = roleManager!!.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                roleLauncher.launch(intent)
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Once the system will no longer show the contacts dialog, the app details settings
            // page is the only place to grant it. If no activity handles that intent, the
            // exception is swallowed and nothing opens.
            if (permanentlyDenied) {
                try {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) { }
            } else {
                contactsPermissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE) &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
            ) {
                // The phone state request shares contactsPermissionLauncher, so its result also
                // updates permanentlyDenied and, once granted, advances to the next step.
                contactsPermissionLauncher.launch(arrayOf(Manifest.permission.READ_PHONE_STATE))
            }
        } else if (Settings.canDrawOverlays(this).not()) {
            // The "package:" URI opens the overlay toggle for this app only. The result arrives
            // through overlayLauncher.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            overlayLauncher.launch(intent)
        } else {
            // Everything is granted. Clearing the flag here means CallerIdEnableActivity seeds a
            // non-error InstallState for the new download.
            viewModel.settingsRepository.prefs.putBoolean("IS_UNPACKING_ERROR_STATE", false)
            startActivity(Intent(this, CallerIdDownloadActivity::class.java))
        }
    }

    val contactsPermissionLauncher = registerForActivityResult(
        RequestMultiplePermissionsContract()
    ) { permissions: Map<String, Boolean> ->
        if (permissions.values.find { it.not() } != null) {
            // True only if no requested permission should show a rationale. A contacts denial with
            // rationale gives false; a denial after "don't ask again" gives true.
            permanentlyDenied = permissions.keys
                .map { shouldShowRequestPermissionRationale(it) }
                .find { it } == null
        } else {
            // All granted: moves straight on to the next missing item.
            requestNextPermission()
        }
    }
    /**
     * The role request advances on RESULT_OK only, the overlay settings once overlays are allowed
     * (PermissionResultCallback kinds 1 and 2); a refusal waits for the next button press.
     */
    val roleLauncher = registerForActivityResult(
        PassThroughIntentContract(), PermissionResultCallback(this, 1)::onActivityResult
    )
    val overlayLauncher = registerForActivityResult(
        PassThroughIntentContract(), PermissionResultCallback(this, 2)::onActivityResult
    )

    companion object {
        /** The delegated properties, as the Java listeners read them (what kotlinc keeps as its delegated-properties array). */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(CallerIdPrepareActivity::binding)
    }
}
