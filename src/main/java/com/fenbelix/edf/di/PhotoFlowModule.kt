/*
 * Exposes PhotoModule's photo-flow factories through this module. Without @Provides these are
 * plain static forwarders, and Dagger takes the bindings from the included PhotoModule.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityPresenter
import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraViewModel
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryPresenter
import com.fenbelix.edf.view.dashboard.readings.photo.review.PhotoReviewPresenter
import dagger.Module

/**
 * The photo flow's cache and view model holders. The bindings are PhotoModule's; the functions
 * here hand out the same objects.
 */
@Module(includes = [PhotoModule::class])
abstract class PhotoFlowModule {

    /**
     * The static helpers live in a companion because the abstract module class itself cannot be
     * instantiated.
     */
    companion object {

        /**
         * Passes the context and logger straight to PhotoModule.provideCache and returns its
         * DiskCache.
         */
        @JvmStatic
        fun provideCache(context: Context, jarvis: AppLogger): DiskCache =
            PhotoModule.provideCache(context, jarvis)

        /**
         * GalleryPresenter fits ContentHolder only because it extends ViewModel, as the holder's
         * type bound requires; the same holds for the review and activity presenters.
         */
        @JvmStatic
        fun provideGalleryViewModel(viewModel: GalleryPresenter): ContentHolder<GalleryPresenter> =
            PhotoModule.provideGalleryViewModel(viewModel)

        @JvmStatic
        fun provideCameraViewModel(viewModel: CameraViewModel): ContentHolder<CameraViewModel> =
            PhotoModule.provideCameraViewModel(viewModel)

        @JvmStatic
        fun provideReviewViewModel(viewModel: PhotoReviewPresenter): ContentHolder<PhotoReviewPresenter> =
            PhotoModule.provideReviewViewModel(viewModel)

        @JvmStatic
        fun providePhotoActivityViewModel(viewModel: PhotoActivityPresenter): ContentHolder<PhotoActivityPresenter> =
            PhotoModule.providePhotoActivityViewModel(viewModel)
    }
}
