/*
 * Screens incoming calls. Digits are pulled from the caller's number, and any number starting with
 * 7 triggers a CallerIdLookup coroutine on the IO dispatcher. The service also keeps overlay state
 * for other classes to read and write through its public fields: window manager, card view, drag
 * coordinates, sizes and swipe direction. removeOverlay detaches the card and stops phone-state
 * listening. It uses the TelephonyCallback API on Android 12 and newer and PhoneStateListener on
 * older versions. Dependencies come from the app's DI component in the initializer.
 */
package com.telvolin.who_calls.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.GestureDetector
import android.view.WindowManager
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.sybelix.DelegatingDatabase
import app.di.AppComponent
import app.phone.PhoneNumberFormatter
import app.prefs.repo.AppPreferences
import callerid.banner.BannerSwipeState
import callerid.banner.BottomSheetSlideListener
import callerid.banner.CallStateCallback
import callerid.banner.CallerIdLookup
import com.telvolin.who_calls.App
import ui.holders.CardTextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvolin.design.Card
import timber.log.Timber

class ProtectorCallScreeningService() : CallScreeningService() {
    @JvmField
    var windowManager: WindowManager? = null

    var card: Card? = null

    var overlayState: CardTextHolder? = null

    /**
     * True while card is added to windowManager; removeOverlay resets it to false once removeView
     * succeeds.
     */
    var isAttached = false

    @JvmField
    var startRawX = 0
    @JvmField
    var startX = 0f
    @JvmField
    var startY = 0f

    @JvmField
    var viewWidth: Int = 0
    @JvmField
    var viewHeight: Int = 0

    @JvmField
    var touchSlop: Int = 0

    var gestureDetector: GestureDetector? = null

    @JvmField
    var callback: BannerSwipeState? = null

    @JvmField
    var swipeDirection: Direction? = null

    lateinit var prefs: AppPreferences

    lateinit var numberRepository: PhoneNumberFormatter

    lateinit var callLogRepository: DelegatingDatabase

    lateinit var analytics: AnalyticsTracker

    /**
     * The listener serves Android versions before 12 and the callback serves 12 and newer. Both
     * receive this service. The callback is lazy, so it is only constructed when first read.
     */
    val phoneStateListener = BottomSheetSlideListener(this)

    val telephonyCallback = lazy { CallStateCallback(this) }

    init {
        val component = App.getComponent() as AppComponent

        prefs = component.appPreferences()
        numberRepository = component.notifierProvider.get()
        callLogRepository = component.configProvider.get()
        analytics = component.networkProvider.get()
    }

    override fun onScreenCall(details: Call.Details) {
        // Calls in any other direction are skipped without starting a lookup.
        if (details.callDirection == INCOMING_DIRECTION) {
            val phoneData = details.handle

            val phone = phoneData?.schemeSpecificPart

            if (phone != null) {
                // Keeps only digits; for example, "+7 123 456-78-90" becomes "71234567890".
                val formattedPhone = phone.replace("[^0-9]".toRegex(), "")

                Timber.tag("protector_caller_id_tag").d("Incoming call $formattedPhone")

                // Only numbers whose first digit is 7 are looked up; an 11-digit string such as
                // 71234567890 fits easily in a Long.
                if (formattedPhone.isNotEmpty() && formattedPhone[0] == '7') {
                    // A fresh scope is created for each call, so the lookup is not tied to the
                    // service lifecycle and is not cancelled with it.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = CallerIdLookup(this, formattedPhone.toLong(), formattedPhone, details)
                    )
                }
            }
        }
    }

    /**
     * Any failure, such as removeView on a card that is not attached, is logged instead of thrown.
     * isAttached is reset and the listener is unregistered only after removeView succeeds.
     */
    fun removeOverlay() {
        try {
            val currentCard = card
            if (currentCard != null) {
                windowManager?.removeView(currentCard)
                isAttached = false

                unregisterPhoneListener()
            }
        } catch (e: Throwable) {
            Timber.e(e.message)
        }
    }

    fun unregisterPhoneListener() {
        val telephonyManager =
            applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // On Android 12 and newer, the callback is unregistered only while READ_PHONE_STATE is
        // granted; without it this branch does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                telephonyManager.unregisterTelephonyCallback(telephonyCallback.value)
            }
        } else {
            // LISTEN_NONE stops every event for this listener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }

    companion object {
        const val INCOMING_DIRECTION = Call.Details.DIRECTION_INCOMING
    }
}
