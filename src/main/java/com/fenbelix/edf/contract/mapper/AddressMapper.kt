/*
 * Copies every address field of a remote customer address one-to-one into the local address model,
 * changing no values.
 */
package com.fenbelix.edf.contract.mapper

import com.fenbelix.edf.contract.model.AccountAddressLocalModel
import com.fenbelix.edf.data.remote.model.response.account.CustomerAddress
import javax.inject.Inject

class AddressMapper @Inject constructor() {
  /**
   * Each value is passed through as is, so a null in the source stays null in the result.
   */
  fun toLocalModel(customerAddress: CustomerAddress): AccountAddressLocalModel {
    return customerAddress.run {
      AccountAddressLocalModel(
        companyName = companyName,
        postOfficeBox = postOfficeBox,
        location = location,
        district = district,
        city = city,
        street = street,
        buildingName = buildingName,
        subBuilding = subBuilding,
        houseNumber = houseNumber,
        thoroughfare = thoroughfare,
        postcode = postcode
      )
    }
  }
}
