/*
 * Carries the inputs of a tariff request: a customer ID, an account list, a key date and Boolean
 * flags choosing which payment, balance, unit-rate and SME details to include.
 */
package com.fenbelix.edf.data.remote.model.request.tariff

/**
 * This is a plain class, so no equals or copy is generated; the nullable flags default to null and
 * may be omitted, while all other parameters must be passed.
 */
class TariffRequest(val customerID: String,
                    val accounts:List<String>,
                    val isPaymentInfo:Boolean,
                    val includeUnitRates:Boolean,
                    val hasDualfuel:Boolean,
                    val isResiConsumption:Boolean? = null,
                    val keyDate:String,
                    val isBalanceInfo:Boolean,
                    val isSMEConsumption:Boolean? = null,
                    val hasNoticeGiven:Boolean? = null,
                    val includeSMEContracts:Boolean? = null,
                    val includeSMEAccounts:Boolean? = null,
                    val includeSMEConsumption:Boolean? = null,
                    val includeSMEPriceDetails:Boolean? = null)
