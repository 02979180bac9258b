/*
 * Shows the user's saved payment cards, letting them pick one to pay with, swipe one away to
 * delete it, or go to add a new card, then moves to the screen that matches the payment result.
 * Each onResume subscribes view-model outputs to view updates, subscribes adapter events to
 * view-model inputs, sets up the list, and finally reads the arguments and asks the view model to
 * load cards. The arguments choose one of three modes: a single payment, a top-up over a list of
 * accounts, or auto top-up. The mode flags stay in fields and decide both how the adapter marks
 * cards and what each outgoing bundle carries.
 */
package com.fenbelix.edf.view.dashboard.payment.card.manage

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.google.android.material.snackbar.Snackbar
import com.fenbelix.edf.cardpayment2.CardListAdapter
import com.fenbelix.edf.cardpayment2.ManageCardsViewModel
import com.fenbelix.edf.cardpayment2.PaymentResult
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.MakingPaymentScreen
import com.fenbelix.edf.analytics.event.ErrorDetailEvent
import com.fenbelix.edf.analytics.event.PaymentCardEvent
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.topup.response.TopUpOutcome
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.dashboard.payment.card.manage.ui.SwipeToDeleteCallback
import com.fenbelix.edf.view.dashboard.payment.card.manage.ui.withColor
import com.fenbelix.edf.view.widget.ProgressDialogManager
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_manage_saved_cards.*

class ManageSavedCardsFragment : BaseFragment<ManageCardsViewModel, ViewDataBinding>() {

    // Never reassigned here, so bindingLayout always returns 0, while simpleLayout names the real
    // layout.
    private var layoutId = 0

    // The limit check runs only when the adapter calls the lambda, so the lazy viewModel is first
    // built then, not during construction.
    private val cardAdapter = CardListAdapter { viewModel.hasReachedLimit(it) }

    // Replaced on every card-list emission; the selection handler indexes it with the card
    // position from the adapter event.
    private lateinit var savedCardsList: List<CardUiModel>

    private var paymentAmount:String? = null
    private var isTopup=false
    private var isAutoTopup=false
    // Set only inside readArguments when arguments exist, with a missing key giving an empty list.
    private lateinit var topupArrayList :java.util.ArrayList<Account>
    private lateinit var autoTopupArrayList :java.util.ArrayList<AdhocAutoTopUp>

    private var displayCvv=false
    private var cardAdded=false

    // Together with cardSelectionActive, this tracks which card was tapped last and whether it is
    // still selected, so a tap can tell a toggle-off from a new choice.
    private var selectedPosition: Int = 0
    private var cardSelectionActive: Boolean = false

    // Taken from arguments, with a default BalanceViewValues, and forwarded to startPayment and to
    // the auto-top-up screens.
    private lateinit var adapterViewValues: BalanceViewValues

    private var autoTopUpEditMode = false

