/*
 * Abstract base for one guest profile property, holding its name, a required flag, an editability
 * mode string and a change flag. Both constructors go through initBody, which rejects an empty
 * name or mode and resets the change flag. As written here, hasChanges always returns false and
 * getChangedJSON returns null.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;

import java.security.InvalidParameterException;

import org.json.JSONObject;

abstract class DIDGuestProfileProperty
{
	public String name;

	public boolean hasChanged;
	public boolean isRequired;
	public String editable;

	protected static String IS_EDITABLE = "EDITABLE";

	@DIDInstrumented
	public boolean isEditable()
	{
		// The match ignores case, so "editable" also counts; a null mode gives false.
		return IS_EDITABLE.equalsIgnoreCase(editable);
	}

	@DIDInstrumented
	public DIDGuestProfileProperty(String name)
	{
		// Defaults to a required, editable property.
		this(name, true, IS_EDITABLE);
	}

	@DIDInstrumented
	public DIDGuestProfileProperty(String name, boolean isRequired, String editable)
	{
		initBody(name, isRequired, editable);
	}
	private void initBody(String name, boolean isRequired, String editable)
	{
		// Both checks run before any field is set, so invalid input throws
		// InvalidParameterException and no object is built.
		if(DIDUtils.isNullOrEmpty(name))
			throw new InvalidParameterException("Parameter 'name' invalid");

		if(DIDUtils.isNullOrEmpty(editable))
			throw new InvalidParameterException("Parameter 'editable' invalid");

		this.name = name;
		this.isRequired = isRequired;
		this.editable = editable;
		hasChanged = false;
	}

	@DIDInstrumented
	public boolean hasChanges()
	{
		return hasChangesBody();
	}
	private boolean hasChangesBody()
	{
		// Default implementation
		return false;
	}

	@DIDInstrumented
	public JSONObject getChangedJSON() throws Exception
	{
		return getChangedJSONBody();
	}
	private JSONObject getChangedJSONBody()
	{
		// Default implementation
		return null;
	}
}
