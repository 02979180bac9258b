/*
 * Lists the appointment order states of the Ui layer, matching OrderStatusLocal constant for
 * constant.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class OrderStatusUi {
    APPOINTMENT_BOOKING_ELIGIBLE,
    APPOINTMENT_CONFIRMED,
    APPOINTMENT_RESCHEDULED,
    UNKNOWN
}
