/*
 * Two payment kinds; ToolbarContractSummary takes one as its required type.
 */
package com.fenbelix.edf.summary

enum class PayType {
  PAYG,
  CLASSICAL
}
