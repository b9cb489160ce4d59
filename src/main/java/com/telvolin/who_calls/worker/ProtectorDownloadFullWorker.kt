/*
 * Downloads a full compressed data file and rebuilds the number and call tables from it, but only
 * when the call table is empty. A link request returns JSON with the file link and a last update
 * index, which is stored. The file is downloaded through a progress interceptor that feeds
 * onProgress, written under the app files directory, read back, zstd-decompressed and parsed with
 * ByteReader. Progress goes out through setProgressAsync under a step key that tells loading from
 * parsing. After parsing succeeds, the periodic diff worker is scheduled, and a throwable raised
 * during parsing ends the work as a failure.
 */
package com.telvolin.who_calls.worker

import analytics.AnalyticsTracker
import analytics.EventParams
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.context.AppContextHolder
import app.session.CallerIdProvider
import app.session.Configurator
import com.github.luben.zstd.Zstd
import com.google.gson.Gson
import com.telvolin.who_calls.BuildConfig
import com.telvolin.who_calls.base.NetworkRequestException
import com.telvolin.who_calls.base.analytics.ActionGroupType
import app.sybelix.DelegatingDatabase
import app.di.AppComponentApi
import protector.download.ByteReader
import protector.download.DiffDownloader
import protector.download.ProgressState
import protector.download.ProgressInterceptor
import protector.download.ProgressListener
import logging.Logger2
import okhttp3.Request
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter
import app.prefs.repo.AppPreferences
import com.telvolin.who_calls.base.NotCleanablePersistentStorage
import org.threeten.bp.OffsetDateTime
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Passes itself to ProgressState as the ProgressListener, so download progress comes back into
 * onProgress.
 */
