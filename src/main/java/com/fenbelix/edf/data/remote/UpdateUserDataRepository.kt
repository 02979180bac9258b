/*
 * Sends the new e-mail to the injected UserAttributeUpdater as the attribute value, returning its
 * Completable unchanged.
 */
package com.fenbelix.edf.data.remote

import com.fenbelix.edf.user.remote.UserAttributeUpdater
import io.reactivex.Completable
import javax.inject.Inject

class UpdateUserDataRepository @Inject constructor(
    private val updateUserAttributesRemoteSource: UserAttributeUpdater
) {
    fun updateUserEmail(email: String): Completable =
        updateUserAttributesRemoteSource.updateAttribute(email)
}
