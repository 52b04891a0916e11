/*
 * One marketing preference entry; every field is nullable.
 */
package com.evtetec.mydisney

data class OneIdMarketing(val code : String?,
                          val status : String?,
                          val subscribed : Boolean?,
                          val textID : String?)
