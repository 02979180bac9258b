/*
 * Shows the meter readings screen. It subscribes to the ReadingsViewModel outputs streams, draws
 * one MeterReadingDetailsView per fuel, switches between the smart, non-smart and energy hub view
 * groups, and sends clicks back through the view model inputs. Two flags read from the fragment
 * arguments in onViewCreated decide the toolbar, which groups appear, and which navigation actions
 * are used. onResume must wire the output subscriptions before it asks the view model for the next
 * best action, so the results of that request are observed. Every screen change goes through the
 * activity's nav controller for content_fragment and passes its data in a Bundle.
 */
package com.fenbelix.edf.view.dashboard.readings

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.analytics.BannerClickEvent
import com.fenbelix.edf.analytics.EnergyHubScreen
import com.fenbelix.edf.analytics.MeterReadingScreen2
import com.fenbelix.edf.analytics.event.ButtonClickTextFirstEvent
import com.fenbelix.edf.binding.PaymentDetailsBinding
import com.fenbelix.edf.meterreading.ReadingsViewModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterMix
import com.fenbelix.edf.fuel.MeterPresence
import com.fenbelix.edf.fuel.ReadingsUiModel
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setAlpha
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.widget.MeterReadingDetailsView
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_readings.*
import timber.log.Timber

/**
 * Besides being the screen, the fragment is the InputCallback for every reading view it creates,
 * so submit buttons inside those views report back to onSubmit and onSubmitAnyway.
 */
class ReadingsFragment : BaseFragment<ReadingsViewModel, PaymentDetailsBinding>(), MeterReadingDetailsView.InputCallback {

    private val layoutId: Int = R.layout.fragment_readings

    /**
     * The base fragment inflates whatever this getter returns, so the binding layout is the
     * readings layout held in layoutId.
     */
    override val bindingLayout: Int get() {
        return layoutId
    }

    /**
     * Set only from the arguments in onViewCreated. It picks the toolbar title, the group layout,
     * the help-page action and the meter input action, and it is passed on to the meter input
     * screen.
     */
    private var comingFromEnergyHub: Boolean = false

    /**
     * True when this instance was opened by the navigate call that reacts to
     * observeEnergyHubNoLongerActive. That call opens a new readingsFragment with this argument
     * set.
     */
    private var comingFromReadingFragment: Boolean = false

