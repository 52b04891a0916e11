package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import java.security.InvalidParameterException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class DIDGuestPhone extends DIDGuestProfileProperty {
	private static JoinPoint.StaticPart typeConstructorPart;
	private static JoinPoint.StaticPart typeGuidConstructorPart;
	private static JoinPoint.StaticPart hasChangesPart;
	private static JoinPoint.StaticPart getChangedJSONPart;

	static {
		initJoinPoints();
	}

	protected static String TYPE = "type";
	
	/**
	 * The type of phone
	 */
	public String value;
	/**
	 * Guid of the phone
	 */
	public String phoneGuid;
	/**
	 * Number of the phone
	 */
	public DIDGuestProfileStringProperty number;
	/**
	 * Prefix of the phone
	 */
	public DIDGuestProfileStringProperty prefix;
	/**
	 * extension of the phone
	 */
	public DIDGuestProfileStringProperty extension;

	/**
	 * Builds the static join point descriptions used by the invocation count aspect
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("DIDGuestPhone.java", DIDGuestPhone.class);
		typeConstructorPart = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestPhone", "java.lang.String", "typeOf", ""),
				31);
		typeGuidConstructorPart = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestPhone",
				"java.lang.String:java.lang.String", "typeOf:guid", ""), 43);
		hasChangesPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasChanges", "com.evtetec.id.android.DIDGuestPhone", "", "", "", "boolean"),
				55);
		getChangedJSONPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getChangedJSON", "com.evtetec.id.android.DIDGuestPhone", "", "",
				"java.lang.Exception", "org.json.JSONObject"), 67);
	}

	/**
	 * Creates new instance of {@link DIDGuestPhone}
	 * 
	 * @param typeOf
	 *            type of the phone
	 */
	@DIDInstrumented
	public DIDGuestPhone(String typeOf) {
		// Delegates with a null guid, so validation runs in the two-argument body first.
		this(typeOf, null);
		try {
			JoinPoint point = Factory.makeJP(typeConstructorPart, this, this, typeOf);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, typeOf, point};
			aspect.weaveJoinPoint(new DIDGuestPhoneClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// all initialization is done by the delegated constructor
	static final void initAroundBody0(DIDGuestPhone phone, String typeOf, JoinPoint point) {}

	/**
	 * Creates new instance of {@link DIDGuestPhone}
	 * 
	 * @param typeOf
	 *            type of the phone
	 * @param guid
	 *            guid of the phone, may be null
	 */
	@DIDInstrumented
	public DIDGuestPhone(String typeOf, String guid) {
		super(TYPE, true, IS_EDITABLE);
		try {
			JoinPoint point = Factory.makeJP(typeGuidConstructorPart, this, this, typeOf, guid);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, typeOf, guid, point};
			aspect.weaveJoinPoint(new DIDGuestPhoneClosure3(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rejects a null or empty type before any field is set; a null guid is stored as is.
	 */
	static final void initAroundBody2(DIDGuestPhone phone, String typeOf, String guid, JoinPoint point) {
		// validate typeOf
		if (DIDUtils.isNullOrEmpty(typeOf))
			throw new InvalidParameterException("Parameter 'typeOf' invalid");

		phone.value = typeOf;
		phone.phoneGuid = guid;
	}

	/**
	 * Returns flag indicating if any of the data for that phone representation has changed
	 * 
	 * @return true if changes found, false otherwise
	 */
	@Override
	@DIDInstrumented
	public boolean hasChanges() {
		try {
			JoinPoint point = Factory.makeJP(hasChangesPart, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuestPhoneClosure5(args)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * True if number, prefix or extension changed; value and phoneGuid are ignored. Unset
	 * properties throw NullPointerException.
	 */
	static final boolean hasChangesAroundBody4(DIDGuestPhone phone, JoinPoint point) {
		return ((phone.number.hasChanged) || (phone.prefix.hasChanged) || (phone.extension.hasChanged));
	}

	/**
	 * Returns JSONObject representation of the phone data where only properties that have had their value(s) changed
	 * are included in the object
	 */
	@Override
	@DIDInstrumented
	public JSONObject getChangedJSON() throws Exception {
		try {
			JoinPoint point = Factory.makeJP(getChangedJSONPart, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, point};
			return (JSONObject) aspect.weaveJoinPoint(new DIDGuestPhoneClosure7(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * phoneGuid and type are always put, changed properties are put under their own names. A null
	 * guid is omitted by JSONObject.put.
	 */
	static final JSONObject getChangedJSONAroundBody6(DIDGuestPhone phone, JoinPoint point) {
		try {
			JSONObject json = new JSONObject();
			
			json.put("phoneGuid", phone.phoneGuid);
			json.put("type", phone.value);
			
			if (phone.number.hasChanged) {
				json.put(phone.number.name, phone.number.value);
			}
			if (phone.prefix.hasChanged) {
				json.put(phone.prefix.name, phone.prefix.value);
			}
			if (phone.extension.hasChanged) {
				json.put(phone.extension.name, phone.extension.value);
			}
			return json;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
