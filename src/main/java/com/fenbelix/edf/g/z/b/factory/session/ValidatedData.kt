package com.fenbelix.edf.g.z.b.factory.session

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * A class to manage a [BehaviorSubject] whose values are checked against a predicate
 *
 * @property data the subject holding the data being validated
 * @property validator the predicate
 *
 */
class ValidatedData<DATA_TYPE> private constructor(
    private val data: BehaviorSubject<DATA_TYPE>,
    private val validator: (DATA_TYPE) -> Boolean
) {
    /**
     * Stays false until setValue runs, even if the initial value would pass the validator.
     */
    private var valid: Boolean = false

    /**
     * Reads the latest value; the subject is created with a default, so it always holds one.
     */
    val value: DATA_TYPE
        get() = data.blockingLatest().iterator().next()

    /**
     * Emits the current value as a Single; the subject always has one, so this does not error.
     */
    fun firstDistinctValue(): Single<DATA_TYPE> {
        return data.distinctUntilChanged().firstOrError()
    }

    fun isValid(): Boolean {
        return valid
    }

    /**
     * Validity is updated before emitting, so subscribers reading isValid see the new result.
     */
    fun setValue(value: DATA_TYPE) {
        valid = validator(value)
        data.onNext(value)
    }

    companion object FACTORY {

        /**
         * The validator defaults to accepting everything.
         */
        fun <DATA_TYPE> create(
            initialValue: DATA_TYPE,
            dataValidator: (DATA_TYPE) -> Boolean = { true }
        ): ValidatedData<DATA_TYPE> {
            val subject = BehaviorSubject.createDefault(initialValue)
            return ValidatedData(subject, dataValidator)
        }
    }
}
