package com.adobe.adobepass.accessenabler.models.status;

import java.io.Serializable;

/**
 * The error status that a decision or a preauthorization response carries; callers only hand it
 * on and read none of its fields.
 */
public class Status implements Serializable {
}
