/*
 * Returns one pass flag per rule in allRules, in that list's order.
 */
package com.fenbelix.edf.di.preferences

import javax.inject.Inject

class PasswordRuleChecker @Inject constructor() {

    fun checkPassword(password: String): List<Boolean> = allRules.map { it.matches(password) }
}
