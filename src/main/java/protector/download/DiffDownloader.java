/*
 * Fetches one zstd-compressed phonebook diff from the caller ID server and reports download
 * percent through an OkHttp interceptor. It also decodes the fixed-layout cp1251 records later fed
 * to parseRecordHeader. downloadDiff acts on the status code. 204 means there is nothing new.
 * Success decompresses the body and saves the rest_size and last_ui headers. 422 wipes the stored
 * full file and the phonebook and queues a full download worker instead.
 */
package protector.download;

import android.os.Build;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.github.luben.zstd.Zstd;
import com.telvolin.who_calls.App;
import com.telvolin.who_calls.base.analytics.ActionGroupType;
import com.telvolin.who_calls.worker.ProtectorDownloadFullWorker;
import com.telvolin.who_calls.worker.ProtectorWorkerType;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.context.AppContextHolder;

import app.session.Configurator;
import app.prefs.repo.AppPreferences;
import app.storage.PhonebookStore;
import app.di.AppComponentApi;
import analytics.AnalyticsTracker;
import analytics.EventParams;
import logging.LogFlusher;
import logging.Logger2;
import util.IntegrityInstanceHolder;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;
import kotlin.Pair;
import phonebook.PhonebookEntry;
import com.telvolin.who_calls.base.EmptyMarker;

public final class DiffDownloader {

