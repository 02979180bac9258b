/*
 * Holds the fields that CreateAdhocBalanceRequest nests. Only customerID is required. Every other
 * field is nullable and has no default, so each caller must pass all of them, even as null.
 */
package com.fenbelix.edf.data.remote.model.request.meter.payg.create

data class CreateAmbWorkflowRequest(
        val customerID: String,
        val customerType: String?,
        val elecContractaccount: String?,
        val elecMpan: String?,
        val firstname: String?,
        val gasContractaccount: String?,
        val gasMprn: String?,
        val lastname: String?,
        val mobileno: String?,
        val premisenum: String?,
        val requestArchiveTime: Long?,
        val requestDatetime: Long?,
        val requestThresholdTime: Long?,
        val salutation: String?,
        val supplyAddress: String?,
        val email: String?)
