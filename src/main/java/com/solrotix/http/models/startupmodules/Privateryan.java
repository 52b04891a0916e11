/*
 * Declares an empty class with no fields or methods.
 */
package com.solrotix.http.models.startupmodules;

public class Privateryan {

}
