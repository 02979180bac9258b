/*
 * Customer kinds for the UI, which have no UNKNOWN value.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class CustomerTypeUi {
    RESIDENCE,
    BUSINESS
}
