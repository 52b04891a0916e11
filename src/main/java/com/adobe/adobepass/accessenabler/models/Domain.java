package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

/**
 * One entry of the configuration's domain list; callers only carry the list and read none of an
 * entry's fields.
 */
public class Domain implements Serializable {
}
