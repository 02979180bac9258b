/*
 * Prepares the direct debit change email model by splitting a new total payment between
 * electricity and gas in proportion to the current amounts. All amounts become display strings.
 * The per-fuel new amounts are left blank unless the customer is dual fuel, and they are also left
 * blank when they come out as zero.
 */
package com.fenbelix.edf.di.tariff

import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailLocal
import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailUi
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import javax.inject.Inject

class ReadingUiMapper @Inject constructor() {

    private fun formatOptionalCount(count: Int, showDecimals: Boolean): String {
        return if (!showDecimals || count == 0) {
            ""
        } else {
            count.toString()
        }
    }

    /**
     * Scales value by newAmount/currentAmount and rounds up; a zero value or a zero new amount
     * returns 0 before any division.
     */
    private fun ceilScaled(value: Float, currentAmount: Float, newAmount: Float): Int {
        return if (value == 0f || newAmount == 0f) 0 else ceil((value / currentAmount * newAmount)).toInt()
    }

    private fun floorScaled(value: Float, currentAmount: Float, newAmount: Float): Int {
        return if (value == 0f || newAmount == 0f) 0 else floor((value / currentAmount * newAmount)).toInt()
    }

    private fun roundToString(value: String): String {
        val roundToFloat: Float = value.toFloat()
        val roundToInt: Int = roundToFloat.roundToInt()
        return roundToInt.toString()
    }

    /**
     * Electricity is rounded up and gas down so the parts fit the new total. For example, with
     * current amounts 50 and 40 out of 90 and a new total of 100, electricity is ceil(55.56) = 56
     * and gas is floor(44.44) = 44, which add up to 100.
     */
    fun toUiModel(from: DirectDebitEmailLocal, dualFuel: Boolean): DirectDebitEmailUi {
        val electricityNewAmount =
            ceilScaled(
                from.currentElectricityAmount,
                from.currentTotalAmount,
                from.newTotalAmount.toFloat()
            )

        val gasNewAmount =
            floorScaled(
                from.currentGasAmount,
                from.currentTotalAmount,
                from.newTotalAmount.toFloat()
            )

        return DirectDebitEmailUi(
            fullName = from.fullName,
            userEmail = from.userEmail,
            currentTotalAmount = from.currentTotalAmount.toString(),
            currentElectricityAmount = from.currentElectricityAmount.toInt().toString(),
            currentGasAmount = from.currentGasAmount.toInt().toString(),
            newTotalAmount = roundToString(from.newTotalAmount),
            newElectricityAmount = formatOptionalCount(electricityNewAmount, dualFuel),
            newGasAmount = formatOptionalCount(gasNewAmount, dualFuel),
            comment = from.comment,
            accountId = from.accountId,
            isDualFuel = dualFuel
        )
    }
}
