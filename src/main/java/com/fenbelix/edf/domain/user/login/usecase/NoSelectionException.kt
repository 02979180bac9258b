package com.fenbelix.edf.domain.user.login.usecase

/**
 * Thrown when a premise or account is needed but none has been selected.
 */
class NoSelectionException : Exception("No premise or account selected")
