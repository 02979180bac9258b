/*
 * Names the smart meter help topics, each with a lookup key. fromKey scans the values in
 * declaration order and returns the first exact, case-sensitive key match, or null for an unknown
 * key.
 */
package com.fenbelix.edf.dashboard.help

enum class SmartMeterHelpTopic(val key: String) {
    WhatIsSmartMeter("what is smart meter key"),
    HowToActivateEmergencyCredit("how to activate emergency credit key"),
    HowEmergencyCreditWorks("how emergency credit works key"),
    WhyCantSeeLatestBalance("why can't see latest balance key"),
    WhyIamInCredit("why i am in credit"),
    WhyIamInDebit("why i am in debit"),
    WhyGasTopUpTakeTime("Why do gas top-ups take time? key"),
    HowDirectDebitWorks("how direct debit works key");

    companion object {
        fun fromKey(code: String) = SmartMeterHelpTopic.values().firstOrNull { it.key == code }
    }
}
