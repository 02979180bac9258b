/*
 * Lists the appointment order states of the Local layer, with the same names and order as
 * OrderStatusUi.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class OrderStatusLocal {
    APPOINTMENT_BOOKING_ELIGIBLE,
    APPOINTMENT_CONFIRMED,
    APPOINTMENT_RESCHEDULED,
    UNKNOWN,
}
