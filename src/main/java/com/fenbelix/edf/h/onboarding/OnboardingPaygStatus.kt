package com.fenbelix.edf.h.onboarding

/**
 * Defines type of onboarding Payg status
 *
 * The companion lookup translates a string to the enum.
 */
enum class OnboardingPaygStatus(val label: String) {
    ONBOARDING_PAYG("onboarding payg"),
    ONBOARDING_NOT_PAYG("onboarding not payg"),
    ONBOARDING_PAYG_MIXED("onboarding payg mixed");

    companion object Lookup {
        /**
         * get Payg status by string
         */
        fun fromCode(code: String): OnboardingPaygStatus? {
            // Matches the label exactly, including spaces and case. Unlike PageType it returns
            // null when nothing matches, so callers must handle the absence themselves.
            for (requirement in values()) {
                if (requirement.label == code) {
                    return requirement
                }
            }
            return null
        }
    }

}
