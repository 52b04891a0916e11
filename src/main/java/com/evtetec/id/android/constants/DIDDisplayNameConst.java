/*
 * Key strings for display-name data: the current name and when it was created, a proposed name
 * with its status and moderation date, a generation prefix, an enabled flag and a namespace.
 */
package com.evtetec.id.android.constants;

public interface DIDDisplayNameConst {
    String DISPLAY_NAME_KEY = "displayName";
    String DISPLAY_NAME_CREATED_KEY = "displayNameCreated";
    String PROPOSED_DISPLAY_NAME_KEY = "proposedDisplayName";
    String MODERATED_STATUS_DATE = "moderatedStatusDate";
    String PROPOSED_STATUS_KEY = "proposedStatus";
    String GENERATION_PREFIX_KEY = "generationPrefix";
    String ENABLED_KEY = "enabled";
    String NAMESPACE_KEY = "namespace";
}
