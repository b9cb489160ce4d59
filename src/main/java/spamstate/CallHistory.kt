/*
 * Reads the device call log into list states for the spam-calls screen. A counter StateFlow drives
 * the reads: its current value starts one load when newCallsFlow is collected, and each reload
 * bumps it to start another. flatMapLatest cancels a load that is still running. Each load checks
 * the permission, emits Loading, then queries the log on the IO dispatcher.
 */
package spamstate

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CallLog
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.text.DateFormat
import java.util.Date

/**
 * The device's call history as the spam-calls list shows it: Loading, then the calls grouped by day, or
 * NoCalls when there are none. While the call-log permission is missing it gives no state, so the
 * fragment's permission prompt stays. [reload] reads it again (after the permission is granted).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CallHistory(private val context: Context) {

    private val reloads = MutableStateFlow(0)

    fun reload() {
        // Each bump is a new value, so the StateFlow passes it on, though rapid bumps may merge
        // into one load.
        reloads.value++
    }

    val newCallsFlow: Flow<SpamCallsState> = reloads.flatMapLatest { load() }

    private fun load(): Flow<SpamCallsState> = flow {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) return@flow
        emit(Loading)
        val calls = readCalls()
        emit(if (calls.isEmpty()) NoCalls else Content(calls))
    }.flowOn(Dispatchers.IO)

    private fun readCalls(): List<SpamCallItem> {
        val items = ArrayList<SpamCallItem>()
        val dayFormat = DateFormat.getDateInstance(DateFormat.LONG)
        var lastDay: String? = null
        context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE),
            null,
            null,
            CallLog.Calls.DATE + " DESC",
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a number are skipped before any day header is added for them.
                // Column indexes follow the projection: number, cached name, type, date.
                val number = cursor.getString(0) ?: continue
                val date = cursor.getLong(3)
                val day = dayFormat.format(Date(date))
                // Headers rely on the newest-first sort: calls at 10:00 and 08:00 today and at
                // 21:00 yesterday give Day(today), two calls, Day(yesterday), one call.
                if (day != lastDay) {
                    items.add(SpamCallItem.Day(day))
                    lastDay = day
                }
                items.add(SpamCallItem.Call(number, cursor.getString(1), cursor.getInt(2), date))
            }
        }
        // A null cursor leaves the list empty, which load turns into NoCalls.
        return items
    }
}
