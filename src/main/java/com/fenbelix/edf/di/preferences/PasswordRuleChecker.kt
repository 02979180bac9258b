package com.fenbelix.edf.di.preferences

class PasswordRuleChecker {

    /**
     * Returns one result per rule, in the order: uppercase, lowercase, digit, length.
     */
    fun checkPassword(password: String): List<Boolean> = allRules.map { it.matches(password) }
}
