package com.fenbelix.edf.data.remote.model.response.premise

/**
 * Contract statuses (codes as in ContractStatusLocal) of a supply that has started: a PAYG
 * contract in one of them stays live until its end date.
 */
enum class IsPaygLiveUntilEndDate(val contractStatus: String) {
    /**
     * Codes are kept as the back end's strings, with their prefix and leading zeros.
     */
    LIVE("E0036"),
    RENEWAL_STARTED("E0038"),
    RENEWAL_IN_PROGRESS("E0039"),
    RENEWED("E0040"),
    PRODUCT_CHANGE_STARTED("E0041"),
    PRODUCT_CHANGE_IN_PROGRESS("E0042"),
    PRODUCT_CHANGE_COMPLETED("E0043"),
    METER_CHANGE_DONE("E0054")
}
