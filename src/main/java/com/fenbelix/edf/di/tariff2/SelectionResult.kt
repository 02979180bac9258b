/*
 * Result of a selection lookup: either nothing selected or one selected value.
 */
package com.fenbelix.edf.di.tariff2

sealed class SelectionResult<out SELECTION_TYPE> {
    /**
     * With out variance and Nothing, this one object fits SelectionResult of any type.
     */
    object EmptySelection : SelectionResult<Nothing>()

    data class Selection<out SELECTION_TYPE>(val selection: SELECTION_TYPE) :
        SelectionResult<SELECTION_TYPE>()
}
