/*
 * Supplies the meter photo flow's dependencies: an app-scoped disk cache and state subject, the
 * email service, fixed limits and camera settings, ContentHolder wrappers for the flow's four
 * screens, and the use case that submits reads by email. The state subject is the shared point.
 * There is one instance per AppScope, and the PhotoActivityState provider reads it and attaches
 * the same app-scoped cache. A state must be pushed into the subject before PhotoActivityState is
 * injected.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.edf.mobile.R
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.remote.CognitoUserPoolProvider
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.EmailService
import com.fenbelix.edf.data.remote.EmailServiceImpl
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityPresenter
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityState
import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraViewModel
import com.fenbelix.edf.view.dashboard.readings.photo.camera.PhotoConfig
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryPresenter
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.SubmitReadsUseCase
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.AttachmentFactory
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.PhotoFlowEncoder
import com.fenbelix.edf.view.dashboard.readings.photo.review.PhotoReviewPresenter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import javax.inject.Named

@Module
abstract class PhotoModule {

    @Module
    companion object {

        /** The signed-in customer's session, which PhotoActivity is given. */
        @Provides
        @JvmStatic
        fun provideUserSession(@Named("customerPool") pool: CognitoUserPoolProvider): UserSession =
            UserSession(pool.instance.currentUser.userId, true)
        /**
         * App-scoped, so one DiskCache is shared for the component's life. It lives in a fixed
         * subdirectory of the app's cache directory, which Android may clear when storage runs
         * low.
         */
        @Provides
        @JvmStatic
        @AppScope
        internal fun provideCache(context: Context, jarvis: AppLogger): DiskCache {
            with(File(context.cacheDir, "meter_photo_submission")) {
                return DiskCache(this, jarvis)
            }
        }

        /**
         * Unscoped: each injection builds a new EmailServiceImpl from the api provider, Gson and
         * authenticator in the graph.
         */
        @Provides
        @JvmStatic
        fun provideEmailService(
            apiProvider: ApiServiceProvider,
            gson: Gson,
            authenticator: Authenticator
        ): EmailService = EmailServiceImpl(
            apiProvider,
            gson,
            authenticator
        )

        /**
         * Created with no initial value and app-scoped, so every consumer in the component shares
         * one subject and sees its latest state.
         */
        @Provides
        @JvmStatic
        @AppScope
        fun provideStateSubject(): BehaviorSubject<PhotoActivityState> =
            BehaviorSubject.create<PhotoActivityState>()

        // Reuses the subject's current state and attaches the photo cache to it.
        @Provides
        @JvmStatic
        fun providePhotoActivityState(
            stateSubject: BehaviorSubject<PhotoActivityState>,
            cache: DiskCache
        ): PhotoActivityState {
            // getValue() is null until a state has been emitted, and !! then throws, so injecting
            // PhotoActivityState before the first onNext fails. The returned object is the
            // subject's own instance, and attachCache mutates it on each injection.
            return stateSubject.getValue()!!.apply {
                this.attachCache(cache)
            }
        }

        /**
         * Bound as a plain unqualified Int, so any unqualified Int dependency in this graph
         * resolves to 5.
         */
        @Provides
        @JvmStatic
        internal fun provideMaxPhotoCount() = 5

        @Provides
        @JvmStatic
        fun provideCameraConfig() = PhotoConfig(1000, 1000, 50)

        @JvmStatic
        @Provides
        internal fun provideGalleryViewModel(viewModel: GalleryPresenter): ContentHolder<GalleryPresenter> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideCameraViewModel(viewModel: CameraViewModel): ContentHolder<CameraViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideReviewViewModel(viewModel: PhotoReviewPresenter): ContentHolder<PhotoReviewPresenter> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun providePhotoActivityViewModel(viewModel: PhotoActivityPresenter): ContentHolder<PhotoActivityPresenter> {
            return ContentHolder(viewModel)
        }

        /**
         * The sender literal and the subject are positional arguments. The subject string resource
         * is resolved once, when the use case is built, using the context's configuration at that
         * moment.
         */
        @Provides
        @JvmStatic
        fun provideGalleryPhotoFlow(
            appCredentialsProvider: AppCredentialsProvider,
            premiseRepository: PremiseRepository,
            filePathMapper: AttachmentFactory,
            photoFlowModelMapper: PhotoFlowEncoder,
            context: Context,
            service: EmailService
        ): SubmitReadsUseCase = SubmitReadsUseCase(
            appCredentialsProvider,
            premiseRepository,
            filePathMapper,
            photoFlowModelMapper,
            "no-reply@mail.example",
            context.getString(R.string.photo_email_subject),
            service
        )
    }
}
