/*
 * Declares one screen whose class and route are the same path, so both fields report the same
 * value.
 */
package com.fenbelix.edf.analytics

class ChangeBankDetailsScreen private constructor(override val route: String) : Screen(screenClass = "/bill-and-pay/manage-payments/change-bank-details") {
    companion object {
        val changeBankDetails = ChangeBankDetailsScreen("/bill-and-pay/manage-payments/change-bank-details")
    }
}
