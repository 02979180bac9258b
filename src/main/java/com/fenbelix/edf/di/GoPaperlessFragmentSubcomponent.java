package com.fenbelix.edf.di;

import com.fenbelix.edf.presentation.bills.gopaperless.GoPaperlessFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for GoPaperlessFragment; the Builder lets the framework create it per fragment.
 */
public interface GoPaperlessFragmentSubcomponent extends AndroidInjector<GoPaperlessFragment> {
    abstract class Builder extends AndroidInjector.Builder<GoPaperlessFragment> {
    }
}
