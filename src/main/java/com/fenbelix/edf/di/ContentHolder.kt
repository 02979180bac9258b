package com.fenbelix.edf.di

import androidx.lifecycle.ViewModel

/**
 * The view model factory a screen is injected with: it holds the one view model of the screen and
 * hands it out.
 */
class ContentHolder<VMType : ViewModel>(content: VMType) : SingleViewModelFactory<VMType>(content)
