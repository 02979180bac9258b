/*
 * Shows the photos taken for a meter reading in a two-column grid and lets the user add, delete
 * and submit them. The fragment and PhotoGalleryAdapter share one mutable list of paths. Presenter
 * emissions refill that list and notify the adapter, while adapter taps go to navigation or the
 * presenter. Views are set up in onViewCreated and all Rx subscriptions, held in subscriptions,
 * are made in onResume. Submitting disarms its own click handler until the presenter's retry
 * signal re-arms it.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.analytics.MeterReadingScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.binding.GalleryBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.ImageLoader
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photo_gallery.*

class GalleryFragment : BaseFragment<GalleryPresenter, GalleryBinding>() {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    // region Fields

    private val items: MutableList<String> = mutableListOf()
    private var photoAdapter: PhotoGalleryAdapter? = null
    private lateinit var meterType: String
    private var screenEventSent: Boolean = false

    override val viewModel: GalleryPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(GalleryPresenter::class.java)
    }

    // endregion

    // region Rebind Methods

    private fun loadMeterType() {
        // Does nothing when there are no arguments; otherwise a "meterType" string must be
        // present, since a missing one fails the cast to String.
        arguments?.run {
            meterType = getString("meterType") as String
            viewModel.inputs.onMeterTypeSelected(meterType)
        }
    }

    private fun setupSubmitButton() {
        submitButton.setOnClickListener {
            // Removing the listener on the first tap stops repeat submissions; retrySignal calls
            // setupSubmitButton again to restore it.
            submitButton.setOnClickListener(null)
            vwMeterReadingErrorPanel.hide()
            submitButton.showProgressBackground()
            viewModel.submitPhotos()
        }
    }

    // endregion

    // region Helper Methods

    private fun navigateToHelp(title: Int, pages: List<HelpPageUiModel>) {
        val bundle = Bundle()
        bundle.putInt("title", title)
        bundle.putParcelableArray("pages", pages.toTypedArray())

        // Skipped when the fragment is not attached to an activity.
        activity?.let {
            // Nav controller of the photoNavigationFragment host in the activity
            androidx.navigation.Navigation.findNavController(it, R.id.photoNavigationFragment)
                ?.navigate(R.id.goHelpFromGallery, bundle)
        }
    }

    private fun bindMeterDetails(serial: String, fuel: FuelType) {
        meterSerialText
            .apply { text = serial }

        // Any fuel other than Gas falls through to the electricity label and icon.
        val (nameId, iconId) = when (fuel) {
            FuelType.Gas -> R.string.meter_reading_division_gas to R.drawable.ic_meter_gas
            else -> R.string.meter_reading_division_electricity to R.drawable.ic_meter_electric
        }

        tvMeterDetails
            .apply { setText(nameId) }

        ivMeterIcon
            .apply { setImageResource(iconId) }
    }

    // endregion

    // region binding

    // region Click Listeners

    private fun bindClicks() {
        helpButton
            .clicks()
            .subscribe { viewModel.inputs.publishHelpPages() }
            .addTo(subscriptions)

        // Adapter events are only wired if setupRecycler has already created the adapter.
        photoAdapter?.getAddPhotoEvents()?.subscribe {
            findNavController().navigate(R.id.goCameraFromGallery)
        }?.addTo(subscriptions)

        photoAdapter?.getDeleteEvents()?.subscribe {
            viewModel.deletePhoto(it)
        }?.addTo(subscriptions)
    }

    // endregion

    private fun setupRecycler() {
        // Needed so onCreateOptionsMenu runs and can remove the torch item.
        setHasOptionsMenu(true)
        photoAdapter = PhotoGalleryAdapter(items, context!!, imageLoader)
        photoRecycler
                .apply {
                    adapter = photoAdapter
                    layoutManager = NonScrollingGridLayoutManager(
                            context!!,
                            2
                    )
                }

        vwMeterReadingErrorPanel.setText(R.string.photo_submit_error_message)
        submitButton.setButtonType(R.string.meter_reading_details_button_text_submit,
                buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )

        setupSubmitButton()
    }

    // region Output Listeners

    private fun setupOutputListeners() {
        viewModel.outputs.observeHelpPages()
                .subscribe { (title, pages) -> navigateToHelp(title, pages) }
                .addTo(subscriptions)

        viewModel.fuelType
                .subscribe { (serial, fuel) -> bindMeterDetails(serial, fuel) }
                .addTo(subscriptions)

        // Clears and refills the shared list rather than replacing it, because the adapter reads
        // the same instance.
        viewModel.photoPaths.subscribe { photos ->
                items.clear()
                items.addAll(photos)
                photoAdapter?.notifyDataSetChanged()
            }.addTo(subscriptions)

        // Toggling the footer changes the item count, so the whole list is refreshed.
        viewModel.canAddPhoto.subscribe {
            photoAdapter?.setCanAddPhotos(it)
            photoAdapter?.notifyDataSetChanged()
        }.addTo(subscriptions)

        // Submit is enabled exactly when hasPhotos emits true.
        viewModel.hasPhotos.subscribe { submitButton.isEnabled = it }.addTo(subscriptions)

        // After a failed submission, this shows the error panel, ends the progress state and
        // restores the submit click handler.
        viewModel.retrySignal.subscribe {
            vwMeterReadingErrorPanel.expand()
            submitButton.stopLoading()
            setupSubmitButton()
        }.addTo(subscriptions)
    }

    // The first read returns galleryViewed and sets the flag; every later read returns
    // galleryRevisited.
    override val screenEvent: Screen get() {
        return if (!screenEventSent) {
            screenEventSent = true
            MeterReadingScreen.galleryViewed
        } else {
            MeterReadingScreen.galleryRevisited
        }
    }

    // endregion

    // endregion

    // region Overrides

    override val bindingLayout = R.layout.fragment_photo_gallery

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.removeItem(R.id.action_torch)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made here, after onViewCreated has built the adapter and button, and
        // before the presenter's onResume is called.
        bindClicks()
        setupOutputListeners()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
        // The meter type goes to the presenter before the recycler and submit button are
        // configured.
        loadMeterType()
        setupRecycler()
    }

    override fun showMenuCloseButton() {
        toolbar
            .apply {
                title = getString(R.string.photo_gallery_toolbar_title)
                inflateMenu(R.menu.action_bar_close_menu)
                // Only the close item ends the flow, which requires the host activity to be a
                // PhotoActivity; returning false reports the click as not consumed.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_close) {
                        (activity as PhotoActivity).closeFlow()
                    }

                    false
                }
        }
    }

    // endregion
}
