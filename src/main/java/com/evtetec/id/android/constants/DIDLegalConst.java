package com.evtetec.id.android.constants;

/**
 * This interface contains constant values used for the legal key within the api
 *
 */
public interface DIDLegalConst {
	/**
	 * Key for the legal section; the keys below name fields read within it.
	 */
	public static final String LEGAL_KEY = "legal";
	public static final String LEGAL_ASSERTIONS_KEY = "legalAssertions";
	public static final String DOCUMENTS_KEY = "documents";
	public static final String STATUS_KEY = "status";
	public static final String DOCUMENT_TYPE_ORDER_KEY = "documentTypeOrder";
	public static final String SELECTED_LOGIN_PERMISSION_KEY = "selectedLoginPermission";
	public static final String LOGIN_PERMISSION_KEY = "loginPermission";
	public static final String ACCOUNT_MODIFIED_KEY = "accountModified";
}
