/*
 * Passes the new e-mail string straight to the user data repository and returns its Completable
 * unchecked.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.data.remote.UpdateUserDataRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateUserEmailUseCase @Inject constructor(private val updateUserDataRepository: UpdateUserDataRepository) {
    fun updateEmail(email: String): Completable = updateUserDataRepository.updateUserEmail(email)

}
