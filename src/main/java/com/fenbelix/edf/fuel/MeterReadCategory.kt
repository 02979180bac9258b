/*
 * Read categories, each keyed by a two-digit code.
 */
package com.fenbelix.edf.fuel

enum class MeterReadCategory (val code:String){
    ACTUAL("01"),
    CUSTOMER("02"),
    ESTIMATED("03");

    companion object{
        /**
         * Scans the values in order; any unmatched code, such as "04" or "", returns ACTUAL.
         */
        fun fromCode(s:String):MeterReadCategory{
            values().forEach {
                if(it.code == s){
                    return it
                }
            }
            return ACTUAL
        }
    }

}
