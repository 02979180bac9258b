/*
 * Reads the storage permission state once, when checkWritePermission is called, and every
 * subscriber to that Single sees the same value.
 */
package com.fenbelix.edf.dashboard.usecase

import com.fenbelix.edf.permissions.StoragePermissionChecker
import io.reactivex.Single
import javax.inject.Inject

class WritePermissionUseCase @Inject constructor(
    private val permissionsRepository: StoragePermissionChecker
) {

    fun checkWritePermission(): Single<Boolean> = Single.just(permissionsRepository.isStoragePermissionGranted())
}
