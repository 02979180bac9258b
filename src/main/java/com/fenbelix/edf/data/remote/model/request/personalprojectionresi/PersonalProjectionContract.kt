/*
 * Groups contr, division, reg1consum to reg3consum and current_tariff as six required non-null
 * strings.
 */
package com.fenbelix.edf.data.remote.model.request.personalprojectionresi

data class PersonalProjectionContract(
    val contr: String,
    val division: String,
    val reg1consum: String,
    val reg2consum: String,
    val reg3consum: String,
    val current_tariff: String
)
