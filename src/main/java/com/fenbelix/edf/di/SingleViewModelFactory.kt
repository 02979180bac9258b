/*
 * Hands a ViewModelProvider one view model built beforehand, returning that same instance on every
 * call to create.
 */
package com.fenbelix.edf.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class SingleViewModelFactory<out VMType : ViewModel>(private val mViewModel: VMType) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the model's own class or any of its supertypes, such as ViewModel; any other
        // class throws.
        if (modelClass.isAssignableFrom(mViewModel.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return mViewModel as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