class ProtectorDownloadFullWorker(

    appContext: Context,

    workerParams: WorkerParameters

) : Worker(appContext, workerParams), ProgressListener {

    companion object {
        /**
         * Holds an empty string when the class has no simple name.
         */
        @JvmField
        val className: String = ProtectorDownloadFullWorker::class.simpleName ?: ""
    }

    /**
     * These four fields are set once in init and are nullable, so doWork reaches them only through
     * safe calls.
     */
    var preferences: AppPreferences? = null
    var msisdnProvider: CallerIdProvider? = null
    var database: DelegatingDatabase? = null
    var apiClient: DiffDownloader? = null

    /**
     * Resolves dependencies from the component held by AppContextHolder, and a cast fails with
     * ClassCastException if the component's objects have other types.
     */
    init {
        val dependenciesComponent = AppContextHolder.component() as AppComponentApi

        preferences = dependenciesComponent.appPreferences()

        msisdnProvider = CallerIdProvider(dependenciesComponent.appPreferences())

        database = dependenciesComponent.configProvider.get() as DelegatingDatabase

        dependenciesComponent.networkProvider.get() as AnalyticsTracker

        apiClient = dependenciesComponent.diffDownloader()
    }

    /**
     * Tags the percentage with "FILE_LOADING_STEP" so observers can tell download progress from
     * the "FILE_PARSING_STEP" values sent later.
     */
    override fun onProgress(progress: Int) {

        val data = workDataOf(
            "FILE_PROGRESS_STEP_KEY" to "FILE_LOADING_STEP",
            "FILE_PROGRESS" to progress,
        )

        setProgressAsync(data)
    }

    override fun onStopped() {
    }

    override fun doWork(): Result {

        // A non-empty call table means the full data is already there, so the work succeeds
        // without downloading.
        if (database?.getCallDao()?.hasEntries() == true) {

            return Result.success(Data.EMPTY)
        }

        apiClient?.let { downloader ->

            var decompressed: ByteArray? = null

            // With no caller id the link URL becomes base + "api/v2/guest/fullfilelink//msisdn".
            val callerId = msisdnProvider?.getOrCreateCallerId() ?: ""

            downloader.analytics.sendEvent(
                EventParams(null, "form_send", "full_file", null, null, ActionGroupType.NON_INTERACTIONS)
            )

            // This client is built before the progress interceptor is added, so the link request
            // is not tracked.
            val clientBuilder = downloader.clientBuilder

            val httpClient = clientBuilder.build()

            Logger2.logger.tag("protector_caller_id_tag")

            Configurator.getCallerIdServerUrl()

            "https://api.example/api/v2/guest/fullfilelink/".plus(callerId)

            Logger2.debug()

            Configurator.getCallerIdServerUrl()

            val linkUrl = Configurator.getCallerIdServerUrl() + "api/v2/guest/fullfilelink/" + callerId + "/msisdn"

            // A null body throws NetworkRequestException(0) outside the parsing try block.
            val linkBody = httpClient.newCall(
                Request.Builder()
                    .url(URL(linkUrl))
                    .addHeader("User-Agent", downloader.userAgent)
                    .build()
            ).execute().body ?: throw NetworkRequestException(0)

            val json = linkBody.string()

            Logger2.logger.tag("protector_caller_id_tag")

            Logger2.debug()

            val response = Gson().fromJson(json, FullFileLinkResponse::class.java)

            Configurator.getCallerIdServerUrl()

            // The link is appended with no separator, so the link "/x/data.zst" gives base +
            // "api/v2/guest/fullfile/x/data.zst".
            val fullFileUrl = URL(Configurator.getCallerIdServerUrl() + "api/v2/guest/fullfile".plus(response?.body?.fullFileLink ?: ""))

            Logger2.logger.tag("protector_caller_id_tag")

            Configurator.getCallerIdServerUrl()

            "https://api.example/api/v2/guest/fullfile".plus(response?.body?.fullFileLink ?: "")

            Logger2.debug()

            // A missing or non-numeric lastUi gives 0, which is stored as "update_index" before
            // the file is downloaded.
            val updateIndex = response.body?.lastUi?.toLongOrNull() ?: 0L

            val apiPreferences = downloader.settingsRepository

            (apiPreferences.prefs as NotCleanablePersistentStorage).putLong(updateIndex, "update_index")

            val progressCallback = ProgressState(this)

            val timeout = DiffDownloader.TIMEOUT_MILLIS

            // The download uses DiffDownloader.TIMEOUT_MILLIS for the read, write and connect
            // timeouts, and the interceptor reports body progress.
            val fileResponse = clientBuilder.addInterceptor(ProgressInterceptor(progressCallback))
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(Request.Builder().url(fullFileUrl).addHeader("User-Agent", downloader.userAgent).build())
                .execute()

            if (fileResponse.isSuccessful && fileResponse.body != null) {

                // The local path copies the URL path: for the file "/x/data.zst" it gives the
                // directory filesDir + "//x" and the name "data.zst".
                val directoryPath = StringBuilder()
                    .append(AppContextHolder.getContext().filesDir)
                    .append('/')
                    .append(fullFileUrl.file?.substringBeforeLast("/") ?: "")
                    .toString()

                val directory = File(directoryPath)

                val fileName = fullFileUrl.file?.substringAfterLast("/") ?: ""

                val downloadedFile = File(directory, fileName)

                val filesDir = AppContextHolder.getContext().filesDir.canonicalFile

                // The canonical path resolves ".." segments, so a target outside filesDir fails
                // here before any directory is created.
                if (!downloadedFile.canonicalPath.startsWith(filesDir.path + File.separator)) {
                    Logger2.logger.tag("protector_caller_id_tag")

                    Logger2.error()

                    return Result.failure()
                }

                directory.mkdirs()

                Logger2.logger.tag("protector_caller_id_tag")

                Objects.toString(AppContextHolder.getContext().filesDir)

                fullFileUrl.file

                Logger2.debug()

                FileOutputStream(downloadedFile).use { output ->
                    fileResponse.body?.byteStream()?.copyTo(output)
                }

                (apiPreferences.prefs as NotCleanablePersistentStorage).putString("CALLER_ID_FULL_FILE_NAME", fullFileUrl.file ?: "")

                val input = FileInputStream(downloadedFile)
                // The initial buffer size is at least 8192 bytes, or the bytes available if that
                // is larger.
                val buffer = ByteArrayOutputStream(maxOf(8192, input.available()))
                input.copyTo(buffer)
                val compressed = buffer.toByteArray()

                // The output size comes from the size recorded in the zstd frame header.
                decompressed = Zstd.decompress(compressed, Zstd.decompressedSize(compressed).toInt())
            } else {

                // On an unsuccessful response decompressed stays null, so the parsing block is
                // skipped and the work ends as a failure at the bottom.
                val errorBody = fileResponse.body?.string()

                if (errorBody != null) {
                    JSONObject(errorBody).getString("error_code")
                }

                Logger2.logger.tag("protector_caller_id_tag")

                Logger2.error()
            }

            // Layout: one skipped byte, an int count, that many number chunks, one separator
            // chunk, then call record chunks up to the end of the buffer.
            decompressed?.let { bytes ->

                try {
                    val reader = ByteReader(bytes)

                    // пропускаем первый байт
                    bytes[reader.position++]

                    database?.getNumberDao()?.let { numberDao ->
                        // чистим бд
                        numberDao.deleteAll()
                        // The flag is cleared before inserting, so a run that stops part way
                        // leaves it false.
                        preferences?.let { (it.prefs as NotCleanablePersistentStorage).putBoolean("is_file_full_parsed", false) }

                        val numbersCount = reader.readInt()
                        for (i in 0 until numbersCount) {
                            reader.readChunk { chunk -> numberDao.insert(chunk as ByteArray) }
                        }
                    }

                    // The content of this chunk is ignored; reading it moves past the separator
                    // and reports the parsing step at 0.
                    reader.readChunk { setProgressAsync(workDataOf("FILE_PROGRESS_STEP_KEY" to "FILE_PARSING_STEP", "FILE_PROGRESS" to 0)) }

                    database?.getCallDao()?.let { callDao ->
                        callDao.deleteAll()

                        val calls = ArrayList<Any>()

                        // Calls are flushed each time the whole percentage rises; with 1000 bytes,
                        // position 20 gives 2 > 1 and inserts the batch. Since this starts at 1,
                        // the first flush comes at 2%.
                        var lastProgress = 1

                        while (reader.position < bytes.size) {
                            reader.readChunk { chunk ->
                                calls.add(DiffDownloader.parseRecordHeader(chunk as ByteArray).second!!)
                                val progress = (reader.position.toLong() * 100 / bytes.size).toInt()
                                if (progress > lastProgress) {
                                    lastProgress = progress
                                    callDao.insertAll(calls)
                                    calls.clear()
                                    setProgressAsync(workDataOf("FILE_PROGRESS_STEP_KEY" to "FILE_PARSING_STEP", "FILE_PROGRESS" to progress))
                                }
                            }
                        }

                        // Inserts the records left since the last percentage increase.
                        callDao.insertAll(calls)

                        calls.clear()

                        // The flag and the update date are set only after every call record has
                        // been inserted.
                        preferences?.let { (it.prefs as NotCleanablePersistentStorage).putBoolean("is_file_full_parsed", true) }

                        preferences?.let {
                            // Formats the current local time with no offset in the pattern.
                            val updateDate = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(OffsetDateTime.now())
                            (it.prefs as NotCleanablePersistentStorage).putString("DATE_LAST_DATABASE_UPDATE", updateDate)
                        }
                    }

                    Logger2.logger.tag("protector_caller_id_tag")

                    Logger2.debug()

                    val instance = WorkManager.getInstance(AppContextHolder.getContext())
                    // WorkManager raises intervals below its 15-minute minimum; the first run
                    // waits 60 minutes.
                    val workRequest = PeriodicWorkRequest.Builder(ProtectorDownloadDiffWorker::class.java, 1, TimeUnit.MINUTES)
                        .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                        .setInitialDelay(60, TimeUnit.MINUTES)
                        .build()
                    // CANCEL_AND_REENQUEUE replaces any periodic diff work already queued under
                    // this name.
                    instance.enqueueUniquePeriodicWork(
                        BuildConfig.PERIODIC_DOWNLOAD_DIFF_WORK_NAME,
                        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                        workRequest
                    )

                    return Result.success(Data.EMPTY)
                }
                catch (throwable: Throwable) {
                    Logger2.logger.tag("protector_caller_id_tag")

                    throwable.message

                    Logger2.error()

                    return Result.failure()
                }
            }
        }

        // Reached when apiClient is null or decompression did not happen.
        Logger2.logger.tag("protector_caller_id_tag")

        Logger2.error()

        return Result.failure()
    }
}
