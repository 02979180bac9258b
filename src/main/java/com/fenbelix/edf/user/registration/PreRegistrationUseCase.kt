/*
 * Turns pre-registration data into Cognito sign-up credentials and registers them through the
 * remote source. The customer ID and the energy code are packed as small JSON strings in custom
 * attributes.
 */
package com.fenbelix.edf.user.registration

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.fenbelix.edf.account.selection.Credentials
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.user.auth.UserRemoteSource
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import io.reactivex.Single
import javax.inject.Inject

class PreRegistrationUseCase @Inject constructor(private val authRepository: UserRemoteSource,
                             private val clientTypeMapper: ClientTypeMapper) {

    private fun buildAttributes(data: PreRegistrationUserData): Credentials {
        val energyCode = clientTypeMapper.toEnergyCode(data.clientType)

        val attributes = CognitoUserAttributes()
        // Example: customerID 123 with RESIDENTIAL gives custom:CustomerID {"BPID":"123"},
        // custom:CustomerType {"Energy":"RESI"} and given_name 123.
        attributes.addAttribute("custom:CustomerID", "{\"BPID\":\"${data.customerID}\"}")
        attributes.addAttribute("custom:CustomerType", "{\"Energy\":\"$energyCode\"}")
        attributes.addAttribute("given_name", data.customerID.toString())

        return Credentials(data.email, data.password, attributes)
    }

    fun register(registrationEntities: PreRegistrationUserData): Single<UserSession> {
        val credentials = buildAttributes(registrationEntities)
        return authRepository.registerCognitoUser(credentials)
    }
}
