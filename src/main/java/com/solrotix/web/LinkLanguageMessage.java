/*
 * Plain holder for one link-language command: its callback, command name and JSON parameters.
 */
package com.solrotix.web;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class LinkLanguageMessage {
    public String callBack;
    public String commandName;
    public ObjectNode params;

}
