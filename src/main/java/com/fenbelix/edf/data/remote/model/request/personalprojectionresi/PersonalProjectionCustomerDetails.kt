/*
 * Holds customer identifier and meter strings, nesting one PersonalProjectionContract.
 */
package com.fenbelix.edf.data.remote.model.request.personalprojectionresi

data class PersonalProjectionCustomerDetails(
    val bpid: String,
    val contracc: String,
    val quoteid: String,
    val multimpan: String,
    val is_smart: String,
    val meter_type: String,
    val contract_list: PersonalProjectionContract,
    val istotaliser: String
)
