/*
 * Names two cache states, each paired with a lowercase string value.
 */
package com.fenbelix.edf.analytics.event

enum class CacheState(val value: String) {
    NEW("new"),
    CACHED("cached")
}
