/*
 * Holds a customer id, account number and JWT together as one immutable value.
 */
package com.fenbelix.edf.data.enegergyHubEligibility

data class  WrapperCustomerData (val customerId: String,
                                          val accountNumber: String,
                                          val customerJwt: String)
