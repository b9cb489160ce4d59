/*
 * A suspend lambda object: it reads the phonebook row and the category's dictionary values, then
 * hands them to CallInfoBannerJob on the main dispatcher.
 */
package callerid.banner

import android.telecom.Call
import com.telvolin.who_calls.service.ProtectorCallScreeningService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on the IO dispatcher: looks the caller up in the phonebook (protector_phonebook) and, when
 * the number is there, shows the call card on the main thread. The row's description is the
 * caller's name; its category's dictionary entry gives the bubble (name) and the description line (text).
 */
class CallerIdLookup(
    private val service: ProtectorCallScreeningService,
    private val number: Long,
    private val formattedNumber: String,
    private val details: Call.Details,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no row for the number, no card is shown at all; the lookup stops here.
        val entry = service.callLogRepository.getCallDao().findByNumber(number) ?: return
        // The category's first "name;text" pair in caller_id_dictionary; none when the table lacks the category.
        val category = entry.category?.let { service.callLogRepository.getNumberDao().findValues(it) }
            ?.substringBefore('|')?.split(';')
        // Example: values "Bank;Calls from a bank|Shop;Ads" give ["Bank", "Calls from a bank"], so
        // index 1 goes as the description-line text and index 0 as the bubble name; with no
        // category the text is "" and the name null.
        scope.launch(
            Dispatchers.Main,
            block = CallInfoBannerJob(
                service,
                formattedNumber,
                entry.description.orEmpty(),
                category?.getOrNull(1).orEmpty(),
                category?.getOrNull(0),
            ),
        )
    }
}
