/*
 * Holds the mapped outcome of an adhoc update call with its result items.
 */
package com.fenbelix.edf.adhoc.model

class AdhocUpdateResult (
        val outcome : String,
        val result : List<AdhocUpdateResultItem>
)
