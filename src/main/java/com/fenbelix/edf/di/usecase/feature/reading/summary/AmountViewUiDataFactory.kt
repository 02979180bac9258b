/*
 * Creates AmountViewUiData from its three values, giving callers an injectable factory in place of
 * a direct constructor call.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary

import javax.inject.Inject

class AmountViewUiDataFactory @Inject constructor() {
    fun create(title: Int, buttonText: Int, saveVisibility: Int): AmountViewUiData {
        return AmountViewUiData(
            title, buttonText, saveVisibility
        )
    }
}
