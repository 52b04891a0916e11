package com.evtetec.id.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Data object used to indicate data from the originating request.
 */
@DIDInternalElement
public class DIDRequest implements Parcelable, DIDRequestCode {
	/**
	 * The application's request code
	 */
	private int requestCode;

	/**
	 * Optional data associated with the request
	 */
	private String requestData;

    /**
     * Standard CTOR for a request that contains a
     * request code and request specific data.
     * @param requestCode The DIDRequestCode
     * @param requestData Request data for the request
     */
    @DIDInternalElement
	public DIDRequest(int requestCode, String requestData) {
        this.requestCode = requestCode;
		this.requestData = requestData;
	}

    /**
     * CTOR built from a Parcel
     * @param in parcel containing the request data
     */
    private DIDRequest(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: the int first, then the
        // string. Reordering either side alone shifts every later read.
        requestCode = in.readInt();
        requestData = in.readString();
    }

    /**
     * Shorthand CTOR for requests that only need to provide a request code
     * @param requestCode The DIDRequestCode
     */
    @DIDInternalElement
    public DIDRequest(int requestCode) {
        // Leaves the request data null; callers of getRequestData must handle that.
        this(requestCode, null);
    }

    @Override
    @DIDInternalElement
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    @DIDInternalElement
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestCode);
        // writeString accepts null, so a request built with only a code comes back from the parcel
        // with null data rather than an empty string.
        dest.writeString(requestData);
    }

    /**
     * Provides access to generate a DIDRequest from a Parcel
     */
    public static final Parcelable.Creator<DIDRequest> CREATOR = new Parcelable.Creator<DIDRequest>() {

        @Override
        public DIDRequest createFromParcel(Parcel source) {
            return new DIDRequest(source);
        }

        @Override
        public DIDRequest[] newArray(int size) {
            return new DIDRequest[size];
        }
    };

    @DIDInternalElement
    public int getRequestCode() {
        return this.requestCode;
    }

    @DIDInternalElement
	public String getRequestData() {
		return this.requestData;
	}

    @DIDInternalElement
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @DIDInternalElement
    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    @Override
    public String toString() {
        // Only the code is printed, mapped to its name by DIDWebUtils; the request data is left
        // out of the text.
        return "{requestCode: " + DIDWebUtils.getRequestCodeStr(this.requestCode) + "}";
    }
}
