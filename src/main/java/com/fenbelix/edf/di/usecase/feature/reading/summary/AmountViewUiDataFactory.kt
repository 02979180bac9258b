package com.fenbelix.edf.di.usecase.feature.reading.summary

/**
 * Kept as a separate class so callers can replace construction in tests.
 */
class AmountViewUiDataFactory {
    fun create(title: Int, buttonText: Int, saveVisibility: Int): AmountViewUiData {
        return AmountViewUiData(
            title, buttonText, saveVisibility
        )
    }
}
