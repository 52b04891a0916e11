/*
 * Narrows NetType into cellular generations, plus CellularUnknown for when no generation is known.
 */
package com.evtetec.dmp.sgai.nettype

sealed class CellularNetType : NetType() {
    object Cellular2G : CellularNetType()
    object Cellular3G : CellularNetType()
    object Cellular4G : CellularNetType()
    object Cellular5G : CellularNetType()
    object CellularUnknown : CellularNetType()
}
