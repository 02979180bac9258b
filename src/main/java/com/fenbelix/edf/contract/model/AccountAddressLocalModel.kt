/*
 * Local copy of a customer address; every field is nullable, so absent parts stay null.
 */
package com.fenbelix.edf.contract.model

data class AccountAddressLocalModel(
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
