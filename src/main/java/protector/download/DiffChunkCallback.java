/*
 * Handles each record block that ByteReader.readChunk hands over, decoding it with
 * DiffDownloader.parseRecordHeader into a PhonebookEntry. The constructor picks the mode. In diff
 * mode, entries go into one of two caller-owned lists according to the header flag. In full mode,
 * entries are collected and written to PhonebookStore in batches. Both modes share a Ref.IntRef
 * percent counter with the caller and post it as worker progress each time the reader passes the
 * next one-percent mark of the data.
 */
package protector.download;

import androidx.work.Data;
import androidx.work.Worker;

import com.telvolin.who_calls.worker.ProtectorDownloadDiffWorker;
import com.telvolin.who_calls.worker.ProtectorDownloadFullWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.storage.PhonebookStore;

import phonebook.PhonebookEntry;

import kotlin.Pair;
import kotlin.Unit;

public final class DiffChunkCallback extends Lambda implements Function1 {

    public final ByteReader reader;
    public final byte[] data;
    public final Ref.IntRef progress;
    public final Worker worker;
    public final List records;
    public final Object target;
    public final int mode;

    /**
     * Full mode. The list holds entries between batch writes, and phonebookStore receives each
     * batch.
     */
    public DiffChunkCallback(ProtectorDownloadFullWorker fullWorker, ArrayList list, ByteReader byteReader, byte[] byteArray, Ref.IntRef intHolder, PhonebookStore phonebookStore) {
        super(1);
        this.mode = 1;
        this.worker = (Worker) fullWorker;
        this.records = (List) list;
        this.reader = byteReader;
        this.data = byteArray;
        this.progress = intHolder;
        this.target = phonebookStore;
    }

    /**
     * Diff mode. The first list gets unflagged entries and the last list gets flagged ones.
     */
    public DiffChunkCallback(ByteReader byteReader, byte[] byteArray, Ref.IntRef intHolder, ProtectorDownloadDiffWorker protectorDownloadDiffWorker, ArrayList arrayList, ArrayList arrayList3) {
        super(1);
        this.mode = 0;
        this.reader = byteReader;
        this.data = byteArray;
        this.progress = intHolder;
        this.worker = (Worker) protectorDownloadDiffWorker;
        this.records = (List) arrayList;
        this.target = arrayList3;
    }

    public final void onChunk(byte[] byteArray) {
        Worker worker = this.worker;
        List records = this.records;
        Object target = this.target;
        Ref.IntRef progress = this.progress;
        byte[] data = this.data;
        ByteReader reader = this.reader;
        switch (this.mode) {
            case 0 :
                // The threshold divides before multiplying: 1000 bytes at step 5 gives 1000 / 100
                // * 5 = 50. Data shorter than 100 bytes gives 0, so every chunk posts a step. At
                // most one step is posted per chunk, so the counter falls behind if one chunk
                // crosses several marks.
                if (reader.position > data.length / 100 * progress.element) {
                    HashMap values = new HashMap();
                    values.put("FILE_PROGRESS_STEP_KEY", "FILE_PARSING_STEP");
                    values.put("FILE_PROGRESS", progress.element);
                    Data progressData = new Data(values);
                    ((ProtectorDownloadDiffWorker) this.worker).setProgressAsync(progressData);
                    progress.element++;
                }
                // If getDecoder returns null, the chunk is dropped without parsing, even though
                // its progress step has already been posted.
                if (((ProtectorDownloadDiffWorker) this.worker).getDecoder() != null) {
                    List flaggedRecords = (List) target;
                    Pair parsed = DiffDownloader.parseRecordHeader(byteArray);
                    boolean flagged = (boolean) parsed.getFirst();
                    PhonebookEntry record = (PhonebookEntry) parsed.getSecond();
                    if (flagged)
                        flaggedRecords.add(record);
                    else
                        records.add(record);
                    return;
                }
                return;
            default:
                ProtectorDownloadFullWorker fullWorker = (ProtectorDownloadFullWorker) ((Object) worker);
                if (fullWorker.getApiClient() != null) {
                    PhonebookStore phonebookStore = (PhonebookStore) target;
                    PhonebookEntry record = (PhonebookEntry) DiffDownloader.parseRecordHeader(byteArray).getSecond();
                    records.add(record);
                    // Each time a percent mark is passed, the collected entries, including this
                    // one, go to the store and the list is emptied. Entries read after the last
                    // mark stay in the list for the caller.
                    if (reader.position > data.length / 100 * progress.element) {
                        HashMap values = new HashMap();
                        values.put("FILE_PROGRESS_STEP_KEY", "FILE_PARSING_STEP");
                        values.put("FILE_PROGRESS", progress.element);
                        Data progressData = new Data(values);
                        fullWorker.setProgressAsync(progressData);
                        progress.element++;
                        phonebookStore.insertAll(records);
                        records.clear();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onChunk((byte[])obj);
                break;
            default:
                onChunk((byte[])obj);
                break;
        }
        return result;
    }
}
