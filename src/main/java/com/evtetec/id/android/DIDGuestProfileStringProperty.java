/*
 * Holds a property's text value, always stored trimmed. hasChanged(newValue) only compares a
 * candidate with the stored value. setValue validates and stores it, then raises the inherited
 * change flag. The copy constructor copies name, required flag, mode and value, but the copy's
 * change flag starts false.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;

import java.security.InvalidParameterException;

import org.json.JSONObject;

class DIDGuestProfileStringProperty extends DIDGuestProfileProperty
{
	public String value;

	@DIDInstrumented
	public String getValue()
	{
		// A stored "null" text stands for no value
		if(JSONObject.NULL.toString().equals(value))
			return null;

		return value;
	}

	@DIDInstrumented
	public boolean hasChanged(String newValue)
	{
		return hasChangedBody(newValue);
	}
	private boolean hasChangedBody(String newValue)
	{
		boolean ret = false;

		// Null or blank candidates count as unchanged instead of throwing as setValue does.
		if (null == newValue)
			return ret;

		// Don't allow string values with no content.
		if(newValue.trim().length() == 0)
			return ret;

		// Stored "Ann": " Ann " trims to "Ann" and gives false, "Anna" gives true; with no stored
		// value, any non-blank input gives true.
		ret = !newValue.trim().equals(this.value);

		return ret;
	}

	@DIDInstrumented
	public void setValue(String v)
	{
		setValueBody(v);
	}
	private void setValueBody(String v)
	{
		if(null == v)
			throw new InvalidParameterException(String.format("Value of %s must be non-null", this.name));

		if(DIDUtils.isNullOrEmpty(v.trim()))
			throw new InvalidParameterException(String.format("Value of %s must be non-null, non-blank", this.name));

		this.value = v.trim();
		// Set even when the trimmed value equals the old one.
		super.hasChanged = true;
	}

	@DIDInstrumented
	public DIDGuestProfileStringProperty(String value, String name, boolean isRequired, String editable)
	{
		super(name, isRequired, editable);

		initBody(value, name, isRequired, editable);
	}
	private void initBody(String value, String name, boolean isRequired, String editable)
	{
		// A null value stays null; a blank one is kept as an empty string, since only setValue
		// rejects blanks.
		if(null != value)
			this.value = value.trim();
	}

	@DIDInstrumented
	public DIDGuestProfileStringProperty(DIDGuestProfileStringProperty other)
	{
		super(other.name, other.isRequired, other.editable);

		copyBody(other);
	}
	private void copyBody(DIDGuestProfileStringProperty other)
	{
		value = other.value;
	}
}
