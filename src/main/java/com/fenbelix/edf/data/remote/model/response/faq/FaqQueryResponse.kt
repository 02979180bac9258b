/*
 * Top-level reply shape pairing result tables (Item) with link entries (Link).
 */
package com.fenbelix.edf.data.remote.model.response.faq

data class FaqQueryResponse(val items: List<Item>,
                            val links: List<Link>)
