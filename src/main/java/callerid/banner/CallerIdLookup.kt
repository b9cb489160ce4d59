package callerid.banner

import android.telecom.Call
import com.telvolin.who_calls.service.ProtectorCallScreeningService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on the IO dispatcher: looks the caller up in the phonebook (protector_phonebook) and, when
 * the number is there, shows the call card on the main thread. The row's description is the
 * caller's name, its category the card's description line and its spam level the bubble.
 */
class CallerIdLookup(
    private val service: ProtectorCallScreeningService,
    private val number: Long,
    private val formattedNumber: String,
    private val details: Call.Details,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = service.callLogRepository.getCallDao().findByNumber(number) ?: return
        scope.launch(
            Dispatchers.Main,
            block = CallInfoBannerJob(
                service,
                formattedNumber,
                entry.description.orEmpty(),
                entry.category.orEmpty(),
                entry.spamLevel,
            ),
        )
    }
}
