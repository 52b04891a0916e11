package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A first-in first-out queue of log requests kept on disk, so that requests survive a restart until
 * they are sent. Each request is one file named the prefix plus its index; the indices of the
 * oldest and the next file are kept in the "filePointerStorage" preferences, as
 * {@link DIDStoredLoggingRequestBulkReader} reads them. Indices wrap around after 256 files; when
 * the queue is full the oldest request is dropped for the new one.
 */
@DIDInternalElement
class DIDCircularLoggingRequestQueue {
    private static final String TAG = "DIDCircularLoggingRequestQueue";
    private static final String FILE_POINTER_STORAGE = "filePointerStorage";
    private static final String OLDEST_FILE_KEY = "oldestFile";
    private static final String CURRENT_FILE_KEY = "currentFile";
    private static final int MAX_FILES = 256;

    private final Context context;
    private final String loggingFilePrefix;
    private final SharedPreferences filePointerStorage;

    DIDCircularLoggingRequestQueue(Context context, String loggingFilePrefix) {
        this.context = context;
        this.loggingFilePrefix = loggingFilePrefix;
        filePointerStorage = context.getSharedPreferences(FILE_POINTER_STORAGE, Context.MODE_PRIVATE);
    }

    /**
     * Stores the request as the newest entry.
     */
    synchronized void add(JSONObject request) {
        if (request == null) {
            return;
        }
        int oldestFile = filePointerStorage.getInt(OLDEST_FILE_KEY, 0);
        int currentFile = filePointerStorage.getInt(CURRENT_FILE_KEY, 0);
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(context.openFileOutput(loggingFilePrefix + currentFile, Context.MODE_PRIVATE),
                    Charset.forName("UTF-8"));
            writer.write(request.toString());
        } catch (IOException e) {
            DIDLogger.logException(TAG, e);
            return;
        } finally {
            close(writer);
        }
        currentFile = (currentFile + 1) % MAX_FILES;
        // One slot stays free so a full queue can be told from an empty one: the oldest entry
        // gives way.
        if (currentFile == oldestFile) {
            context.deleteFile(loggingFilePrefix + oldestFile);
            oldestFile = (oldestFile + 1) % MAX_FILES;
        }
        filePointerStorage.edit()
                .putInt(OLDEST_FILE_KEY, oldestFile)
                .putInt(CURRENT_FILE_KEY, currentFile)
                .apply();
    }

    /**
     * The number of stored requests.
     */
    synchronized int size() {
        int oldestFile = filePointerStorage.getInt(OLDEST_FILE_KEY, 0);
        int currentFile = filePointerStorage.getInt(CURRENT_FILE_KEY, 0);
        return (currentFile - oldestFile + MAX_FILES) % MAX_FILES;
    }

    /**
     * The oldest request, left in the queue; null when the queue is empty or the entry can't be
     * read.
     */
    synchronized JSONObject peek() {
        if (size() == 0) {
            return null;
        }
        int oldestFile = filePointerStorage.getInt(OLDEST_FILE_KEY, 0);
        String raw = read(loggingFilePrefix + oldestFile);
        if (raw == null) {
            return null;
        }
        try {
            return new JSONObject(raw);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
            return null;
        }
    }

    /**
     * The oldest request was sent: it leaves the queue.
     */
    synchronized void loggingAttemptSuccessful() {
        removeOldest();
    }

    /**
     * The oldest request can't be sent (it is empty, or its URL is broken) and would fail again: it
     * leaves the queue so that it doesn't hold up the ones after it.
     */
    synchronized void loggingAttemptUnexpectedFailure() {
        removeOldest();
    }

    private void removeOldest() {
        if (size() == 0) {
            return;
        }
        int oldestFile = filePointerStorage.getInt(OLDEST_FILE_KEY, 0);
        context.deleteFile(loggingFilePrefix + oldestFile);
        filePointerStorage.edit()
                .putInt(OLDEST_FILE_KEY, (oldestFile + 1) % MAX_FILES)
                .apply();
    }

    private String read(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName), Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            DIDLogger.logException(TAG, e);
            return null;
        } finally {
            close(reader);
        }
        return stringBuilder.toString();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }
}
