/*
 * Keeps an Int state in a BehaviorSubject, so each new subscriber to value first receives the
 * latest value set, if there is one.
 */
package com.fenbelix.edf.view.dashboard

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class IntStateHolder {
	private val valueSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>()

	val value: Observable<Int>
		get() = valueSubject

	fun setValue(value: Int) = valueSubject.onNext(value)
}
