package com.evtetec.id.android.localdata;

import android.util.Log;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DIDLocalData models a request or response made of a callback function name
 * and a key-value mapping.
 * <p/>
 * The data is passed in as a JSON-formatted string at creation time, and is
 * then broken out into internal variables that will facilitate access to the
 * data later on ({@code String} representing a callback function name and a
 * {@code JSONObject} which is a key-value mapping).
 */
@DIDInternalElement
public class DIDLocalData {
	private static final String	TAG		= DIDLocalData.class.getSimpleName();

	public static final String	CALLBACK	= "callback";
	private static final String	DATA		= "data";
	private static final String	KEYS		= "keys";

	private String				callback;
	private JSONObject			data;

	/**
	 * Parses a JSON string holding an optional callback name and either a
	 * "keys" array or a "data" object.
	 * 
	 * @param jsonAsString the JSON to parse
	 * @throws LocalDataException if the JSON cannot be parsed
	 */
	@DIDInternalElement
	public DIDLocalData(final String jsonAsString) throws LocalDataException {
		JSONObject jsonObject = null;

		try {
			jsonObject = new JSONObject(jsonAsString);
		} catch (Exception e) {
			DIDLogger.logException(TAG, e);
			throw new LocalDataException();
		}

		// Absent and explicit-null callbacks both leave callback null. A non-null value is read
		// with getString, so a number is kept as its text.
		if (!jsonObject.isNull(CALLBACK)) {
			try {
				callback = jsonObject.getString(CALLBACK);
			} catch (Exception e) {
				DIDLogger.logException(TAG, e);
				throw new LocalDataException();
			}
		}

		try {
			data = new JSONObject();
			// "keys" wins only when present and non-null; if neither "keys" nor "data" is present,
			// get throws and the constructor fails with LocalDataException. A value that is
			// neither an object nor an array leaves data empty.
			Object obj = jsonObject.get((!jsonObject.isNull(KEYS)) ? KEYS : DATA);

			if (obj instanceof JSONObject) {
				JSONObject o = (JSONObject) obj;
				Iterator<String> iter = o.keys();

				while (iter.hasNext()) {
					String key = iter.next();
					// Every value is flattened to a string, and JSON null becomes "". So
					// {"a":null,"b":5} yields {"a":"","b":"5"}.
					String value = (o.isNull(key)) ? "" : o.getString(key);
					data.put(key, value);
				}
			} else if (obj instanceof JSONArray) {
				JSONArray a = (JSONArray) obj;
				int length = a.length();

				for (int i = 0; i < length; i++) {
					// A request array becomes keys with "" values, so ["x","y"] yields
					// {"x":"","y":""}. A repeated name collapses into one entry.
					String key = a.getString(i);
					data.put(key, "");
				}
			}
		} catch (JSONException e) {
			DIDLogger.logException(TAG, e);
			// Unlike the earlier failures, this one carries the parser's message rather than the
			// default text.
			throw new LocalDataException(e.getLocalizedMessage());
		}
	}

	/**
	 * Convenience method for returning an instance of DIDLocalData that
	 * represents a request for one or more properties.
	 * 
	 * @param keys the requested property names
	 * @return the instance, or null if it could not be created
	 */
	@DIDInternalElement
	public static DIDLocalData getDataWithKeys(final String... keys) {
		JSONObject json = new JSONObject();

		// With null keys the JSON is "{}", which has neither "keys" nor "data", so the constructor
		// throws and this method returns null. An empty keys array instead yields an instance with
		// no data.
		if (keys != null) {
			try {
				JSONArray jsonArray = new JSONArray();

				for (String key : keys) {
					jsonArray.put(key);
				}

				json.put(KEYS, jsonArray);
			} catch (JSONException e) {
				// On failure the method continues with whatever json holds, and any construction
				// failure is logged and turned into a null return.
				Log.e(TAG, "Unable to put string array into a JSON object.", e);
			}
		}

		DIDLocalData instance = null;

		try {
			instance = new DIDLocalData(json.toString());
		} catch (LocalDataException e) {
			Log.e(TAG, "Unable to create a DIDLocalData instance.", e);
		}

		return instance;
	}

	/**
	 * Returns true if the callback function name is populated. False otherwise.
	 */
	@DIDInternalElement
	public boolean hasCallback() {
		return !DIDUtils.isNullOrEmpty(callback);
	}

	/**
	 * Gets the callback function name.
	 */
	@DIDInternalElement
	public String getCallback() {
		return callback;
	}

	/**
	 * Manually sets a key/value pair in the data object. The value is stored
	 * as a {@code JSONObject} if it parses as one, otherwise as a string.
	 * 
	 * @param key
	 * @param jsonAsString
	 */
	@DIDInternalElement
	public void setData(final String key, final String jsonAsString) {
		// Null or empty input leaves any existing value for the key in place rather than clearing
		// it.
		if (DIDUtils.isNullOrEmpty(jsonAsString)) { return; }

		try {
			// Only a JSON object is nested. Text such as "[1]" or "5" falls through and is stored
			// as a plain string.
			JSONObject convertedJSON = new JSONObject(jsonAsString);
			data.put(key, convertedJSON);
		} catch (JSONException e) {

			try {
				data.put(key, jsonAsString);
			} catch (JSONException ex) {
				DIDLogger.logException(TAG, ex);
			}
		}
	}

	/**
	 * Gets the constructed {@code JSONObject} from data.
	 */
	@DIDInternalElement
	public JSONObject getData() {
		return data;
	}

	/**
	 * Gets whether data is a non-zero sized {@code JSONObject}.
	 */
	@DIDInternalElement
	public boolean hasData() {
		return (data != null && data.length() > 0);
	}

	/**
	 * Convenience method for checking the data fields of DIDLocalData and
	 * outputting null if there are no fields present.
	 */
	@DIDInternalElement
	public String formatResponse() {
		String output = null;

		// An instance with zero entries formats as null, so toString can return null.
		if (hasData()) {
			output = data.toString();
		}

		return output;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return formatResponse();
	}

	/**
	 * Model exception class.
	 */
	@DIDInternalElement
	public class LocalDataException extends Exception {
		private static final long			serialVersionUID	= 1L;
		private static final String	DEFAULT_MESSAGE		= "Invalid DIDLocalData object";

		/**
		 * Initializes a {@code LocalDataException} with a default error message.
		 */
		@DIDInternalElement
		public LocalDataException() {
			super(DEFAULT_MESSAGE);
		}

		/**
		 * Initializes a {@code LocalDataException} with the specified error
		 * message.
		 * 
		 * @param message
		 */
		@DIDInternalElement
		public LocalDataException(final String message) {
			super(message);
		}
	}
}
