/*
 * Reads a Gson-serialised PhotoFlowModel and a meter type from the intent. It passes the model to
 * the presenter, then starts the navigation graph with the meter type, then asks for the camera
 * permission. The presenter's submitted event and the close path both end in finishWithResult,
 * which sets the result code before finishing. Back presses go first to the current screen in the
 * nav host, then up the graph.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.edf.mobile.R
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.BaseViewModelActivity
import com.fenbelix.edf.binding.SimpleOverlayBindingBase
import com.fenbelix.edf.util2.DialogTextResourceIds
import com.fenbelix.edf.util2.PermissionCallbacks
import com.fenbelix.edf.util2.PermissionRequester
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Hosts the meter photo flow: gallery, camera and review. It is started for a result, which is
 * RESULT_OK once the photos were submitted and RESULT_CANCELED when the flow is closed.
 */
class PhotoActivity : BaseViewModelActivity<PhotoActivityPresenter, SimpleOverlayBindingBase>() {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var permissionRequester: PermissionRequester

    override val bindingLayout: Int = R.layout.activity_photo

    /**
     * Created on first use, which is in onCreate after super.onCreate.
     */
    private val viewModel: PhotoActivityPresenter by lazy {
        ViewModelProviders.of(this, vmFactory)[PhotoActivityPresenter::class.java]
    }

    /**
     * The cast throws if the layout has no NavHostFragment under that id.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.photoNavigationFragment) as NavHostFragment
    }

    /**
     * Pops one screen of the photo graph as a side effect, and returns whether anything was
     * popped.
     */
    override fun canGoBack() = navHostFragment.navController.navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The state must be published before the graph is set, since setting it creates the
        // gallery, whose injection reads the state.
        val model = gson.fromJson(intent.getStringExtra(EXTRA_PHOTO_FLOW_MODEL), PhotoFlowModel::class.java)
        viewModel.start(model)

        // The first submission finishes the activity with RESULT_OK.
        viewModel.observeSubmitted()
            .subscribe { finishWithResult(Activity.RESULT_OK) }
            .addTo(subscriptions)

        // The meter type is copied under the same key into the start arguments, so the graph's
        // first screen can read it.
        val args = Bundle()
        args.putString(EXTRA_METER_TYPE, intent.getStringExtra(EXTRA_METER_TYPE))
        navHostFragment.navController.setGraph(R.navigation.photo_navigation_graph, args)

        // Asked again on every onCreate, including after the activity is recreated.
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        permissionRequester.requestPermissionWithRationale(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST,
            DialogTextResourceIds(R.string.photo_permission_rationale_dialog_title,
                                  R.string.photo_permission_rationale_dialog_message,
                                  R.string.ok,
                                  R.string.photo_menu_cancel), object : PermissionCallbacks {

                // Per the callback names, the positive button of the rationale dialog retries the
                // request and the negative one does not; granting needs no further step here.
                override fun shouldRetryOnPositive(): Boolean = true

                override fun onPermissionGranted() {}

                override fun shouldRetryOnNegative(): Boolean = false
            })
    }

    /**
     * The screen in the nav host may consume the press first; otherwise the flow goes back one
     * screen, and closes from its first screen.
     */
    override fun onBackPressed() {
        // The nav host marks its current screen as the primary navigation fragment.
        val fragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        if (fragment is BaseFragment<*, *> && fragment.onBackPressed()) return

        // When navigateUp reports nothing to go back to, the flow ends as cancelled.
        if (!navigateUp()) closeFlow()
    }

    fun closeFlow() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun finishWithResult(resultCode: Int) {
        // The code must be set before finish so the caller receives it.
        setResult(resultCode)
        finish()
    }

    companion object {
        private const val EXTRA_PHOTO_FLOW_MODEL = "photoFlowModel"
        private const val EXTRA_METER_TYPE = "meterType"
        private const val CAMERA_PERMISSION_REQUEST = 2

        /**
         * serialisedData must be JSON that Gson can read as a PhotoFlowModel; onCreate reads both
         * extras under these keys.
         */
        fun newIntent(serialisedData: String, meterType: String, context: Context): Intent =
            Intent(context, PhotoActivity::class.java)
                .putExtra(EXTRA_PHOTO_FLOW_MODEL, serialisedData)
                .putExtra(EXTRA_METER_TYPE, meterType)
    }
}
