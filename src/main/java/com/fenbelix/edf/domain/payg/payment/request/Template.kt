/*
 * Names a template by ID together with the ordered placeholders that fill it.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class Template(
    val placeHolders: List<PlaceHolder>,
    val templateId: String
)
