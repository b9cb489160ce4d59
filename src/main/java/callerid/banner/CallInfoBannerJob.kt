/*
 * Builds and shows the caller-ID banner for one incoming call, as a suspend job that takes a
 * coroutine scope. It inflates the banner layout and requires six child views. It then stores the
 * card, a text holder over those views and the window manager on the service, where other code
 * such as the X animation listener reads them. It restores the saved vertical position, installs
 * gesture and touch handling, and adds the card as an overlay window when allowed and not yet
 * attached. It then either schedules removal after ten seconds or registers for call state
 * changes, and finally writes the number, company, description and optional bubble text through
 * the holder.
 */
package callerid.banner

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.callerid.tasks.BannerTouchListener
import app.phone.PhoneNumberFormatter
import com.telvolin.who_calls.base.NotCleanablePersistentStorage
import app.storage.ActionLogger
import com.telvolin.who_calls.R
import com.telvolin.who_calls.service.ProtectorCallScreeningService
import kotlinx.coroutines.CoroutineScope
import protector.download.DiffDownloader
import ru.telvolin.design.Card
import ui.holders.CardTextHolder
import util.StringUtils

/**
 * Holds the texts for one banner; the class is itself the suspend block, so an instance can be
 * passed directly wherever a suspend function of CoroutineScope is expected.
 */
