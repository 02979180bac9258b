/*
 * Names four PAYG states, from fully PAYG to unknown; no logic is attached to them here.
 */
package com.fenbelix.edf.payg

enum class PaygType {

    PAYG,

    PAYG_MIXED,

    NOT_PAYG,

    PAYG_UNKNOWN
}
