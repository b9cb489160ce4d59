/*
 * The TelephonyCallback form of BottomSheetSlideListener, with the same rule: only a move to idle
 * acts.
 */
package callerid.banner

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.telvolin.who_calls.service.ProtectorCallScreeningService

/** API 31+: removes the call card once the call ends (the call state goes idle). */
@RequiresApi(Build.VERSION_CODES.S)
class CallStateCallback(
    private val service: ProtectorCallScreeningService,
) : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        // Ringing and off-hook are ignored, so the card stays up while the call rings and while it
        // is answered.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            service.removeOverlay()
        }
    }
}
