/*
 * Sends ad tracking pings for ID3 ad metadata found in a stream. initialize must first store a
 * non-empty syncing token; until then, both trackAd overloads return without sending anything. One
 * overload takes an already parsed text value. The other takes raw ID3 bytes, pulls out the text
 * of a TIT2 or TIT3 frame with its own ID3v2 parser, and does not check the "_fw" prefix. Both end
 * in sendTrackingPing, which adds the token and the metadata to the base URL as query parameters
 * and only logs the outcome of the request.
 */
package com.solrotix.watchespn.sdk;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

class FreeWheelTracker extends BaseFetcher {

    static final String TAG = LogUtils.makeLogTag(FreeWheelTracker.class);

    public static final String FREEWHEEL_TAG_IDENTIFIER = "_fw";
    public static final String ID3_TIT2_FRAME_IDENTIFIER = "TIT2";
    public static final String ID3_TIT3_FRAME_IDENTIFIER = "TIT3";

    private static final String QUERY_PARAM_NAME_FW_SYNCING_TOKEN = "_fw_syncing_token";
    private static final String QUERY_PARAM_NAME_ID3 = "id3";

    /**
     * Must parse as an http or https URL; otherwise HttpUrl.parse returns null and
     * sendTrackingPing throws a NullPointerException.
     */
    private final String mBaseFreeWheelUrl;

    /**
     * Stays null until initialize runs; a null or empty value turns off both trackAd overloads.
     */
    private String mFreeWheelSyncingToken;

    public FreeWheelTracker(OkHttpClient okHttpClient, Moshi moshi, String freeWheelUrl) {
        super(okHttpClient, moshi);
        mBaseFreeWheelUrl = freeWheelUrl;
    }

    public void initialize(String freeWheelSyncingToken) {
        mFreeWheelSyncingToken = freeWheelSyncingToken;
    }

    public void trackAd(TextInformationId3Metadata textInformationId3Metadata) {
        LOGD(TAG, "Track Ad Event");
        // Only values starting with "_fw" are treated as ad metadata. This path also requires
        // that a syncing token is set.
        if (!TextUtils.isEmpty(mFreeWheelSyncingToken)
                && !TextUtils.isEmpty(textInformationId3Metadata.value)
                && textInformationId3Metadata.value.startsWith(FREEWHEEL_TAG_IDENTIFIER)) {
            try {
                sendTrackingPing(textInformationId3Metadata.value);
            } catch (UnsupportedEncodingException e) {
                LOGE(TAG, "Error Process Ad ID3 Data", e);
            }
        }
    }

    /**
     * Any exception on this path, such as an index error from malformed bytes or a null array, is
     * caught and logged.
     */
    public void trackAd(byte[] array) {
        LOGD(TAG, "Track Ad Event");
        try {
            if (TextUtils.isEmpty(mFreeWheelSyncingToken)) {
                LOGD(TAG, "Track Ad Event: Syncing Token Empty");
                return;
            }
            String adMetadata = extractAdId(array);
            if (TextUtils.isEmpty(adMetadata)) {
                LOGD(TAG, "Track Ad Event: Extracted Ad Metadata Empty");
                return;
            }
            LOGD(TAG, "Found Ad Metadata: " + adMetadata);
            sendTrackingPing(adMetadata);
        } catch (Exception e) {
            LOGE(TAG, "Error Process Ad ID3 Data", e);
        }
    }

