package com.fenbelix.edf.domain.user.login.usecase

/**
 * Thrown when the statuses of the selected account cannot be loaded.
 */
class AccountBrokenException : Exception("Account statuses could not be loaded")
