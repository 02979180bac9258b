/*
 * Models customer details as two closed variants sharing the CustomerContactDetails fields, so a
 * when over them needs no else branch.
 */
package com.fenbelix.edf.model

sealed class CustomerDetails : CustomerContactDetails {

    /**
     * Adds a contact person whose contactEmail is separate from the inherited email.
     */
    data class Business(
        override val email: String?,
        override val landlinePhoneNumber: String?,
        override val mobilePhoneNumber: String?,
        val contactTitle: String?,
        val contactFirstName: String?,
        val contactLastName: String?,
        val contactPhoneNumber: String?,
        val contactEmail: String?,
        override val address: AccountAddressDomainModel,
    ) : CustomerDetails()

    /**
     * Carries only the shared contact fields.
     */
    data class Residential(
        override val email: String?,
        override val landlinePhoneNumber: String?,
        override val mobilePhoneNumber: String?,
        override val address: AccountAddressDomainModel
    ) : CustomerDetails()
}