    /**
     * The view model is created lazily through the factory from BaseFragment and scoped to this
     * fragment, so repeated accesses get the same instance.
     */
    override val viewModel: ReadingsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ReadingsViewModel::class.java)
    }

    override val screenEvent: MeterReadingScreen2 = MeterReadingScreen2.meterReading

    /**
     * Listeners are registered on every resume into the shared subscriptions container. The next
     * best action is requested only after the outputs are subscribed, so any emission it triggers
     * reaches the handlers below.
     */
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        viewModel.inputs.loadNextBestAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getBoolean returns false for a missing key. With no arguments at all both flags
        // also stay false, and the fragment behaves as the dashboard tab with the toolbar hidden.
        arguments?.let {
            comingFromEnergyHub = it.getBoolean("comingFromEnergyHub")
            comingFromReadingFragment = it.getBoolean("comingFromReadingFragment")
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        // The branches are checked in order, so if both flags are true the energy hub title wins.
        when {
            comingFromEnergyHub -> {
                toolbar.visibility = View.VISIBLE
                toolbar.title = resources.getString(R.string.your_meter_readings)
                setupNavigation()
            }
            comingFromReadingFragment -> {
                toolbar.visibility = View.VISIBLE
                toolbar.title = resources.getString(R.string.title_reading_smart)
                setupNavigation()
            }
            else -> {
                toolbar.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun setupOutputListeners() {
        // This is the second half of onSubmit. The view model emits the contract and meter type,
        // and the action id depends on the entry flags.
        viewModel.outputs.observeContractRetrieved()
            .subscribe {
                goToMeterInput(
                    contract = it.contract,
                    meterType = it.meterType,
                    actionId = getInputMeterActionId()
                )
            }
            .addTo(subscriptions)

        viewModel.outputs.observeEnergyHubNoLongerActive()
            .subscribe {
                // When the value is false the non-smart layout is shown here. When it is true the
                // fragment opens a new readingsFragment with comingFromReadingFragment=true, which
                // shows the title_reading_smart toolbar and the non-smart groups.
                if (!it) {
                    readingsOnlySmartHeader.visibility = View.VISIBLE
                    showNonSmartGroups()
                } else {
                    val bundle = Bundle().apply {
                        putBoolean("comingFromReadingFragment", true)
                    }
                    activity?.let { activity ->
                        androidx.navigation.Navigation.findNavController(activity, R.id.content_fragment)
                            ?.navigate(R.id.readingsFragment, bundle)
                    }
                }
            }.addTo(subscriptions)

        viewModel.outputs.observeMeterReadingUi()
            .subscribe { readingsUiModel ->
                renderMeterReadings(readingsUiModel)
                // Restores the help button that the refreshing and error handlers set to alpha 0.
                // Entry from either flag overrides the group choice that handleViewState would
                // make from the UI model.
                setAlpha(buttonHowDoIRead, 1F)
                if (isComingFromEnergyHub()||isComingFromReadingFragment()) {
                    readingsOnlySmartHeader.visibility = View.VISIBLE
                    showNonSmartGroups()
                } else {
                    readingsOnlySmartHeader.visibility = View.GONE
                    handleViewState(readingsUiModel)
                }
            }
            .addTo(subscriptions)

        viewModel.outputs.refreshing()
            .subscribe { refreshing ->
                hideErrorView()
                // With refreshing true, the progress bar and placeholder are fully opaque. With
                // false, both go to alpha 0. In both cases the help button stays at alpha 0 until
                // a readings UI model arrives.
                setAlpha(progressBar, if (refreshing) 1f else 0f)
                setAlpha(placeHolderReadings, if (refreshing.not()) 0f else 1f)
                setAlpha(buttonHowDoIRead, 0f)
            }
            .addTo(subscriptions)

        viewModel.outputs.observeHelpPages()
            .subscribe { (title, pages) -> goToHelpPages(title, pages) }
            .addTo(subscriptions)

        viewModel.outputs.error()
            .subscribe { errorStringRes ->
                showError(errorStringRes)
                setAlpha(buttonHowDoIRead, 0f)
                setAlpha(placeHolderReadings, 1f)
            }
        .addTo(subscriptions)

        viewModel.outputs.observeShowLessOrShowMore()
            .subscribe {
                // Called only after the view model echoes a click on showText, see
                // setupInputListeners.
                toggleSmartMessage()
            }
            .addTo(subscriptions)

        viewModel.outputs.observeSmartMeterEligibleMessage()
            .subscribe {
                setSmartMessageVisible(true)
            }
            .addTo(subscriptions)

        viewModel.outputs.observeCloseEligibleMessage()
            .subscribe{
                setSmartMessageVisible(false)
            }
            .addTo(subscriptions)

        viewModel.outputs.observeInstallationInfo()
            .subscribe {
                // The emitted map is read by the keys date, timeFrom and timeTo, which fill the
                // three format arguments of the HTML string. Clicking this view then asks for the
                // booking URL.
                readingsErrorViewBlue.visibility = View.VISIBLE
                readingsErrorViewBlue.setText(
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.smart_meter_eligible_appointment_information,
                            it["date"],
                            it["timeFrom"],
                            it["timeTo"]
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            }
            .addTo(subscriptions)

        viewModel.outputs.observeGoToSmartMeterBooking().subscribe { myURL ->
            Timber.e("URL Smart$myURL")
            // Opens the URL from the view model in whatever app handles ACTION_VIEW for it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(myURL)
            startActivity(intent)
        }.addTo(subscriptions)

        viewModel.outputs.observeShowSmartMeterScreen()
            .subscribe {
                // When this instance came from the redirect, the smart-with-ineligible-hub layout
                // is replaced by the non-smart groups and the header.
                if (isComingFromReadingFragment()) {
                    readingsOnlySmartHeader.visibility = View.VISIBLE
                    showNonSmartGroups()
                } else {
                    showSmartWithNonEligibleHub()
                }
        }.addTo(subscriptions)

        viewModel.outputs.observeShowAdditionalNonEligible()
            .subscribe {
                readingsEnergyHubNoLongerAvailableSingleView.visibility = View.VISIBLE
            }
            .addTo(subscriptions)

        viewModel.outputs.observeShowNonEligibleEnergyHub()
            .subscribe {
                showEnergyHubUnavailable()
            }
            .addTo(subscriptions)

        viewModel.outputs.observeEnergyHubAnalytics()
            .subscribe {
                // Each meter mix is tracked as a screen. For example, SMART_AND_NON_SMART records
                // both the smart and the non-smart ineligible screens, which is two trackScreen
                // calls.
                if (it != null) {
                    when (it) {
                        MeterMix.SMART -> {
                            trackScreen(EnergyHubScreen.smartDashboardIneligibleMeter)
                        }
                        MeterMix.NON_SMART -> {
                            trackScreen(EnergyHubScreen.nonSmartDashboardIneligibleMeter)
                        }
                        MeterMix.SMART_AND_NON_SMART -> {
                            trackScreen(EnergyHubScreen.smartDashboardIneligibleMeter)
                            trackScreen(EnergyHubScreen.nonSmartDashboardIneligibleMeter)
                        }
                        MeterMix.MULTI_MPAN -> {
                            trackScreen(EnergyHubScreen.multiMpanDashboardIneligibleMeter)
                        }


                    }
                }
            }.addTo(subscriptions)
    }

    /**
     * Each layout helper below sets all of the groups it touches, so the last helper called
     * decides what is visible.
     */
    private fun showNonSmartGroups() {
        smartGroup.visibility = View.GONE
        nonSmartGroup.visibility = View.VISIBLE
        smartWithNonEligibleHubGroup.visibility = View.GONE
    }

    /**
     * Hides all three groups and shows only the single unavailable view, with its text set from
     * resources.
     */
    private fun showEnergyHubUnavailable() {
        smartGroup.visibility = View.GONE
        nonSmartGroup.visibility = View.GONE
        smartWithNonEligibleHubGroup.visibility = View.GONE
        readingsEnergyHubNoLongerAvailableSingleView.visibility = View.VISIBLE
        energy_hub_unavailable_single_text.text = getString(R.string.energy_hub_no_longer_available)

    }

    private fun setSmartMessageVisible(visible: Boolean) {
        smartMeterEligibleMessageContainer.visibility = visible.toVisibility()
    }

    /**
     * Also hides the single unavailable view that showEnergyHubUnavailable or
     * observeShowAdditionalNonEligible may have made visible.
     */
    private fun showSmartWithNonEligibleHub() {
        smartGroup.visibility = View.GONE
        nonSmartGroup.visibility = View.GONE
        smartWithNonEligibleHubGroup.visibility = View.VISIBLE
        readingsEnergyHubNoLongerAvailableSingleView.visibility = View.GONE

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Expands or collapses the smart meter eligibility message depending on the current link text
    private fun toggleSmartMessage() {
        showText.apply {
            // The current link text is compared with a literal string. When it matches, the
            // message collapses to the small view, the analytics label is minimise, and the link
            // text changes to the show-more resource. Any other text expands the message.
            val isShowLess = text == "Show less"
            smartMeterEligibleMessageSmallView.visibility = isShowLess.toVisibility()

            if (isShowLess) {
                jarvis.logAnalyticsEvent(BannerClickEvent("get your smart meter", "minimise"))
            } else {
                jarvis.logAnalyticsEvent(BannerClickEvent("get your smart meter", "expand"))
            }
            bigImage.visibility = (!isShowLess).toVisibility()
            messageOpenedHeading.visibility = (!isShowLess).toVisibility()
            messageText.visibility = (!isShowLess).toVisibility()
            bookSmartMeterAppointmentButton.visibility = (!isShowLess).toVisibility()
            text = getString(
                if (isShowLess) R.string.smart_meter_eligible_show_more else R.string.smart_meter_eligible_show_less
            )
        }
    }

    private fun hideErrorView() {
        readingsErrorView.visibility = View.GONE

    }

    private fun showError(stringRes: Int) {
        readingsErrorView.apply {
            visibility = View.VISIBLE
            setText(stringRes)
        }
    }

    private fun setupInputListeners() {
        // Shows the non-smart groups locally without calling the view model.
        readingsOnlySmartButton.bindClickAction {
            readingsOnlySmartHeader.visibility =  View.VISIBLE
            showNonSmartGroups()
        }

        buttonHowDoIRead.bindClickAction {
            viewModel.inputs.publishHelpPages()
        }

        // The link does not toggle directly; the view model is expected to emit on
        // observeShowLessOrShowMore, which calls toggleSmartMessage.
        showText.bindClickAction {
            viewModel.inputs.toggleShowLessOrShowMore()
        }

        smartMeterEligibleCloseButton.bindClickAction{
            viewModel.inputs.dismissEligibleMessage()
        }

        bookSmartMeterAppointmentButton.bindClickAction {
            viewModel.inputs.openSmartMeterBooking()
        }

        readingsErrorViewBlue.bindClickAction {
            viewModel.inputs.fetchSmartMeterBookingUrl()
        }

        askedMeToSubmitButton.bindClickAction {
            // Unlike the other clicks, this one calls the view model directly and not through
            // inputs. The result comes back through observeEnergyHubNoLongerActive.
            viewModel.publishEnergyHubNoLongerActive()
        }
    }

    private fun renderMeterReadings(readingsUiModel: ReadingsUiModel) {
        // Old rows are removed first, so each new UI model replaces the list instead of adding to
        // it.
        meter_details_list.removeAllViews()

        if (readingsUiModel.fuelUiModels.isEmpty()) {
            // An empty fuel list disables and dims the smart button, shows the details error and
            // hides the help button. onFuelsLoaded is not called in that case.
            showErrorState(R.string.meter_reading_details_error)
            buttonHowDoIRead.visibility = View.GONE
        } else {
            readingsUiModel.fuelUiModels.forEach { fuel ->
                createReadingView().apply {
                    setFuelUiModel(fuel)
                    meter_details_list.addView(this)
                }
            }
            // The view model is told which fuels are shown only after every row has been added.
            viewModel.inputs.onFuelsLoaded(readingsUiModel.fuelUiModels)
        }
    }

    private fun createReadingView(): MeterReadingDetailsView {
        // requireContext throws if the fragment is not attached, so this must only run while the
        // view exists, as it does from the UI subscription.
        return MeterReadingDetailsView(requireContext(), null, 0).apply {
            setTariffMargins(marginTop = R.dimen.grid_large)
            setCallBack(this@ReadingsFragment)
        }
    }

    private fun handleViewState(viewModel: ReadingsUiModel) {
        updateGroupVisibility(viewModel.meterReadingGroupType)
    }

    private fun dimSmartButton() {
        readingsOnlySmartButton.alpha = 0.5f
    }

    private fun disableSmartButton() {
        readingsOnlySmartButton.isEnabled = false
    }


    private fun showErrorState(@StringRes errorRes: Int) {
        disableSmartButton()
        dimSmartButton()
        showError(errorRes)
    }

    private fun updateGroupVisibility(meterPresence: MeterPresence) {
        // ALL_SMART shows only the smart group. SMART_AND_NON_SMART and ALL_NON_SMART show only
        // the non-smart group. Any other value hides both groups.
        smartGroup.visibility = (meterPresence == MeterPresence.ALL_SMART).toVisibility()
        nonSmartGroup.visibility = (meterPresence == MeterPresence.SMART_AND_NON_SMART || meterPresence == MeterPresence.ALL_NON_SMART).toVisibility()
    }

    private fun getInputMeterActionId(): Int {
        // For example, with both flags false the dashboard action is used. If either flag is true,
        // the energy hub action is used.
        return if (!comingFromEnergyHub && !comingFromReadingFragment) {
            R.id.goToInputMeterFragmentFromReadingsFragment
        } else {
            R.id.goToInputMeterFragmentFromReadingsFragmentEnergyHub
        }
    }

    override fun onSubmit(fuelUiModel: FuelUiModel, btnText: String) {
        // Logs the button text and asks for contract details. Navigation happens later, when
        // observeContractRetrieved emits.
        jarvis.logAnalyticsEvent(ButtonClickTextFirstEvent(btnText, "readings"))
        viewModel.inputs.showContractDetails(fuelUiModel)
    }

    override fun onSubmitAnyway(fuelUiModel: FuelUiModel, btnText: String) {
        // Only logs the click. No navigation or view model call follows.
        jarvis.logAnalyticsEvent(ButtonClickTextFirstEvent(btnText, "readings"))
    }

    private fun goToHelpPages(@StringRes titleRes: Int, helpPageUiModels: List<HelpPageUiModel>) {
        val bundle = Bundle().apply {
            putInt("title", titleRes)
            // The help pages go in as a Parcelable array under pages, with the title resource id
            // under title. The action id depends on whether either entry flag is set.
            putParcelableArray("pages", helpPageUiModels.toTypedArray())
        }
        if (comingFromEnergyHub || comingFromReadingFragment) {
            activity?.let { activity ->
                androidx.navigation.Navigation.findNavController(activity, R.id.content_fragment)
                    ?.navigate(R.id.goToHelpAndWhatsNewFragmentFromReadingsFragment, bundle)
            }
        } else {
            activity?.let { activity ->
                androidx.navigation.Navigation.findNavController(activity, R.id.content_fragment)
                    ?.navigate(R.id.goToHelpAndWhatsNewFragmentFromDashboard, bundle)
            }
        }
    }

    private fun goToMeterInput(contract: Contract, meterType: String, @IdRes actionId: Int) {
        val bundle = Bundle().apply {
            // The meter input screen gets the meter type, the contract id, a fixed input-mode
            // string and an empty PendingReads list. Of the two entry flags, only
            // comingFromEnergyHub is forwarded.
            putString("meterType", meterType)
            putString("contractId", contract.contract)
            putString("meterInputMode", "meter input mode input")
            putParcelable("pendingReads", PendingReads(listOf()))
            putBoolean("comingFromEnergyHub", comingFromEnergyHub)
        }
        activity?.let { activity ->
            androidx.navigation.Navigation.findNavController(activity, R.id.content_fragment)?.navigate(actionId, bundle)
        }
    }

    /**
     * Reading view input errors are ignored on this screen.
     */
    override fun onInputError(errorMessageRes: Int) = Unit

    /**
     * Public read-only access to the entry flags, also used inside the output handlers.
     */
    fun isComingFromEnergyHub() = comingFromEnergyHub
    fun isComingFromReadingFragment() = comingFromReadingFragment
}
