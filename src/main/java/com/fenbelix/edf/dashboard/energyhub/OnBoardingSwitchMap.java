/*
 * Builds four lookup tables that turn enum constants into case numbers, all filled once in the
 * static block when the class is first used. The three PaymentTypeIdUi tables hold identical
 * mappings, with PAY_AS_YOU_GO through CASH_CHEQUE_QUARTERLY numbered 1 to 8. Each is a separate
 * array, so changing one mapping leaves the other two as they are. The fourth table numbers
 * OnBoardingStatus UR, IP and FO as 1 to 3. Any constant not listed keeps Java's default int value
 * of 0.
 */
package com.fenbelix.edf.dashboard.energyhub;

import com.fenbelix.edf.data.enegergyHubEligibility.OnBoardingStatus;
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi;

// Maps enum ordinals to switch case indexes.
public final class OnBoardingSwitchMap {
    /**
     * Only this table is sized at its declaration. The other three are blank finals that the
     * static block must assign exactly once before filling them.
     */
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi = new int[PaymentTypeIdUi.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$;
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$;
    public static final int[] $SwitchMap$com$fenbelix$edf$data$enegergyHubEligibility$OnBoardingStatus;

    static {
        // Each constant is read into a local once and reused for all three PaymentTypeIdUi tables,
        // so the same ordinal indexes the same case number in each. Example: if PAY_AS_YOU_GO had
        // ordinal 0, index 0 would hold 1 in all three arrays.
        PaymentTypeIdUi payAsYouGo = PaymentTypeIdUi.PAY_AS_YOU_GO;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[payAsYouGo.ordinal()] = 1;
        PaymentTypeIdUi budgetDirectDebit = PaymentTypeIdUi.BUDGET_DIRECT_DEBIT;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[budgetDirectDebit.ordinal()] = 2;
        PaymentTypeIdUi wholeDirectDebitMonthly = PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[wholeDirectDebitMonthly.ordinal()] = 3;
        PaymentTypeIdUi wholeDirectDebitQuarterly = PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[wholeDirectDebitQuarterly.ordinal()] = 4;
        PaymentTypeIdUi wholeCacheChequeMonthly = PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[wholeCacheChequeMonthly.ordinal()] = 5;
        PaymentTypeIdUi wholeCacheChequeQuarterly = PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[wholeCacheChequeQuarterly.ordinal()] = 6;
        PaymentTypeIdUi cashChequeMonthly = PaymentTypeIdUi.CASH_CHEQUE_MONTHLY;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[cashChequeMonthly.ordinal()] = 7;
        PaymentTypeIdUi cashChequeQuarterly = PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[cashChequeQuarterly.ordinal()] = 8;
        // The second table is allocated only after the first is filled, and it repeats the 1 to 8
        // numbering exactly. A constant's case number is therefore the same whichever of these
        // tables a switch reads.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$ = new int[PaymentTypeIdUi.values().length];
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[payAsYouGo.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[budgetDirectDebit.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[wholeDirectDebitMonthly.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[wholeDirectDebitQuarterly.ordinal()] = 4;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[wholeCacheChequeMonthly.ordinal()] = 5;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[wholeCacheChequeQuarterly.ordinal()] = 6;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[cashChequeMonthly.ordinal()] = 7;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$[cashChequeQuarterly.ordinal()] = 8;
        // This is the third copy of the same mapping. PREPAY and UNKNOWN are not listed, so their
        // indexes stay 0 here, as in the other two tables.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$ = new int[PaymentTypeIdUi.values().length];
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[payAsYouGo.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[budgetDirectDebit.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[wholeDirectDebitMonthly.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[wholeDirectDebitQuarterly.ordinal()] = 4;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[wholeCacheChequeMonthly.ordinal()] = 5;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[wholeCacheChequeQuarterly.ordinal()] = 6;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[cashChequeMonthly.ordinal()] = 7;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi$$[cashChequeQuarterly.ordinal()] = 8;
        // The table is sized from OnBoardingStatus.values() rather than a fixed count, so it has
        // one slot per constant. UR, IP and FO get 1, 2 and 3, and any other status reads 0.
        $SwitchMap$com$fenbelix$edf$data$enegergyHubEligibility$OnBoardingStatus = new int[OnBoardingStatus.values().length];
        $SwitchMap$com$fenbelix$edf$data$enegergyHubEligibility$OnBoardingStatus[OnBoardingStatus.UR.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$data$enegergyHubEligibility$OnBoardingStatus[OnBoardingStatus.IP.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$data$enegergyHubEligibility$OnBoardingStatus[OnBoardingStatus.FO.ordinal()] = 3;
    }
}
