/*
 * Finds the ContractStatusLocal whose code matches exactly; a null or unmatched code throws
 * IllegalArgumentException.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.ContractStatusLocal
import javax.inject.Inject

class ContractStatusMapper @Inject constructor() {

    fun findByCode(code: String?) = ContractStatusLocal.values().find { it.code == code }
        ?: throw IllegalArgumentException()
}
