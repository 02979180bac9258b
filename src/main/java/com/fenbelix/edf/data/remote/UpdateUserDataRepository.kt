package com.fenbelix.edf.data.remote

import com.fenbelix.edf.user.remote.UserAttributeUpdater
import io.reactivex.Completable

class UpdateUserDataRepository(
    private val updateUserAttributesRemoteSource: UserAttributeUpdater
) {
    fun updateUserEmail(email: String): Completable =
        updateUserAttributesRemoteSource.updateAttribute(email)
}
