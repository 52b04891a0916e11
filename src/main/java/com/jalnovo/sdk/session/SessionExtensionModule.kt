/*
 * An empty class in the session package that declares no members.
 */
package com.jalnovo.sdk.session

class SessionExtensionModule
