/*
 * Nests one CreateAmbWorkflowRequest under the createAMBWorkflow field and holds nothing else.
 */
package com.fenbelix.edf.data.remote.model.request.meter.payg.create

data class CreateAdhocBalanceRequest(
        val createAMBWorkflow: CreateAmbWorkflowRequest)
