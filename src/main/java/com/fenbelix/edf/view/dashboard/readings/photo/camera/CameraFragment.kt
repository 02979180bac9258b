/*
 * Runs the meter-reading camera screen. On view creation it builds a Fotoapparat camera on the
 * back lens and sets up the toolbar. On each resume it binds the capture button, subscribes to the
 * view model's streams and calls start, which starts the camera. A tap emits a capture event; the
 * picture is taken off the main thread, the camera stops, and the bitmap goes to the view model.
 * The saved path comes back to open the review screen, errors show a snackbar and re-bind the
 * button, and the camera stops on pause.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.camera

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.google.android.material.snackbar.Snackbar
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.binding.AbstractCameraBinding
import com.fenbelix.edf.analytics.MeterReadingScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import io.reactivex.schedulers.Schedulers

class CameraFragment : BaseFragment<CameraViewModel, AbstractCameraBinding>() {
    override val screenEvent: MeterReadingScreen = MeterReadingScreen.camera
    override val bindingLayout: Int = R.layout.fragment_camera
    override val viewModel: CameraViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)
            .get(CameraViewModel::class.java)
    }

    /**
     * Assigned in setup from onViewCreated, which the fragment lifecycle runs before onResume and
     * onPause use it; as a lateinit it throws if read before then.
     */
    private lateinit var foto: Fotoapparat

    private fun bindCaptureButton() {
        requireView().findViewById<ImageView>(R.id.camera_button).setOnClickListener {
            // The listener removes itself so that repeated taps send one capture; it is bound
            // again after an error snackbar or after navigating with a saved image.
            it.setOnClickListener(null)
            viewModel.capture()
        }
    }

    private fun subscribeToViewModel() {
        subscriptions
            .add(
                viewModel.getStart()
                    .subscribe {
                        foto.start()
                    }
            )

        subscriptions
            .add(
                viewModel.getCapture()
                    .observeOn(Schedulers.io())
                    .subscribe(
                        {
                            capturePhoto()
                        },
                        {
                            viewModel.onError(it)
                        }
                    )
            )

        subscriptions
            .add(
                viewModel.getTorch()
                    .subscribe(
                        ::toggleFlash,
                        {
                            viewModel.onError(it)
                        }
                    )
            )

        subscriptions
            .add(
                viewModel.getImagePath()
                    .compose(schedulers.observeOnMainObservable())
                    .subscribe(
                        ::onImageSaved,
                        {
                            viewModel.onError(it)
                        }
                    )
            )

        subscriptions
            .add(viewModel.getError().subscribe(
                {
                    showErrorSnackbar()
                },
                {
                    viewModel.onError(it)
                }
            ))
    }

    private fun capturePhoto() {
        // await blocks this io thread until the photo has been turned into a bitmap.
        val response = foto.takePicture().toBitmap().await()
        // The preview stops after every shot and restarts only when onResume calls viewModel.start
        // again.
        foto.stop()
        viewModel.onImageCaptured(response.bitmap)
    }

    override fun onPause() {
        super.onPause()
        foto.stop()
    }

    override fun onResume() {
        super.onResume()
        bindCaptureButton()
        subscribeToViewModel()
        // start must come after subscribeToViewModel: the start stream is a PublishSubject, so an
        // event sent before the subscription would be lost and the camera would not start.
        viewModel.start()
    }

    private fun showErrorSnackbar() {
        view?.let {
            Snackbar.make(it, "An error occurred", Snackbar.LENGTH_LONG)
                .show()

            bindCaptureButton()
        }
    }

    private fun onImageSaved(imagePath: String) {
        val args = Bundle()
        // The saved file's absolute path goes to the review destination under the "image_path"
        // key.
        args.putString("image_path", imagePath)

        findNavController()
            .navigate(
                R.id.goToReviewFromCamera, args
            )

        bindCaptureButton()
    }

    private fun toggleFlash(enabled: Boolean) {
        foto.updateConfiguration(
            CameraConfiguration(
                flashMode = if (enabled) torch() else off()
            )
        )
    }

    private fun setup() {
        setHasOptionsMenu(true)

        foto = Fotoapparat(
            context = context!!,
            view = requireView().findViewById<CameraView>(ViewIds.camera_view),
            lensPosition = back(),
            scaleType = ScaleType.CenterCrop,
            cameraErrorCallback = {
                viewModel.onError(it)
            },
            logger = loggers(logcat())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        showMenuCloseButton()
    }

    override fun showMenuCloseButton() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
            title = getString(R.string.photo_camera_toolbar_title)
            inflateMenu(R.menu.photo_activity_menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_torch -> {
                        viewModel.toggleTorch()
                    }
                    R.id.action_close -> {
                        (activity as PhotoActivity).closeFlow()
                    }
                }
                // Returning false tells the toolbar that the item was not handled, even after it
                // has been acted on.
                return@setOnMenuItemClickListener false
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The result reports whether the navigation controller could move up.
        return findNavController()
            .navigateUp()
    }
}