class CallInfoBannerJob(
    private val service: ProtectorCallScreeningService,
    private val callerNumber: String,
    private val companyName: String,
    private val description: String,
    private val bubbleText: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no number repository the caption becomes an empty string instead of the raw caller
        // number.
        val formatNumber =
            service.numberRepository?.let { PhoneNumberFormatter.formatNumber(it, callerNumber) } ?: ""
        // Null or empty bubble text is turned into null here, which later hides the subtitle line.
        val string = if (StringUtils.isNotNullOrEmpty(bubbleText)) bubbleText else null
        val systemService = service.applicationContext
            .getSystemService("window")
        // The window manager is kept on the service so the X animation listener can reuse it for
        // updateViewLayout; the cast fails if the lookup returns null.
        service.windowManager = systemService as WindowManager
        val from =
            LayoutInflater.from(service.applicationContext)
        // Inflated without a parent, so the root gets its window layout only when it is added to
        // the window manager below.
        val view = from.inflate(R.layout.protector_caller_id_call_info, null, false)
        // id always holds the resource of the view currently being looked up, so whichever else
        // branch throws can name the missing view.
        var id = R.id.protectorCallerIdClickInfo
        val onClickInfo: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (onClickInfo != null) {
            id = R.id.protectorCallerIdIconClick
            val iconClick: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (iconClick != null) {
                id = R.id.protectorCallerIdInfoBubble
                val infoBubble: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (infoBubble != null) {
                    id = R.id.protectorCallerIdInfoCompany
                    val infoCompany: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (infoCompany != null) {
                        id = R.id.protectorCallerIdInfoDescription
                        val infoDescription: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (infoDescription != null) {
                            id = R.id.protectorCallerIdInfoNumber
                            val infoNumber: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (infoNumber != null) {
                                // The layout root must be a Card for this cast to succeed.
                                val card = view as Card
                                // The holder is the single path later steps use to write texts;
                                // the local view variables are not touched again after this.
                                service.overlayState =
                                    CardTextHolder(
                                        card,
                                        infoNumber,
                                        infoBubble,
                                        infoCompany,
                                        infoDescription
                                    )
                                service.card = card
                                // 2038: application overlay window; flags: not touch modal, no layout limits, show when locked
                                val layoutParams = WindowManager.LayoutParams(
                                    -2,
                                    -2,
                                    2038,
                                    32 or 512 or 524288,
                                    -3
                                )
                                val cardView: View? =
                                    service.card
                                if (cardView != null) {
                                    // The last banner Y is read as a Long from shared preferences
                                    // and narrowed to Int; missing prefs, a missing store or a
                                    // missing key all yield 0.
                                    val lastY: Int? = service.prefs?.let { prefs ->
                                        val preferences = prefs.prefs.sharedPreferences
                                        (preferences?.getLong("CALLER_ID_BANNER_LAST_POSITION_Y", 0L) ?: 0L)
                                            .toInt()
                                    }
                                    layoutParams.y = lastY ?: 0
                                    // viewWidth is filled with the display height in pixels, or 0
                                    // when the card or its resources are unavailable.
                                    service.viewWidth =
                                        service.card?.resources?.displayMetrics?.heightPixels ?: 0
                                    val context = cardView.getContext()
                                    // The detector is created and stored on the service before the
                                    // touch listener, which reads it back and is attached only
                                    // when it is non-null.
                                    val gestureListener = GestureListener(cardView, service)
                                    service.gestureDetector = GestureDetector(context, gestureListener)
                                    service.callback = BannerSwipeState(
                                        service,
                                        cardView.getContext()
                                    )
                                    val gestureDetector2 = service.gestureDetector
                                    if (gestureDetector2 != null) {
                                        // The touch listener receives the same layoutParams object
                                        // that addView uses below, so both refer to one window
                                        // layout.
                                        cardView.setOnTouchListener(
                                            BannerTouchListener(
                                                1,
                                                gestureDetector2,
                                                service,
                                                layoutParams
                                            )
                                        )
                                    }
                                }
                                val applicationContext = service.applicationContext
                                // isAttached stops a second addView for the same service; without
                                // overlay permission nothing is added and the flag is left
                                // unchanged.
                                if (Settings.canDrawOverlays(applicationContext) && !service.isAttached) {
                                    val windowManager = service.windowManager
                                    if (windowManager != null) {
                                        windowManager.addView(service.card, layoutParams)
                                    }
                                    service.isAttached = true
                                }
                                val sdkInt = Build.VERSION.SDK_INT
                                // From API 31 a missing READ_PHONE_STATE permission falls back to
                                // a fixed timer: the overlay is removed 10000 ms after this point.
                                if (sdkInt >= 31 && ContextCompat.checkSelfPermission(
                                        service.applicationContext,
                                        "android.permission.READ_PHONE_STATE"
                                    ) != 0
                                ) {
                                    // Without READ_PHONE_STATE no call state listener is registered here
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        Runnable { service.removeOverlay() },
                                        10000L
                                    )
                                } else {
                                    // Reached below API 31 or with the permission granted; the
                                    // kind of listener depends on the platform version.
                                    val telephonyManager =
                                        service.applicationContext.getSystemService("phone") as TelephonyManager
                                    if (sdkInt >= 31) {
                                        val isReadPhoneGranted = ContextCompat.checkSelfPermission(
                                            service.applicationContext,
                                            "android.permission.READ_PHONE_STATE"
                                        ) == 0
                                        if (isReadPhoneGranted) {
                                            // The service supplies the callback through its value
                                            // property, and its events arrive on the application's
                                            // main executor.
                                            telephonyManager.registerTelephonyCallback(
                                                service.applicationContext.mainExecutor,
                                                service.telephonyCallback.value
                                            )
                                        }
                                    } else {
                                        // Older versions register the service's phone state
                                        // listener through the listen call instead.
                                        telephonyManager.listen(
                                            service.phoneStateListener,
                                            32
                                        )
                                    }
                                }
                                // Text is written after the window is added; the caption gets the
                                // formatted number, which is empty when no repository was
                                // available.
                                service.overlayState?.captionView?.setText(formatNumber)
                                // An empty company name leaves the title view with its layout
                                // text; otherwise the name is passed through
                                // ActionLogger.formatName first.
                                if (StringUtils.isNotNullOrEmpty(companyName)) {
                                    service.overlayState?.titleView?.setText(ActionLogger.formatName(companyName))
                                }
                                service.overlayState?.valueView?.setText(description)
                                // A category that the dictionary lacks leaves no empty description line.
                                if (description.isEmpty()) service.overlayState?.valueView?.visibility = View.GONE
                                // The subtitle is shown only for non-empty bubble text;
                                // setText(null) leaves a hidden view with empty text.
                                val overlayState = service.overlayState
                                if (overlayState != null) {
                                    val subtitleView = overlayState.subtitleView
                                    if (subtitleView != null) {
                                        subtitleView.setVisibility(
                                            if (!StringUtils.isNotNullOrEmpty(string)) View.GONE else View.VISIBLE
                                        )
                                        subtitleView.setText(string)
                                    }
                                }
                                // Normal exit; every else branch below throws for the first
                                // required view found missing.
                                return
                            } else {
                                // The message names the missing view by its resource name, taken
                                // from id as it was set before that lookup.
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.getResources().getResourceName(id)
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: " + view.getResources().getResourceName(id)
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.getResources().getResourceName(id)
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(id)
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(id)
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
            )
        }
    }
}
