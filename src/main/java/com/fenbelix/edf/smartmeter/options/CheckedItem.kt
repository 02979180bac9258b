/*
 * Holds one option row: its label, whether it is selected, and the frequency it stands for, with
 * equality and hash over all three fields.
 */
package com.fenbelix.edf.smartmeter.options

import com.fenbelix.edf.smartmeter.update.frequency.UpdateFrequency

class CheckedItem(val itemName: String, var isSelected: Boolean, private val prefsValue: UpdateFrequency) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedItem) return false
        return this.itemName == other.itemName &&
                this.isSelected == other.isSelected &&
                this.prefsValue == other.prefsValue
    }

    override fun hashCode(): Int {
        var result = itemName.hashCode()
        // isSelected is mutable and part of the hash, so an item's hash changes when it is
        // toggled.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + prefsValue.hashCode()
        return result
    }

    override fun toString(): String =
        "CheckedItems(itemName=$itemName, isSelected=$isSelected, prefsValue=$prefsValue)"

}