    override val bindingLayout: Int get() = layoutId
    override val simpleLayout: Int? get() = R.layout.fragment_manage_saved_cards
    override val viewModel: ManageCardsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ManageCardsViewModel::class.java)
    }

    // Looked up on the activity's content_fragment host the first time this fragment navigates.
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity().findViewById(R.id.content_fragment))
    }

    override val screenEvent: MakingPaymentScreen = MakingPaymentScreen.selectCard

    override fun onResume() {
        super.onResume()
        // Outputs are subscribed before readArguments calls loadSavedCards, so the view is already
        // listening when the load starts. This whole setup runs again on every resume.
        setupOutputListeners()
        setupInputListeners()
        setupRecyclerView()
        readArguments()
    }

    private fun readArguments() {
        viewModel.loadSavedCards()
        arguments?.let {
            cardAdded=it.getBoolean("cardAdded")
            displayCvv=it.getBoolean("displayCVV")
            paymentAmount = it.getString("paymentAmount")
            isTopup=it.getBoolean("isTopup")
            isAutoTopup=it.getBoolean("isAutoTopup")
            topupArrayList=it.getParcelableArrayList("topupList") ?: arrayListOf()
            autoTopupArrayList=it.getParcelableArrayList("autoTopupList") ?: arrayListOf()
            viewModel.setPaygMode(isAutoTopup)
            viewModel.setPaymentAmount(paymentAmount)
            viewModel.setGreenHighlight(cardAdded)
            // The keys "adapter view values" and "auto top up edit mode" must match the ones the
            // outgoing bundles write.
            adapterViewValues = arguments?.getParcelable("adapter view values") ?: BalanceViewValues()
            autoTopUpEditMode = arguments?.getBoolean("auto top up edit mode") ?: false
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Sums at most two account amounts, each parsed as a decimal and added with its pence kept:
    // "12.50" and "7.90" give "20.40". A single account returns its amount text
    // unchanged, decimals included, and any other size gives "0". A null amount throws.
    private fun totalPaymentAmount(list: ArrayList<Account>): String {
        return if(list.size == 2){
            list[0].paymentAmount!!.toBigDecimal().add(list[1].paymentAmount!!.toBigDecimal()).toPlainString()
        }else if(list.size==1){
            list[0].paymentAmount!!
        }else{
            "0"
        }
    }

    // A null bundle navigates with no arguments.
    private fun navigateWith(navResId: Int, bundle: Bundle? = null) = navController.navigate(navResId, bundle)

    private fun navigateToAutoTopUpConfirmation(response:TopUpOutcome, uiData : ArrayList<AutoTopUpResponseUi>) {
        val bundle = Bundle()
        bundle.putParcelable("autoTopupResponseState", response)
        bundle.putParcelableArrayList("autoTopupResponseList", uiData)
        // View values and edit mode are passed forward so the auto-top-up flow keeps its state
        // across screens.
        bundle.putParcelable("adapter view values", adapterViewValues)
        bundle.putBoolean("auto top up edit mode", autoTopUpEditMode)
        navigateWith(R.id.goToAutoTopUpConfirmationScreenFromManageSavedCards, bundle)
    }

    private fun navigateToEnterCardDetails() {
        val bundle = Bundle()

        // Auto top-up takes priority over top-up. It sends isTopup false and an empty top-up list
        // so the card-entry screen does not also act as a top-up.
        if(isAutoTopup){
            bundle.putBoolean("isAutoTopup",true)
            bundle.putBoolean("isTopup",false)
            bundle.putParcelable("adapter view values", adapterViewValues)
            bundle.putParcelableArrayList("autoTopupList", autoTopupArrayList)
            bundle.putParcelableArrayList("topupList", arrayListOf<Account>())
            bundle.putBoolean("auto top up edit mode", autoTopUpEditMode)

        }else {
            if (isTopup) {
                bundle.putBoolean("isTopup", isTopup)
                // The amount sent is the sum of the accounts, for example two accounts at "10.00"
                // and "5.25" give "15.25". The accounts themselves are also forwarded.
                bundle.putString("paymentAmount", totalPaymentAmount(topupArrayList))
                bundle.putParcelableArrayList("topupList", topupArrayList)
            } else {
                // In single-payment mode the amount is forwarded only when one was passed in.
                paymentAmount?.let {
                    bundle.putString("paymentAmount", paymentAmount)
                }
            }
        }
        navigateWith(R.id.goToEnterCardDetailsFragmentFromManageSavedCards, bundle)
        // Dropping the flag makes the next readArguments read false, so the new-card green
        // highlight is not applied again on return.
        arguments?.remove("cardAdded")
    }

    private fun navigateToPaymentConfirmation(newBalance: String) {
        val bundle = Bundle()
        // Requires paymentAmount to have been supplied in the arguments; a null value throws here.
        bundle.putString("amount", paymentAmount!!)
        bundle.putString("new_balance", newBalance)
        navigateWith(R.id.goToPaymentConfirmationFromManageSavedCards, bundle)
    }

    private fun navigateToPaygConfirmation(confirmation: PaymentResult.PaygPaymentConfirmation) {
        val bundle = Bundle()
        bundle.putSerializable("adhoc top up payment confirmation list",confirmation.adhocTopUpResponseList)
        navigateWith(R.id.goToPaygConfirmationFromManageSavedCards, bundle)
    }

    private fun setupRecyclerView() {
        // Default title; observeViewsText may replace it once the view model emits.
        toolbar.title = getString(R.string.manage_cards_default_title)

        setupNavigation()

        cardRecyclerView.layoutManager = LinearLayoutManager(context)
        cardRecyclerView.adapter = cardAdapter
        context?.let {
            val swipeToDeleteCallback = object : SwipeToDeleteCallback(it) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    // Only asks the view model to delete. The row leaves the list only when
                    // observeCardDeleted emits that position.
                    viewModel.requestDeleteCard(viewHolder.adapterPosition)
                    jarvis.logAnalyticsEvent(PaymentCardEvent("delete"))
                }
            }
            val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchHelper.attachToRecyclerView(cardRecyclerView)
        }
    }

    private fun setupInputListeners() {
        cardAdapter.accountSelections.subscribe { pair ->
            hideKeyboard()
            manageCardsErrorText.visibility = View.GONE
            trackScreen(MakingPaymentScreen.selectCard)
            // pair.first is the card's index in savedCardsList, which is also used for the Amex
            // check below.
            viewModel.startPayment(savedCardsList, pair, topupArrayList, autoTopupArrayList, adapterViewValues)
            if (viewModel.isAmex(savedCardsList[pair.first].cardType)) {
                trackScreen(MakingPaymentScreen.selectCardAmexError)
            }
        }.addTo(subscriptions)

        // The previous position is passed before it is updated. From position 0 and inactive,
        // tapping 2 sends (2, 0, true) and stores 2. Tapping 2 again sends (2, 2, false). Tapping
        // 3 then sends (3, 2, true).
        cardAdapter.cardPositionClicks.subscribe { position ->
            // A second tap on the selected card clears the selection
            if (cardSelectionActive && position == selectedPosition) {
                cardSelectionActive = false
                viewModel.inputs.showSelection(position, selectedPosition, cardSelectionActive)
            } else {
                cardSelectionActive = true
                viewModel.inputs.showSelection(position, selectedPosition, cardSelectionActive)
                selectedPosition = position
            }
        }.addTo(subscriptions)

        cardAdapter.addCardClicks.subscribe {
            jarvis.logAnalyticsEvent(PaymentCardEvent("add"))
            navigateToEnterCardDetails()
        }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeProgress().subscribe { isProgressRequested ->
            if (isProgressRequested) {
                // The dialog needs a context, so a request that arrives while detached shows
                // nothing.
                context?.let { ProgressDialogManager.showProgress(it) }
            } else {
                ProgressDialogManager.dismissProgress()
            }
        }.addTo(subscriptions)

        viewModel.outputs.observeRefresh().subscribe {
            cardAdapter.refreshCardAt(it)
        }.addTo(subscriptions)

        viewModel.outputs.navigate().subscribe {
            // Each payment outcome maps to its own destination; a failed payment goes to the
            // failure screen with no arguments.
            when (it) {
                is PaymentResult.PaymentConfirmation -> {
                    navigateToPaymentConfirmation(it.accountBalance)
                }
                is PaymentResult.NoConfirmation -> {
                    navigateWith(R.id.goToPaymentFailureFromManageSavedCards, null)
                }
                is PaymentResult.PaygPaymentConfirmation ->{
                    navigateToPaygConfirmation(it)
                }

                is PaymentResult.AutoTopUpConfirmation ->{
                    navigateToAutoTopUpConfirmation(it.autoTopUpResponseUi.outcome,
                      it.autoTopUpResponseUi.result.accounts
                    )
                }
            }
        }.addTo(subscriptions)

        viewModel.outputs.observeCardAddUpdated().subscribe { color ->
            val snackbar = Snackbar.make(manageSavedCardsRootView, R.string.new_card, Snackbar.LENGTH_LONG)
            snackbar.withColor(color)
            snackbar.show()
            manageCardsErrorText.visibility = View.GONE
        }.addTo(subscriptions)

        viewModel.outputs.observeSavedCards().subscribe {
            // An empty list is tracked as its own screen; the adapter is still given the empty
            // list.
            if (it.isEmpty()) {
                trackScreen(MakingPaymentScreen.noSavedCards)
            } else {
                trackScreen(MakingPaymentScreen.manageSavedCards)
            }
            savedCardsList = it
            cardAdapter.setData(savedCardsList)
            cardAdapter.setCvvValidator(viewModel.createCvvValidator())
            // The mode flags are applied after setData so they act on the current list.
            if(displayCvv){
                cardAdapter.setCvvFocused()
            }
            if(isTopup){
                cardAdapter.setTopUpMode()
            }
            if(isAutoTopup){
                // The any() check ensures first() finds a match; only the first selected account
                // is enabled for auto top-up.
                if(autoTopupArrayList.any { it1 -> it1.isSelected }){
                    val enabledAutoPayAccount = autoTopupArrayList.first() { it.isSelected }

                    cardAdapter.enableAutoTopUpForAccount(enabledAutoPayAccount.account)
                }
            }else{
                // Outside auto-top-up mode the adapter only marks the cards already used for auto
                // top-up.
                cardAdapter.markAutoTopUpCards()
            }
        }.addTo(subscriptions)

        viewModel.outputs.observeViewsText().subscribe {
            // first is the toolbar title and second is the add-card label.
            toolbar.setTitle(it.first)
            cardAdapter.setAddCardLabel(it.second)
        }.addTo(subscriptions)

        viewModel.outputs.observeCardDeleted().subscribe {
            // The item is removed and then notified at the same index, so the list animates only
            // that row.
            cardAdapter.removeCardAt(it)
            cardAdapter.notifyItemRemoved(it)
            manageCardsErrorText.visibility = View.GONE
        }.addTo(subscriptions)

        viewModel.outputs.observeUpdateCard().subscribe {
            cardAdapter.setCardSelected(it.first, it.second)
            cardAdapter.notifyItemChanged(it.first)
        }.addTo(subscriptions)

        // Emits a string resource id, used both as the analytics detail text and as the red
        // message shown.
        viewModel.outputs.error().subscribe {
            hideKeyboard()
            jarvis.logAnalyticsEvent(ErrorDetailEvent(getString(it), "payment from Manage Saved Cards"))
            manageCardsErrorText.setText(it)
            manageCardsErrorText.setUpStyle("red")
            manageCardsErrorText.visibility = View.VISIBLE
            manageCardsErrorText.expand()
        }.addTo(subscriptions)

        viewModel.outputs.observeAmexError().subscribe {
            // true shows the blue Amex notice. false hides the message view, which also hides any
            // red error shown there.
            if (it) {
                hideKeyboard()
                manageCardsErrorText.setText(R.string.manage_cards_eu_amex_unsupported_error)
                manageCardsErrorText.setUpStyle("blue")
                manageCardsErrorText.visibility = View.VISIBLE
                manageCardsErrorText.expand()
            } else {
                manageCardsErrorText.visibility = View.GONE
            }
        }.addTo(subscriptions)

        viewModel.outputs.observeRefreshItemSwiped().subscribe {
            // Redraws the row at the emitted position.
            cardAdapter.notifyItemChanged(it)
        }.addTo(subscriptions)

        viewModel.outputs.observeGoToErrorPage().subscribe {
            // The keyboard is hidden before leaving for the error screen.
            hideKeyboard()
            navigateWith(R.id.goToErrorFromManageSavedCards)
        }.addTo(subscriptions)
    }
}
