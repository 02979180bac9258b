/*
 * Wraps a PersonalProjectionResiRequestParameters object as this request's single params field.
 */
package com.fenbelix.edf.data.remote.model.request.personalprojectionresi

data class PersonalProjectionResiRequest(
    val params: PersonalProjectionResiRequestParameters
)
