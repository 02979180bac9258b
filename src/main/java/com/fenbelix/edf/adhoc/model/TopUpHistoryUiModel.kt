/*
 * Wraps a read-only list of TopUpUi history entries.
 */
package com.fenbelix.edf.adhoc.model

data class TopUpHistoryUiModel(
    val history: List<TopUpUi>
)
