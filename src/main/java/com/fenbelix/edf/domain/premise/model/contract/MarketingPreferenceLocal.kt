/*
 * Lists the marketing contact channels of the Local layer, plus UNKNOWN; the names match
 * MarketingPreferenceUi.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class MarketingPreferenceLocal {
    POST, EMAIL, SMS, UNKNOWN
}
