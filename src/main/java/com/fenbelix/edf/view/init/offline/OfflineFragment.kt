/*
 * Shows the offline screen with a retry button. A tap asks the view model whether a retry is
 * allowed and, if it is, makes a BaseInitActivity host restart initialisation.
 */
package com.fenbelix.edf.view.init.offline

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.analytics.OfflineScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.binding.LottieButtonBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.init.BaseInitActivity
import kotlinx.android.synthetic.main.fragment_offline.*

class OfflineFragment : BaseFragment<OfflineViewModel, LottieButtonBinding>() {

    override val screenEvent: Screen = OfflineScreen.offline

    override val bindingLayout = R.layout.fragment_offline

    override val viewModel: OfflineViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(OfflineViewModel::class.java)
    }

    // Hosts other than BaseInitActivity are ignored, and a detached fragment makes the !! check
    // throw.
    private fun retryIfAllowed() {
        if (viewModel.canRetry()) {
            val activity = activity!!
            if (activity is BaseInitActivity) {
                activity.restartInit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set on each view creation, so a recreated view gets its click handling
        // again.
        retryButton.apply {
            setOnClickListener { retryIfAllowed() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
