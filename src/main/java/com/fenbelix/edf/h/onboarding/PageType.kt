package com.fenbelix.edf.h.onboarding

/**
 * Defines type of the page ONBOARDING which is standard on-boarding tutorial or WHATSNEW which shows any news the app want to show to the user
 *
 * The companion lookup translates a string to the enum.
 */
enum class PageType(val label: String) {
    /**
     * Labels are matched exactly and are case-sensitive. Changing a label breaks stored strings
     * that used the old one.
     */
    PAGE_TYPE_ONBOARDING("Onboarding"),
    PAGE_TYPE_WHATS_NEW("Whats_new");

    companion object Lookup {
        /**
         * get Page Whatsnew type by string, falls back to [PAGE_TYPE_WHATS_NEW]
         */
        fun fromLabel(label: String?): PageType {
            // Compares against label, not the enum name. A null, unknown or name-style string such
            // as "PAGE_TYPE_ONBOARDING" falls back to PAGE_TYPE_WHATS_NEW.
            for (pageType in values()) {
                if (pageType.label == label) {
                    return pageType
                }
            }
            return PAGE_TYPE_WHATS_NEW
        }
    }
}
