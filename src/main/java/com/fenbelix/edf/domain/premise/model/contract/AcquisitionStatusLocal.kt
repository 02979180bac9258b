/*
 * Defines two acquisition statuses, LIVE and UNKNOWN, and no others.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class AcquisitionStatusLocal {
    LIVE,
    UNKNOWN
}
