package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import java.security.InvalidParameterException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class DIDGuestAddress extends DIDGuestProfileProperty {
	private static JoinPoint.StaticPart typeConstructorPart;
	private static JoinPoint.StaticPart copyConstructorPart;
	private static JoinPoint.StaticPart typeGuidConstructorPart;
	private static JoinPoint.StaticPart hasChangesPart;
	private static JoinPoint.StaticPart getChangedJSONPart;

	static {
		initJoinPoints();
	}

	protected static String TYPE = "type";
	
	/**
	 * The type of address
	 */
	public String value;
	/**
	 * The guid of the address
	 */
	public String addressGuid;
	/**
	 * The first line of address
	 */
	public DIDGuestProfileStringProperty line1;
	/**
	 * The second line of address
	 */
	public DIDGuestProfileStringProperty line2;
	/**
	 * The third line of address
	 */
	public DIDGuestProfileStringProperty line3;
	/**
	 * The city
	 */
	public DIDGuestProfileStringProperty city;
	/**
	 * The state
	 */
	public DIDGuestProfileStringProperty state;
	/**
	 * The zip
	 */
	public DIDGuestProfileStringProperty zip;
	/**
	 * The country
	 */
	public DIDGuestProfileStringProperty country;

	/**
	 * Builds the static join point descriptions used by the invocation count aspect
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("DIDGuestAddress.java", DIDGuestAddress.class);
		typeConstructorPart = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestAddress", "java.lang.String",
				"typeOfAddress", ""), 35);
		copyConstructorPart = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestAddress",
				"com.evtetec.id.android.DIDGuestAddress", "other", ""), 45);
		typeGuidConstructorPart = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestAddress",
				"java.lang.String:java.lang.String", "typeOfAddress:addressGuid", ""), 67);
		hasChangesPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasChanges", "com.evtetec.id.android.DIDGuestAddress", "", "", "", "boolean"),
				80);
		getChangedJSONPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getChangedJSON", "com.evtetec.id.android.DIDGuestAddress", "", "",
				"java.lang.Exception", "org.json.JSONObject"), 104);
	}

	/**
	 * Creates new instance from the given {@link DIDGuestAddress}
	 * 
	 * @param source
	 *            address from which to create instance
	 */
	@DIDInstrumented
	public DIDGuestAddress(DIDGuestAddress source) {
		super(source.name, source.isRequired, source.editable);
		try {
			JoinPoint point = Factory.makeJP(copyConstructorPart, this, this, source);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, source, point};
			aspect.weaveJoinPoint(new DIDGuestAddressClosure3(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Body of the copy constructor, run by the aspect through DIDGuestAddressClosure3 after the
	 * superclass copy of name, isRequired and editable.
	 */
	static final void initAroundBody2(DIDGuestAddress address, DIDGuestAddress source, JoinPoint point) {
		// for each of the source fields, clone them into the new instance
		address.value = source.value;
		// The guid is deliberately not copied, so the copy carries a null addressGuid and
		// serializes it that way.
		address.addressGuid = null;
		// Each string property is rebuilt from the source one, so the copy holds its own property
		// objects; every source line and field must be non-null here.
		address.line1 = new DIDGuestProfileStringProperty(source.line1);
		address.line2 = new DIDGuestProfileStringProperty(source.line2);
		address.line3 = new DIDGuestProfileStringProperty(source.line3);
		address.city = new DIDGuestProfileStringProperty(source.city);
		address.state = new DIDGuestProfileStringProperty(source.state);
		address.zip = new DIDGuestProfileStringProperty(source.zip);
		address.country = new DIDGuestProfileStringProperty(source.country);
	}

	/**
	 * Creates new instance of {@link DIDGuestAddress}
	 * 
	 * @param typeValue
	 *            type of the address
	 */
	@DIDInstrumented
	public DIDGuestAddress(String typeValue) {
		// Delegates with a null guid, so validation and field setup run in the two-argument body
		// before this constructor's own join point.
		this(typeValue, null);
		try {
			JoinPoint point = Factory.makeJP(typeConstructorPart, this, this, typeValue);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, typeValue, point};
			aspect.weaveJoinPoint(new DIDGuestAddressClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// all initialization is done by the delegated constructor
	static final void initAroundBody0(DIDGuestAddress address, String typeValue, JoinPoint point) {}

	/**
	 * Creates new instance of {@link DIDGuestAddress}
	 * 
	 * @param typeValue
	 *            type of the address
	 * @param guid
	 *            guid of the address, may be null
	 */
	@DIDInstrumented
	public DIDGuestAddress(String typeValue, String guid) {
		super(TYPE, true, IS_EDITABLE);
		try {
			JoinPoint point = Factory.makeJP(typeGuidConstructorPart, this, this, typeValue, guid);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, typeValue, guid, point};
			aspect.weaveJoinPoint(new DIDGuestAddressClosure5(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rejects a null or empty type before any field is set; a null guid is accepted and stored as
	 * is.
	 */
	static final void initAroundBody4(DIDGuestAddress address, String typeValue, String guid, JoinPoint point) {
		// validate typeValue
		if (DIDUtils.isNullOrEmpty(typeValue))
			throw new InvalidParameterException("Parameter 'typeValue' invalid");

		address.value = typeValue;
		address.addressGuid = guid;
	}

	/**
	 * Returns flag indicating if any of the data for that address representation has changed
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
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuestAddressClosure7(args)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * True as soon as any string property reports a change; value and addressGuid are not checked.
	 * Properties that are still null throw NullPointerException.
	 */
	static final boolean hasChangesAroundBody6(DIDGuestAddress address, JoinPoint point) {
		return ((address.line1.hasChanged) || (address.line2.hasChanged) || (address.line3.hasChanged)
				|| (address.city.hasChanged) || (address.state.hasChanged) || (address.zip.hasChanged)
				|| (address.country.hasChanged));
	}

	/**
	 * Returns JSONObject representation of the address data where only properties that have had their value(s) changed
	 * are included in the object
	 */
	@Override
	@DIDInstrumented
	public JSONObject getChangedJSON() throws Exception {
		try {
			JoinPoint point = Factory.makeJP(getChangedJSONPart, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {this, point};
			return (JSONObject) aspect.weaveJoinPoint(new DIDGuestAddressClosure9(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds the update payload: addressGuid and type are always put, then only the changed
	 * properties under their own names. With only city changed, the result has three keys.
	 */
	static final JSONObject getChangedJSONAroundBody8(DIDGuestAddress address, JoinPoint point) {
		try {
			JSONObject json = new JSONObject();
			// A null guid makes JSONObject.put drop the key, so a new address sends no
			// addressGuid.
			json.put("addressGuid", address.addressGuid);
			json.put("type", address.value);
			if (address.line1.hasChanged) {
				json.put(address.line1.name, address.line1.value);
			}

			if (address.line2.hasChanged) {
				json.put(address.line2.name, address.line2.value);
			}

			if (address.line3.hasChanged) {
				json.put(address.line3.name, address.line3.value);
			}

			if (address.city.hasChanged) {
				json.put(address.city.name, address.city.value);
			}

			if (address.state.hasChanged) {
				json.put(address.state.name, address.state.value);
			}

			if (address.zip.hasChanged) {
				json.put(address.zip.name, address.zip.value);
			}

			if (address.country.hasChanged) {
				json.put(address.country.name, address.country.value);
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
