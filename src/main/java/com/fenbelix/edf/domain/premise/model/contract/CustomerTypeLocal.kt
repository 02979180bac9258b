/*
 * Customer kinds for the local model, with UNKNOWN beyond CustomerTypeUi's two.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class CustomerTypeLocal {
    RESIDENCE,
    BUSINESS,
    UNKNOWN
}
