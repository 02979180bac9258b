/*
 * Builds the "scanCard" event; it keeps the base class's null parameters, so toBundle returns an
 * empty bundle.
 */
package com.fenbelix.edf.analytics.event

class ScanCardEvent : AnalyticsEvent(name = "scanCard")