    private void sendTrackingPing(String adMetadata) throws UnsupportedEncodingException {
        LOGD(TAG, "Send Tracking Ping");

        // Names and values are form-encoded by URLEncoder and then added as already encoded, so
        // OkHttp does not encode them a second time; a token "a b" is sent as "a+b".
        HttpUrl url = HttpUrl.parse(mBaseFreeWheelUrl)
                .newBuilder()
                .addEncodedQueryParameter(URLEncoder.encode(QUERY_PARAM_NAME_FW_SYNCING_TOKEN, "UTF-8"), URLEncoder.encode(mFreeWheelSyncingToken, "UTF-8"))
                .addEncodedQueryParameter(URLEncoder.encode(QUERY_PARAM_NAME_ID3, "UTF-8"), URLEncoder.encode(adMetadata, "UTF-8"))
                .build();

        String urlString = url.toString();

        LOGD(TAG, "FreeWheel Tracking Ping: " + urlString);

        getEmpty(urlString, System.getProperty("http.agent"), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOGE(TAG, "Send Tracking Ping: Failed to Receive Response", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LOGD(TAG, "Send Tracking Ping: Received Response");
            }
        });
    }


    /**
     * Searches for each frame ID in the whole array, decoded with the platform default charset. If
     * TIT2 appears anywhere, TIT3 is never tried, even when TIT2 yields null.
     */
    @Nullable
    private static String extractAdId(byte[] array) {

        String arrayString = new String(array);
        if (arrayString.contains(ID3_TIT2_FRAME_IDENTIFIER)) {
            LOGD(TAG, "Extract Ad ID: TIT2 Found");
            return extractFrame(array, ID3_TIT2_FRAME_IDENTIFIER);
        } else if (arrayString.contains(ID3_TIT3_FRAME_IDENTIFIER)) {
            LOGD(TAG, "Extract Ad ID: TIT3 Found");
            return extractFrame(array, ID3_TIT3_FRAME_IDENTIFIER);
        }

        return null;
    }

    /**
     * Walks the tag by moving position through the 10-byte tag header, an optional extended
     * header, and then each frame's 10-byte header and body. Returns the text of the last matching
     * frame decoded before the walk stops, or null if there was none.
     */
    @Nullable
    private static String extractFrame(byte[] array, String idToExtract) {
        String idFromArray = null;
        boolean isRightId = false;

        int limit = array.length;
        int position = 0;

        if (limit < 10) {
            LOGE(TAG, "Not an ID3 Tag");
            return null;
        }

        String header = new String(array, position, 3);
        position += 3;
        if (!header.equals("ID3")) {
            LOGE(TAG, "Not an ID3 Tag");
            return null;
        }

        byte[] version = new byte[2];
        System.arraycopy(array, position, version, 0, 2);
        position += 2;
        // Any major version byte up to 4 passes this check; the revision byte in version[1] is not
        // checked.
        if (version[0] <= 0x03 || version[0] == 0x04) {
            byte main_flags = array[position];
            boolean hasExtendedHeader = (main_flags >> 6 & 0x1) == 1;
            position++;

            byte[] sizeArray = new byte[4];
            System.arraycopy(array, position, sizeArray, 0, 4);
            position += 4;
            // Each size byte keeps only its low 7 bits before weighting; for example, the bytes 00
            // 00 02 05 give 2 * 128 + 5 = 261.
            int tagSize = (sizeArray[0] & 0x7f) * 2097152
                    + (sizeArray[1] & 0x7f) * 1024
                    + (sizeArray[2] & 0x7f) * 128
                    + (sizeArray[3] & 0x7f);


            // The extended header size is read at the current position, and that many bytes are
            // then skipped and subtracted from tagSize.
            if (hasExtendedHeader) {
                if (limit - position < 4) {
                    return null;
                }
                sizeArray = new byte[4];
                System.arraycopy(array, position, sizeArray, 0, 4);

                int extHeaderSize = (sizeArray[0] & 0x7f) * 2097152
                        + (sizeArray[1] & 0x7f) * 1024
                        + (sizeArray[2] & 0x7f) * 128
                        + (sizeArray[3] & 0x7f);
                tagSize -= extHeaderSize;

                position += extHeaderSize;
            }

            // The walk stops when tagSize is 10 or less, when the array is used up, or when fewer
            // than 10 bytes remain for a frame header.
            while (true) {
                if (!(tagSize > 10 && position < limit))
                    break;
                if (limit - position < 10)
                    break;
                try {
                    String frameId = new String(array, position, 4, "UTF-8");
                    // isRightId is true when the frame ID differs from the wanted one, and such
                    // frames are skipped below.
                    isRightId = !frameId.equals(idToExtract);
                } catch (UnsupportedEncodingException e) {
                    LOGE(TAG, "Error Getting Frame ID", e);
                    isRightId = false;
                }
                position += 4;

                sizeArray = new byte[4];
                System.arraycopy(array, position, sizeArray, 0, 4);
                // The frame size is read as a plain big-endian int, not as 7-bit synchsafe bytes.
                // Bytes are read as unsigned, but a first byte of 0x80 or more can make the result
                // negative, which is caught below.
                int frameSize = ((sizeArray[0] & 0xff) << 24) + ((sizeArray[1] & 0xff) << 16) + ((sizeArray[2] & 0xff) << 8) + (sizeArray[3] & 0xff);
                position += 4;
                byte[] flags = new byte[2];
                System.arraycopy(array, position, flags, 0, 2);
                position += 2;
                // A negative size, or a body longer than the bytes left, ends the walk and keeps
                // any text already found.
                if (frameSize < 0 || frameSize > limit - position)
                    break;
                // Skipping also removes the 10 header bytes from tagSize, so a 20-byte body lowers
                // it by 30.
                if (isRightId) {
                    position += frameSize;
                    tagSize -= frameSize + 10;
                    continue;
                }

                if (frameSize < 1)
                    break;
                byte encoding = array[position];
                position += 1;

                // The body counted by frameSize includes this encoding byte and a terminator of
                // one byte, or two bytes for the UTF-16 encodings 1 and 2, so smaller frames end
                // the walk; any other encoding value skips this check.
                int minFrameSize = (encoding == 0x01 || encoding == 0x02) ? 3 : 2;
                if (encoding >= 0x00 && encoding <= 0x03 && frameSize < minFrameSize)
                    break;

                // For UTF-8, array[position + frameSize - 2] is the last body byte, and it is kept
                // as text only when it falls inside the tested range. A 6-byte body 03 '_' 'f' 'w'
                // 'x' 'z' yields "_fwxz", while the same body ending in 00 instead of 'z' yields
                // "_fwx".
                if (encoding == 0x03) {
                    //last char has to be >= 50
                    boolean keepLastByte = !(array[position + frameSize - 2] == 0x00 || array[position + frameSize - 2] < 50 || array[position + frameSize - 2] > 126);
                    try {
                        idFromArray = new String(array, position, frameSize - 2 + (keepLastByte ? 1 : 0), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        LOGE(TAG, "Encoding Error", e);
                    }

                } else if (encoding == 0x00) {
                    try {
                        // ISO-8859-1 text drops the single terminator byte by reading frameSize -
                        // 2 bytes.
                        idFromArray = new String(array, position, frameSize - 2, "ISO-8859-1");
                    } catch (UnsupportedEncodingException e) {
                        LOGE(TAG, "Encoding Error", e);
                    }

                } else if (encoding == 0x01) {
                    try {
                        // Here and for encoding 2, UTF-16 text drops a two-byte terminator; Java's
                        // UTF-16 decoder honours a byte order mark and reads big-endian when there
                        // is none.
                        idFromArray = new String(array, position, frameSize - 3, "UTF-16");
                    } catch (UnsupportedEncodingException e) {
                        LOGE(TAG, "Encoding Error", e);
                    }

                } else if (encoding == 0x02) {
                    try {
                        idFromArray = new String(array, position, frameSize - 3, "UTF-16");
                    } catch (UnsupportedEncodingException e) {
                        LOGE(TAG, "Encoding Error", e);
                    }
                }
                // The encoding byte was already consumed, hence frameSize - 1. Frames with an
                // unknown encoding are passed over the same way, and a later matching frame
                // replaces idFromArray.
                position += frameSize - 1;
                tagSize -= frameSize + 10;
            }
            return idFromArray;
        } else {
            LOGD(TAG, "ID3 Version Unknown");
            return null;
        }
    }
}
