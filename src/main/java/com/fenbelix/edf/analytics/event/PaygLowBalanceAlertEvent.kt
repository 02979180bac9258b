package com.fenbelix.edf.analytics.event

/**
 * The amounts are taken but not sent as event parameters
 */
class PaygLowBalanceAlertEvent(
    electricityAmount: String,
    gasAmount: String
) : AnalyticsEvent(name = "paygLowBalanceAlert")
