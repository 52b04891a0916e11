/*
 * Loads pending log requests from numbered private files, in first-in-first-out order. The range
 * to read comes from two indices, "oldestFile" and "currentFile", stored in SharedPreferences. The
 * indices wrap modulo 256. getAllStoredRequests walks that range and calls getRawJSON for each
 * index. Each file's text is parsed, and files that are missing or unreadable are skipped.
 */
package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
class DIDStoredLoggingRequestBulkReader {
    private static final String TAG = "DIDStoredLoggingRequestBulkReader";

    private SharedPreferences filePointerStorage;
    private Context context;
    private String loggingFilePrefix;

    protected DIDStoredLoggingRequestBulkReader(Context context, String fileNamePrefixDefinedInRequestQueue) {
        loggingFilePrefix = fileNamePrefixDefinedInRequestQueue;
        this.context = context;
        filePointerStorage = context.getSharedPreferences("filePointerStorage", Context.MODE_PRIVATE);
    }

    /**
     * Read all remaining log requests, parse into JSONObject, then return in a list.
     */
    protected List<JSONObject> getAllStoredRequests() {
        // Both indices default to 0, so with no stored pointers the loop never runs and the list
        // is empty.
        int oldestFile = filePointerStorage.getInt("oldestFile", 0);
        int currentFile = filePointerStorage.getInt("currentFile", 0);
        // Only a capacity hint: with oldest 250 and current 3 it gives 247 although 9 files are
        // read.
        int listSize = Math.abs(currentFile - oldestFile); // To handle negative diff values
        List<JSONObject> resultList = new ArrayList<>(listSize);
        // Reads from oldest up to but not including current; oldest 254 and current 3 read 254,
        // 255, 0, 1, 2.
        while (oldestFile != currentFile) {
            JSONObject jsonObject = null;
            try {
                String rawJSON = getRawJSON(oldestFile);
                jsonObject = new JSONObject(rawJSON);
            } catch (JSONException e) {
                DIDLogger.d(TAG, "We should have never stored a null request.");
            }
            if (jsonObject != null) {
                resultList.add(jsonObject);
            }
            oldestFile++;
            // File indices wrap around after 256 files
            oldestFile = oldestFile % 256;
        }

        return resultList;
    }

    /**
     * Gets raw JSON command from stored files.
     * @param pos the index of the stored file based on FIFO order
     * @return the string in the file
     */
    private String getRawJSON(int pos) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // File name is the prefix followed by the index, e.g. prefix "p" and index 7 give
            // "p7"; lines are joined without separators.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.openFileInput(loggingFilePrefix + pos)));
            try {
                String tempReader;
                while ((tempReader = bufferedReader.readLine()) != null)
                    stringBuilder.append(tempReader);
            } catch (Exception e) {
                // A read error keeps the text gathered so far, which may then fail to parse.
                DIDLogger.logException(TAG, e);
            } finally {
                bufferedReader.close();
            }
        } catch (FileNotFoundException e) {
            DIDLogger.d(TAG, loggingFilePrefix + pos + " was not found. This shouldn't happen!");
        } catch (IOException e) {
            DIDLogger.d(TAG, "Error reading " + loggingFilePrefix + pos + ". This shouldn't happen!");
        }
        // Returns "" when the file cannot be opened.
        return stringBuilder.toString();
    }
}
