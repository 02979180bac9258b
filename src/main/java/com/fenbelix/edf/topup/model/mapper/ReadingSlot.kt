/*
 * Numbers four reading slots with zero-based integer values.
 */
package com.fenbelix.edf.topup.model.mapper

enum class ReadingSlot (val value: Int) {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3)
}
