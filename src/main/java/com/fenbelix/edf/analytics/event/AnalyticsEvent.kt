package com.fenbelix.edf.analytics.event

import android.os.Bundle

/**
 * Base for analytics events; name is the event name and subclasses supply the parameters, which
 * default to none.
 */
abstract class AnalyticsEvent constructor(val name: String) {
    open fun getParameters(): Map<String, String?>? = null

    // Parameters with a null value are left out of the bundle
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // A null parameter map gives an empty bundle.
        getParameters()?.mapNotNull {
            if (it.value == null) null else it.key to it.value
        }?.toMap()?.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        return bundle
    }
}
