/*
 * Shows one row per fuel model, then a single payment row, and picks the holder type by position.
 * applyUpdate copies fresh balances into the models, reorders them and redraws the whole list.
 * Item rows receive both state providers, the logger, the top-up repository type and the shared
 * button callback. setButtonCallback must set that callback before any row binds.
 */
package com.fenbelix.edf.h.c0.payghub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.PaygHubDataModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.fuel.FuelType

/**
 * items is the caller's own list, so applyUpdate changes its models and sorts it in place.
 */
class PaygHubAdapter(private val items: ArrayList<PaygHubDataModel>, private val balanceStateProvider: BalanceStateProvider, private val jarvis: AppLogger, private val balanceAndEmergencyStateProvider: BalanceAndEmergencyStateProvider, private val topupRepositoryType: TopupRepositoryType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binding any row before setButtonCallback throws UninitializedPropertyAccessException.
     */
    private lateinit var paygButtonCallback: FuelActionListener

    // Orders the fuel items by comparing the balance states of electricity and gas
    private fun sortItems() {
        val elecModel = items.firstOrNull {
            it.fuelType == FuelType.ELECTRICITY
        }
        val gasModel = items.firstOrNull {
            it.fuelType == FuelType.GAS
        }

        // Sorting happens only when both fuels are present and each has a balance; otherwise the
        // current order stays.
        if(elecModel?.elecBalance != null && gasModel?.gasBalance != null) {
            val elecState = balanceStateProvider.determineBalanceState(elecModel.elecBalance, elecModel.creditBalanceElec)
            val gasState = balanceStateProvider.determineBalanceState(gasModel.gasBalance, gasModel.creditBalanceGas)
            // Example: electricity 6.0 gives GOOD (4) and gas 0.5 with no credit gives CRITICAL
            // (2). Since 4 > 2, the list takes FuelType's reversed enum order. Equal codes give
            // the ascending order.
            if(elecState.code > gasState.code) {
                 if( items.size > 1) {
                     items.sortByDescending {fuelModel -> fuelModel.fuelType}
                 }
            } else {
                if( items.size > 1) {
                    items.sortBy {fuelModel -> fuelModel.fuelType}
                }
            }
        }
    }

    /**
     * One extra position holds the payment row after the fuel items.
     */
    override fun getItemCount() = items.size + 1

    // The position after the last item holds the payment row
    override fun getItemViewType(position: Int) = if (position == items.size) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaygPaymentViewHolder -> {
                holder.bind(paygButtonCallback)
            }
            is PaygHubItemViewHolder -> {
                // position indexes items directly, which holds because the payment row is the only
                // extra position and it sits last.
                holder.bind(jarvis, balanceStateProvider, items[position], paygButtonCallback, balanceAndEmergencyStateProvider, topupRepositoryType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 matches the payment position from getItemViewType.
        return if (viewType == 0) {
            PaygPaymentViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.payg_payment, parent, false))
        } else {
            PaygHubItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.payg_hub_item, parent, false))
        }
    }

    fun setButtonCallback(paygButtonCallback: FuelActionListener) {
        this.paygButtonCallback = paygButtonCallback
    }

    /**
     * A null balanceValues keeps the existing balances and credits. It still clears errorTimeout,
     * the update times and the previous balances, and it ends loading. Both fuels receive the same
     * errorTimeOut.
     */
    fun applyUpdate(balanceValues: BalanceViewValues?) {
        items.forEach { dataModel ->
            if (dataModel.fuelType == FuelType.ELECTRICITY)  {
                balanceValues?.elecBalance?.let { dataModel.elecBalance = it }
                dataModel.errorTimeout = balanceValues?.errorTimeOut
                balanceValues?.elecEmergencyCreditBalance?.let { dataModel.creditBalanceElec = it }
                dataModel.isLoading = false
                dataModel.updatedAt = balanceValues?.elecWfResponseTime
                dataModel.previousElecBalance = balanceValues?.previousElecBalance
                dataModel.previousUpdateTimeElec = balanceValues?.previousUpdateTimeElec
            } else if (dataModel.fuelType == FuelType.GAS) {
                balanceValues?.gasBalance?.let { dataModel.gasBalance = it }
                dataModel.errorTimeout = balanceValues?.errorTimeOut
                balanceValues?.gasEmergencyCreditBalance?.let { dataModel.creditBalanceGas = it }
                dataModel.isLoading = false
                dataModel.updatedAt = balanceValues?.gasWfResponseTime
                dataModel.previousGasBalance= balanceValues?.previousGasBalance
                dataModel.previousUpdateTimeGas = balanceValues?.previousUpdateTimeGas
            }
        }
        // Sorting comes before notifying so the redraw binds rows in their new order.
        // notifyDataSetChanged rebinds every row, the payment row included.
        sortItems()
        notifyDataSetChanged()
    }
}
