/*
 * Identifies one meter register by its division, device and register.
 */
package com.fenbelix.edf.view.dashboard.readings.model

class MeterSubmissionDetail(
    val division: String,
    val device: String,
    val register: String
)
