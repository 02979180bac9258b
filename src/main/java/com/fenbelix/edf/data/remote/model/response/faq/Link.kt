/*
 * One link entry pairing a target href with its media type and relation.
 */
package com.fenbelix.edf.data.remote.model.response.faq

data class Link(val href: String,
                val mediaType: String,
                val rel: String)
