/*
 * Screen where the user accepts or rejects a freshly taken meter photo. onViewCreated reads the
 * path from the fragment arguments. Each onResume wires the buttons, subscribes to the presenter
 * and then pushes the path into it. The presenter echoes the path back, so the bitmap is decoded
 * on the IO scheduler and posted to the preview. Accept, reject and back all go through
 * submitReview, and its emitted decision moves forward to the gallery or back up.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.review

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.binding.ImagePreviewBindingBase
import com.fenbelix.edf.analytics.MeterReadingScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity
import com.fenbelix.edf.view.widget.EdfButtonView
import io.reactivex.rxkotlin.addTo

class ReviewFragment : BaseFragment<PhotoReviewPresenter, ImagePreviewBindingBase>() {

    override val bindingLayout get() = R.layout.fragment_photo_review

    override val viewModel: PhotoReviewPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(PhotoReviewPresenter::class.java)
    }

    override val screenEvent = MeterReadingScreen.photo

    /**
     * Precondition: setup must assign this from the "image_path" argument before onResume reads
     * it, because reading an unassigned lateinit property throws.
     */
    private lateinit var imagePath: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must already exist here, because the toolbar lookup uses view!!.
        showMenuCloseButton()
        setup()
    }

    override fun onResume() {
        super.onResume()
        setupClickListeners()
        subscribeViewModel()
        // The path is pushed after subscribing, so onImagePath receives it.
        viewModel.setImagePath(imagePath)
    }

    override fun onBackPressed(): Boolean {
        // Back counts as a rejection, so the photo file is deleted before navigating up.
        viewModel.submitReview(false)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun subscribeViewModel() {

        // Both subscribeOn and observeOn use the IO scheduler, so decoding the bitmap stays off
        // the main thread.
        viewModel.observeImagePath()
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.ioScheduler())
            .subscribe(FunctionConsumer(::onImagePath)).addTo(subscriptions)

        // No scheduler is set, so onReviewed runs on the thread that called submitReview. For the
        // click listeners, that is the main thread, which navigation needs.
        viewModel.observeReviewed()
            .subscribe(FunctionConsumer(::onReviewed)).addTo(subscriptions)
    }

    private fun setup() {

        // arguments!! throws if the fragment has no bundle; a bundle without "image_path" is only
        // logged.
        val bundle = arguments!!

        bundle.getString("image_path")?.also {
            imagePath = it
        } ?: run {
            jarvis.logMessage("ReviewFragment started with no image path.")
        }
    }

    private fun onImagePath(path: String) {

        // decodeFile returns null for an unreadable or undecodable file, and that null is still
        // passed to setImageBitmap.
        val imageMap = BitmapFactory.decodeFile(path)

        // post moves the bitmap update onto the view's UI thread. The ImageView is looked up again
        // inside because the view may be gone by the time the post runs.
        view?.findViewById<ImageView>(R.id.image_preview)?.post({
            view?.findViewById<ImageView>(R.id.image_preview)?.setImageBitmap(imageMap)
        })
    }

    private fun onReviewed(accepted: Boolean) {

        if (accepted) {
            // Accepting goes on to the gallery, while rejecting pops back to the previous
            // destination.
            findNavController().navigate(R.id.goToGalleryFromReview)
        } else if (!accepted) {
            findNavController().navigateUp()
        }
    }

    private fun setupClickListeners() {

        setHasOptionsMenu(true)

        // view!! is valid because onResume runs only after onViewCreated has created the view.
        view!!.findViewById<EdfButtonView>(R.id.accept_button).setOnClickListener {
            viewModel.submitReview(true)
        }

        view!!.findViewById<Button>(R.id.reject_button).setOnClickListener {
            viewModel.submitReview(false)
        }
    }

    override fun showMenuCloseButton() {
        view!!.findViewById<Toolbar>(ViewIds.toolbar).let {
            it.setTitle(getString(R.string.photo_review_toolbar_title))
            it.inflateMenu(R.menu.action_bar_close_menu)
            // Close ends the whole photo flow through the hosting PhotoActivity, so the fragment
            // must be hosted by that activity or the cast throws.
            it.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.action_close) {
                    (activity as PhotoActivity).closeFlow()
                }
                // Every menu item click returns false, so none is reported as consumed.
                false
            }
        }
    }
}
