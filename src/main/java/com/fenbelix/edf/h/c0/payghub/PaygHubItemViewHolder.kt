/*
 * Binds one fuel model into a PaygFuelView. It sets the click callback and computes both a
 * BalanceState and a BalanceEmergencyState from the same balance and credit strings. It then
 * passes these, with the model's loading, timing, payment and previous-balance fields, to the
 * view's electricity or gas setter. The manage button listener is set last for every fuel type.
 */
package com.fenbelix.edf.h.c0.payghub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.adhoc.model.PaygHubDataModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.view.widget.PaygFuelView

class PaygHubItemViewHolder(private var rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Looked up once per holder and reused on every rebind.
     */
    private val balanceView = itemView.findViewById<PaygFuelView>(ViewIds.paygBalanceView)


    /**
     * Both helpers only delegate to the provider passed into bind, so the holder keeps no provider
     * reference.
     */
    private fun emergencyStateFor(elecBalance: String?, creditBalance: String?, balanceAndEmergencyStateProvider: BalanceAndEmergencyStateProvider): BalanceEmergencyState {
        return balanceAndEmergencyStateProvider.determineEmergencyState(elecBalance, creditBalance)
    }

    private fun balanceStateFor(elecBalance: String?, creditBalance: String?, balanceStateProvider: BalanceStateProvider): BalanceState {
        return balanceStateProvider.determineBalanceState(elecBalance, creditBalance)
    }

    fun bind(jarvis: AppLogger, balanceStateProvider: BalanceStateProvider, item: PaygHubDataModel, paygButtonClicksCallback: FuelActionListener, balanceAndEmergencyStateProvider: BalanceAndEmergencyStateProvider, topupRepositoryType: TopupRepositoryType) {
        // Reassigned on every bind, so the latest callback from the adapter wins.
        balanceView.setCallBack(paygButtonClicksCallback)
        when(item.fuelType) {
            // The two states can differ for the same input: balance 0 with credit 10 gives EMPTY
            // from one provider and BALANCE_BELOW_ONE from the other.
            FuelType.ELECTRICITY-> balanceView.setElectricityState(item.elecBalance, item.creditBalanceElec, item.isLoading, item.updatedAt, balanceStateFor(item.elecBalance, item.creditBalanceElec, balanceStateProvider), paygButtonClicksCallback, item.errorTimeout, jarvis, item.isElecPaymentDone, item.elecUtrn, item.elecAmount, emergencyStateFor(item.elecBalance, item.creditBalanceElec, balanceAndEmergencyStateProvider), topupRepositoryType, item.previousUpdateTimeElec, item.previousElecBalance)
            FuelType.GAS-> balanceView.setGasState(item.gasBalance, item.creditBalanceGas, item.isLoading, item.updatedAt, balanceStateFor(item.gasBalance, item.creditBalanceGas, balanceStateProvider), paygButtonClicksCallback, item.errorTimeout, jarvis, item.isGasPaymentDone, item.gasUtrn, item.gasAmount, emergencyStateFor(item.gasBalance, item.creditBalanceGas, balanceAndEmergencyStateProvider), topupRepositoryType, item.previousGasBalance, item.previousUpdateTimeGas)
            else->{// do nothing}
            }
        }
        balanceView.setManageButtonListener(item.fuelType)
    }
}
