/*
 * Declares TveInput as an empty class with no properties or methods.
 */
package com.jalnovo.sdk.media

class TveInput
