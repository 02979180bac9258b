/*
 * Maps a Direct Debit change request to labelled email rows in display order. It returns a
 * LinkedHashMap so insertion order survives when the rows are rendered into the email table.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary

import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailUi
import javax.inject.Inject

class DirectDebitEmailFieldsMapper @Inject constructor() {
    fun mapFields(directDebitEmailUiModel: DirectDebitEmailUi): LinkedHashMap<String, String?> {
        // Dual-fuel requests get nine rows, adding current and new Electricity and Gas amounts
        // after each total. Values may be null and are passed through as they are; the composer
        // turns them into empty strings.
        return if (directDebitEmailUiModel.isDualFuel) {
            linkedMapOf(
                "Full name" to directDebitEmailUiModel.fullName,
                "Email address" to directDebitEmailUiModel.userEmail,
                "Current monthly Direct Debit amount" to directDebitEmailUiModel.currentTotalAmount,
                "Current Electricity(£)" to directDebitEmailUiModel.currentElectricityAmount,
                "Current Gas(£)" to directDebitEmailUiModel.currentGasAmount,
                "New monthly Direct Debit amount" to directDebitEmailUiModel.newTotalAmount,
                "New Electricity(£)" to directDebitEmailUiModel.newElectricityAmount,
                "New Gas(£)" to directDebitEmailUiModel.newGasAmount,
                "Reason for request" to directDebitEmailUiModel.comment
            )
        } else {
            // Five rows: name, email, the two monthly totals and the reason, with no per-fuel
            // breakdown.
            linkedMapOf(
                "Full name" to directDebitEmailUiModel.fullName,
                "Email address" to directDebitEmailUiModel.userEmail,
                "Current monthly Direct Debit amount" to directDebitEmailUiModel.currentTotalAmount,
                "New monthly Direct Debit amount" to directDebitEmailUiModel.newTotalAmount,
                "Reason for request" to directDebitEmailUiModel.comment
            )
        }
    }

}
