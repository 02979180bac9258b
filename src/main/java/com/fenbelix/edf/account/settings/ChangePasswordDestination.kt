/*
 * Two exits from the change password flow: done after a successful change, or close via forgot
 * password.
 */
package com.fenbelix.edf.account.settings

sealed class ChangePasswordDestination {
    object ChangePasswordDone : ChangePasswordDestination()
    object ChangePasswordClose : ChangePasswordDestination()
}
