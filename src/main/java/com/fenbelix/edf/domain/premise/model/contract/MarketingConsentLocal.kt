/*
 * Lists the marketing consent states of the Local layer; the names match MarketingConsentUi one
 * for one.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class MarketingConsentLocal {
    NO_PREFERENCE, OPT_IN, OPT_OUT, NO_CONSENT
}
