package com.solrotix.watchespn.sdk;

/**
 * Checked exception that adds no fields and has only the default constructor.
 */
public class AdobeAuthenticatorException extends Exception {}
