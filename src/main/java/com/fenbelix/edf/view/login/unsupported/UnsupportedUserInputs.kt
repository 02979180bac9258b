package com.fenbelix.edf.view.login.unsupported

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Define the actions that the user can perform, i.e.: log out.
 */
interface UnsupportedUserInputs : FormInputs {

    /**
     * The result arrives through logoutEvents, not from this call.
     */
    fun logout()
}
