/*
 * The PhoneStateListener form of CallStateCallback; the phone number argument is ignored.
 */
package callerid.banner

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.telvolin.who_calls.service.ProtectorCallScreeningService

/** Before API 31: removes the call card once the call ends (the call state goes idle). */
@Suppress("DEPRECATION")
class BottomSheetSlideListener(
    private val service: ProtectorCallScreeningService,
) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        // Only idle acts, so ringing and off-hook leave the card shown; every idle report calls
        // removeOverlay again.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            service.removeOverlay()
        }
    }
}
