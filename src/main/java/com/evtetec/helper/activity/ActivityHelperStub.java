/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.helper.activity;

public final class ActivityHelperStub {

}
