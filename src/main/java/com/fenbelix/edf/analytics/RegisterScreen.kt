/*
 * Lists the registration screens as fixed values. Each route sits under /register, and all of them
 * share the "register" class.
 */
package com.fenbelix.edf.analytics

class RegisterScreen private constructor(override val route: String) : Screen(screenClass = "register") {
    companion object {
        val start = RegisterScreen("/register/start")
        val enterEmail = RegisterScreen("/register/enter-email")
        val createPassword = RegisterScreen("/register/create-password")
        val paperFree = RegisterScreen("/register/paper-free")
        val terms = RegisterScreen("/register/terms")
        val verifyAccount = RegisterScreen("/register/verify-account")
        /**
         * accountExists and error have their own routes, so they are reported apart from the
         * screens from start through verifyAccount.
         */
        val accountExists = RegisterScreen("/register/account-exists")
        val error = RegisterScreen("/register/error")
    }
}
