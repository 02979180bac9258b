/*
 * Only type is required; the other fields default to null or empty strings.
 */
package com.fenbelix.edf.summary

data class ToolbarContractSummary(
  val type: PayType,
  val fuelType: String? = null,
  val accountId: String = "",
  val payType: String = ""
)
