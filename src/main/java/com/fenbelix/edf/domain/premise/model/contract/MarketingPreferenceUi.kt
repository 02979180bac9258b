/*
 * Lists the marketing channels of the Ui layer, with the same names in the same order as
 * MarketingPreferenceLocal.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class MarketingPreferenceUi {
    POST, EMAIL, SMS, UNKNOWN
}
