/*
 * Syncs the local phonebook table with diffs from the server. doWork runs syncDatabase, which asks
 * DiffDownloader for a diff starting at the stored update_index, parses the returned bytes with
 * ByteReader, and writes new and replaced rows in two batches. These passes repeat while the
 * rest_size preference stays positive. The worker is the downloader's ProgressListener, so
 * download progress is republished as WorkManager progress. After the loop it reports the updated
 * step, stores the sync time and checks an App Check token.
 */
package com.telvolin.who_calls.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.clientcert.AppCheckClient
import com.google.firebase.appcheck.FirebaseAppCheck
import com.telvolin.who_calls.App
import phonebook.PhonebookEntry
import app.storage.PhonebookStore
import app.sybelix.DelegatingDatabase
import protector.download.ByteReader
import protector.download.DiffChunkCallback
import protector.download.DiffDownloader
import protector.download.ProgressListener
import app.session.CallerIdProvider
import kotlin.jvm.internal.Ref
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.prefs.repo.AppPreferences
import timber.log.Timber

class ProtectorDownloadDiffWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), ProgressListener {

    private var prefs: AppPreferences? = null
    private var fileLinkStore: CallerIdProvider? = null
    private var appCheckHelper: AppCheckClient? = null
    private var database: DelegatingDatabase? = null
    var decoder: DiffDownloader? = null

    init {
        val component = App.component
        prefs = component.appPreferences()
        fileLinkStore = CallerIdProvider(component.appPreferences())
        appCheckHelper = AppCheckClient()
        database = component.configProvider.get()
        val gson = component.settingsProvider.get()
        val analytics = component.networkProvider.get()
        decoder = component.diffDownloader()
    }

    companion object {
        const val FILE_PROGRESS_STEP_KEY = "FILE_PROGRESS_STEP_KEY"
        const val FILE_PROGRESS = "FILE_PROGRESS"
        const val FILE_PROGRESS_STEP = "FILE_LOADING_STEP"
        const val FILE_UPDATED_KEY = "FILE_UPDATED_KEY"
        val TAG = ProtectorDownloadDiffWorker::class.simpleName ?: ""
    }

    /**
     * The batch is cleared even when the write throws, so the rows of a failed batch are logged as
     * a failure and dropped.
     */
    private fun flushBatch(andReplace: Boolean, db: PhonebookStore, batch: ArrayList<PhonebookEntry>) {
        try {
            if (andReplace) db.insertOrReplaceAll(batch) else db.insertAll(batch)
        } catch (e: Exception) {
            Timber.tag("protector_caller_id_tag").e("Failed to save rows")
        }
        batch.clear()
    }

    /**
     * The progress step is tagged FILE_LOADING_STEP so observers can tell it apart from the final
     * FILE_UPDATED_KEY step.
     */
    override fun onProgress(progress: Int) {
        val outputData = Data.Builder()
            .putString(FILE_PROGRESS_STEP_KEY, FILE_PROGRESS_STEP)
            .putInt(FILE_PROGRESS, progress)
            .build()
        setProgressAsync(outputData)
    }

    /**
     * The try yields Unit on success and null on an exception, so the run block logs a failure
     * only when syncDatabase threw. The work is reported as successful either way.
     */
    override fun doWork(): Result {
        try {
            Timber.tag("LOCATION_SIM_SPAM").d("Database sync started")
            syncDatabase()
            Unit
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: run {
            Timber.tag("protector_caller_id_tag").d("Database sync failed")
        }
        return Result.success(
            Data.EMPTY
        )
    }

    fun syncDatabase() {
        try {
            // The flag starts true to force the first pass. It is cleared before parsing, so a
            // null diff ends the loop.
            var result = true
            while (result) {
                val updateIndex = prefs?.prefs?.sharedPreferences?.getLong("update_index", 0L) ?: 0L
                // A missing DAO throws here, and the catch at the end of syncDatabase handles it.
                val phonebook = database?.getCallDao() ?: throw NullPointerException("DB is null")
                val d = decoder
                val decoded =
                    d?.downloadDiff(fileLinkStore?.getOrCreateCallerId()
                        ?: "", updateIndex, phonebook, this@ProtectorDownloadDiffWorker)
                result = false
                decoded?.also {
                    val reader = ByteReader(it)
                    // The first byte only advances the position. The int after it counts the
                    // chunks to skip, and one more chunk is skipped after those.
                    val bytes: Byte = it[reader.position++]
                    val version: Int = reader.readInt()
                    for (i in 0 until version) {
                        reader.readChunk { }
                    }
                    reader.readChunk { }
                    val newList = ArrayList<PhonebookEntry>()
                    val flushingList = ArrayList<PhonebookEntry>()
                    // Row numbering starts at 1 and is shared with each chunk callback through the
                    // IntRef.
                    val rowNumberHolder = Ref.IntRef()
                    rowNumberHolder.element = 1
                    // Row chunks follow the header up to the end of the data
                    while (reader.position < it.size) {
                        reader.readChunk(
                            DiffChunkCallback(
                                reader, it, rowNumberHolder, this, newList, flushingList)
                        )
                    }
                    Timber.tag("protector_caller_id_tag").d("New rows: ${newList.size}")
                    // New rows use a plain insert, and replaced rows use insert-or-replace
                    // afterwards.
                    flushBatch(false, phonebook, newList)
                    Timber.tag("protector_caller_id_tag").d("Replaced rows: ${flushingList.size}")
                    flushBatch(true, phonebook, flushingList)
                    val restSize = prefs?.prefs?.sharedPreferences?.getLong("rest_size", 0L) ?: 0L
                    // A missing rest_size reads as 0, which ends the loop.
                    result = restSize > 0

                }
            }
            val outputData = Data.Builder()
                .putString(FILE_PROGRESS_STEP_KEY, FILE_UPDATED_KEY)
                .build()
            setProgressAsync(outputData)
            prefs?.apply {
                // The stored text is the current local date and time without its offset.
                val formatter = DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd HH:mm:ss"
                )
                val currentDate = OffsetDateTime.now()
                val formattedDateTime = formatter.format(currentDate)
                this.prefs.putString("DATE_LAST_DATABASE_UPDATE", formattedDateTime)
            }
            appCheckHelper?.let { helper ->
                val clientId = fileLinkStore?.getOrCreateCallerId() ?: ""
                // The token request is asynchronous and not forced to refresh. Only a success is
                // handled, by validating it against the caller id.
                FirebaseAppCheck.getInstance().getAppCheckToken(false)
                    .addOnSuccessListener { tokenResult ->
                        helper.validateAppCheckToken(tokenResult, clientId)
                    }
            }
        } catch (throwable: Throwable) {
            // Any throwable stops the sync here, so doWork still sees a normal return.
            throwable.printStackTrace()
            Timber.tag("protector_caller_id_tag").e(throwable.message)
        }
    }

}
