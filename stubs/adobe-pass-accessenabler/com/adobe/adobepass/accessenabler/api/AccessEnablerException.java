// Stand-in for com.adobe.adobepass.accessenabler.api.AccessEnablerException (Adobe Pass AccessEnabler SDK, not
// served): what the SDK's older instance factory declares when it can't make an instance.
package com.adobe.adobepass.accessenabler.api;

public class AccessEnablerException extends Exception {
}
