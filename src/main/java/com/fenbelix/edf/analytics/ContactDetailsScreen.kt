/*
 * Lists the contact details screens as fixed values that share one class. Each change flow has its
 * own route nested under /contact-details.
 */
package com.fenbelix.edf.analytics

class ContactDetailsScreen private constructor(override val route: String) : Screen(screenClass = "contact details") {
    companion object {
        val contactDetails = ContactDetailsScreen("/contact-details")
        val changePassword = ContactDetailsScreen("/contact-details/change-password")
        val changeEmailAddress = ContactDetailsScreen("/contact-details/change-email-address")
        val changePhoneNumber = ContactDetailsScreen("/contact-details/change-phone-number")
        /**
         * This route sits one level deeper than the other change routes, under the email change
         * path.
         */
        val emailChangeSuccess = ContactDetailsScreen("/contact-details/change-email-address/success")
    }
}
