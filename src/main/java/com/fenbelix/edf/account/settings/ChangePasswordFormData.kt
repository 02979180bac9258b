/*
 * Holds the two password fields that the form passes on each edit and on submit.
 */
package com.fenbelix.edf.account.settings

data class ChangePasswordFormData(
    val oldPassword: String,
    val newPassword: String
) {
    override fun toString(): String = "FormData(oldPassword=$oldPassword, newPassword=$newPassword)"
}
