/*
 * Lists the marketing consent states of the Ui layer, using the same four constant names as
 * MarketingConsentLocal.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class MarketingConsentUi {
    NO_PREFERENCE, OPT_IN, OPT_OUT, NO_CONSENT
}