    /**
     * One-minute limit, applied to connect, read and write on every request.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);

    public final Configurator callerIdServerProvider;
    public final AppPreferences settingsRepository;
    public final OkHttpClient.Builder clientBuilder;
    public final AnalyticsTracker analytics;
    public final String userAgent;

    public DiffDownloader(AppPreferences settingsRepository, Configurator callerIdServerProvider, OkHttpClient.Builder okHttpClient, AnalyticsTracker analytics, EmptyMarker applicationInfoHolder) {
        this.settingsRepository = settingsRepository;
        this.callerIdServerProvider = callerIdServerProvider;
        this.clientBuilder = okHttpClient;
        this.analytics = analytics;
        // Sent as User-Agent on every diff request. It is built once from the device's SDK level,
        // manufacturer and model.
        this.userAgent = "CarrierApp/ (Android; " + Build.VERSION.SDK_INT + "; " + Build.MANUFACTURER + "; " + Build.MODEL + ") config/1.0.0";
    }

    // First byte: top bit is the flag, low 7 bits start a 5-byte big-endian number; then a 2-byte field,
    // optional text and a trailing 2-byte field, all in cp1251
    public static Pair parseRecordHeader(byte[] byteArray) {
        byte firstByte = byteArray[0];
        // Masking off the low seven bits leaves 0x80 only when the top bit is set, and 0x80 read
        // as a signed byte is -128.
        boolean flag = (byte) (firstByte & ~0x7f) == -128;
        byte highPart = (byte) (firstByte & 0x7f);
        byte[] head = {highPart};
        byte[] tail = ArraysKt.copyOfRange(byteArray, 1, 5);
        int length = tail.length;
        byte[] result = Arrays.copyOf(head, length + 1);
        System.arraycopy(tail, 0, result, 1, length);
        long number = 0L;
        // The low seven bits of byte 0 and bytes 1 to 4 form a big-endian number. For example,
        // 0x80 0x00 0x00 0x00 0x2A gives flag true and number 42.
        for (int i = 0; i < 5; i++) {
            number |= (result[i] & 0xffL) << (4 - i) * 8;
        }
        String phoneNumber = String.valueOf(number);
        String headCode = decodeString(byteArray, 5, 7);
        String tailCode;
        String text;
        // Bytes 5 and 6 are the head code. If exactly two bytes follow, they are the tail code and
        // the text is empty. Otherwise the last two bytes are the tail code and everything between
        // is text. A record shorter than nine bytes makes copyOfRange throw.
        if (ArraysKt.copyOfRange(byteArray, 7, byteArray.length).length == 2) {
            tailCode = decodeString(byteArray, 7, byteArray.length);
            text = "";
        } else {
            text = decodeString(byteArray, 7, byteArray.length - 2);
            tailCode = decodeString(byteArray, byteArray.length - 2, byteArray.length);
        }
        PhonebookEntry item = new PhonebookEntry(phoneNumber, text, headCode, tailCode);
        return new Pair(flag, item);
    }

    public static String decodeString(byte[] bytes, int from, int to) {
        byte[] range = ArraysKt.copyOfRange(bytes, from, to);
        Charset charset = Charset.forName("cp1251");
        return new String(range, charset);
    }

    /**
     * Returns the decompressed diff, or null on 204, 422 or any other unsuccessful status. A
     * decompression failure is rethrown as IOException. phonebookRepository is used only in the
     * 422 branch.
     */
    public final byte[] downloadDiff(String updateModeDiff, long updateIndex, PhonebookStore phonebookRepository, ProgressListener downloadProgressListener) throws IOException {
        AnalyticsTracker analytics = this.analytics;
        EventParams params = new EventParams(null, "form_send", "diff_file", null, null, ActionGroupType.NON_INTERACTIONS, 185);
        analytics.sendEvent(params);
        // With updateIndex 17, the final URL ends in diff/17/<updateModeDiff>/msisdn.
        String fileUrl = "diff/" + updateIndex + "/" + updateModeDiff;
        ProgressState progress = new ProgressState(downloadProgressListener);
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(progress);
        // The interceptor wraps the response body, so reading it reports percentages to
        // downloadProgressListener through this call's new ProgressState.
        OkHttpClient client = this.clientBuilder.addInterceptor(progressInterceptor).readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS).writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS).connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS).build();
        LogFlusher logger = Logger2.instance;
        logger.tag("protector_caller_id_tag");
        Configurator.getCallerIdServerUrl();
        LogFlusher.flush();
        Request.Builder requestBuilder = new Request.Builder();
        Configurator.getCallerIdServerUrl();
        String url = Configurator.getCallerIdServerUrl() + "api/v2/nonemts/" + fileUrl + "/msisdn";
        Response response = client.newCall(requestBuilder.url(new URL(url)).addHeader("User-Agent", this.userAgent).build()).execute();
        logger.tag("protector_caller_id_tag");
        response.code();
        LogFlusher.flush();
        int code = response.code();
        byte[] bytes = null;
        // Returns before any preference is written.
        if (code == 204) {
            return null;
        }
        boolean successful = response.isSuccessful();
        AppPreferences settings = this.settingsRepository;
        if (successful) {
            String restSizeHeader = response.headers().get("rest_size");
            long restSize = IntegrityInstanceHolder.orZero(restSizeHeader != null ? StringsKt.toLongOrNull(restSizeHeader) : null);
            String lastUiHeader = response.headers().get("last_ui");
            long lastUpdate = IntegrityInstanceHolder.orZero(lastUiHeader != null ? StringsKt.toLongOrNull(lastUiHeader) : null);

            try {
                ResponseBody body = response.body();
                byte[] compressed = body != null ? body.bytes() : null;
                // The decompressed size declared in the frame, cast to int, sizes the output
                // buffer.
                bytes = Zstd.decompress(compressed, (int) Zstd.decompressedSize(compressed));
            } catch (Throwable e) {
                Logger2.instance.tag("protector_caller_id_tag");
                e.getMessage();
                LogFlusher.flushError();
                // Throwing here skips the writes below, so rest_size and update_index keep their
                // previous values.
                throw new IOException(e);
            }
            ((NotCleanablePersistentStorage) settings.prefs).putLong(restSize, "rest_size");
            ((NotCleanablePersistentStorage) settings.prefs).putLong(lastUpdate, "update_index");

            return bytes;
        }
        // Only 422 resets local data; any other failure code just returns null.
        if (response.code() == 422) {
            logger.tag("protector_caller_id_tag");
            ResponseBody body = response.body();
            if (body != null) {
                body.string();
            }
            LogFlusher.flush();

            String filePath = ((NotCleanablePersistentStorage) settings.prefs).load("CALLER_ID_FULL_FILE_NAME");
            if (filePath == null) {
                filePath = "";
            }
            // The stored full-file path is deleted and cleared only when it is non-blank; a null
            // path is treated as blank.
            if (!StringsKt.isBlank(filePath)) {
                (new File(filePath)).delete();
                settings.clearCallerIdFileName();
            }

            phonebookRepository.deleteAll();
            AppComponentApi appComponent = App.component;
            // REPLACE cancels any queued or running FULL_ONE_TIME work before the new full
            // download starts.
            WorkManager.getInstance(AppContextHolder.getContext())
                    .beginUniqueWork(ProtectorWorkerType.FULL_ONE_TIME.name(), ExistingWorkPolicy.REPLACE,
                            Collections.singletonList(new OneTimeWorkRequest.Builder(ProtectorDownloadFullWorker.class).build()))
                    .enqueue();
        }

        return null;
    }
}
