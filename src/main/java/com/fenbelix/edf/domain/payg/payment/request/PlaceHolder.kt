/*
 * Pairs a placeholder name with a nullable value, used in Template's placeholder list.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class PlaceHolder(
    val name: String,
    val value: String?
)
