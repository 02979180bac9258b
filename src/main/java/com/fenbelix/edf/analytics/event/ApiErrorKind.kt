/*
 * Names three API error kinds, each paired with a lowercase string value.
 */
package com.fenbelix.edf.analytics.event

enum class ApiErrorKind(val value: String) {
    API("api"),
    LIMIT_REACHED("limit_reached"),
    TIMEOUT("timeout")
}
