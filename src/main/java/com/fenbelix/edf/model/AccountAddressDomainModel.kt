/*
 * Holds a customer address in domain form. Every part is nullable, so readers must handle any
 * field being absent.
 */
package com.fenbelix.edf.model

data class AccountAddressDomainModel(
        val companyName: String?,
        val postOfficeBox: String?,
        val location: String?,
        val district: String?,
        val city: String?,
        val street: String?,
        val buildingName: String?,
        val subBuilding: String?,
        val houseNumber: String?,
        val thoroughfare: String?,
        val postcode: String?
)
