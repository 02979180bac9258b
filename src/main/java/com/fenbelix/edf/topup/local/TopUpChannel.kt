/*
 * Top-up channels with display labels; UNKNOWN is the mapper's fallback for any unlisted channel
 * code.
 */
package com.fenbelix.edf.topup.local

enum class TopUpChannel(val label: String) {
    ATU("Auto top-up"),
    POR("Online"),
    PAYP("PayPoint"),
    POST("Post Office"),
    PAZ("Payzone"),
    SAP("Balance transfer"),
    IVR("Phone"),
    CSA("Customer service advisor"),
    MAP("Mobile app"),
    UNKNOWN("Unknown channel"),
}
