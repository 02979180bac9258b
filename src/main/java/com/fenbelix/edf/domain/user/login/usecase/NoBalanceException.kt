package com.fenbelix.edf.domain.user.login.usecase

/**
 * Thrown when a pay as you go balance call answers with an error outcome.
 */
class NoBalanceException(message: String) : Exception(message)
