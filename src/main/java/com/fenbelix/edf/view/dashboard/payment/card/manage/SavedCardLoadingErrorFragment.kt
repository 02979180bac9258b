package com.fenbelix.edf.view.dashboard.payment.card.manage

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.analytics.MakingPaymentScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.cardpayment2.ManageCardsViewModel

/**
 * The error page that ManageSavedCardsFragment opens when its view model asks for it
 * (observeGoToErrorPage, through goToErrorFromManageSavedCards with no arguments). It only shows
 * the message; the close button goes back to the saved cards.
 */
class SavedCardLoadingErrorFragment : BaseFragment<ManageCardsViewModel, ViewDataBinding>() {

    override val simpleLayout: Int = R.layout.fragment_saved_card_loading_error

    /**
     * No binding layout id is given; the layout comes from simpleLayout.
     */
    override val bindingLayout: Int = 0

    // The saved cards screen's view model; this screen sends it nothing.
    override val viewModel: ManageCardsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ManageCardsViewModel::class.java)
    }

    /**
     * Reported to analytics as the retrieval error screen.
     */
    override val screenEvent: MakingPaymentScreen = MakingPaymentScreen.retrievalError

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button is this screen's only action.
        showMenuCloseButton()
    }
}
