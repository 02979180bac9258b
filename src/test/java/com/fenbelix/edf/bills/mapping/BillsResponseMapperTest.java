/*
 * Parses a bills-and-payments JSON answer with Gson and runs it through the mapper, checking that
 * the read flags arrive as strings and leave as booleans, that the coming items keep their order,
 * and that a past payment's dates pass through unchanged.
 */
package com.fenbelix.edf.bills.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityDetailsPresentation;
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel;
import com.fenbelix.edf.data.remote.model.response.bills.BillsPaymentResponse;
import com.google.gson.Gson;
import org.junit.Test;

/** The bills-and-payments answer as the bills screen reads it: what comes up next and what went before. */
public class BillsResponseMapperTest {
    @Test
    public void comingAndPastActivitiesKeepTheirDatesAndTheReadFlags() {
        // The two coming bills differ only in dates and flags, "true" with "1" against "false"
        // with "0", so reading them by index also shows that the mapper keeps the answer's order.
        BillsPaymentResponse response = new Gson().fromJson("{\"outcome\":\"OK\",\"result\":{\"customerID\":\"1001\",\"message\":\"\",\"premiseNumber\":\"1\",\"accounts\":[],"
                + "\"comingUp\":["
                + "{\"activityType\":\"Bill\",\"activity\":{\"account\":\"A1\",\"fromDate\":\"2026-11-15\",\"toDate\":\"2026-12-14\","
                + "\"hasActualMeterRead\":\"true\",\"meterReadStatus\":\"1\"}},"
                + "{\"activityType\":\"Bill\",\"activity\":{\"account\":\"A1\",\"fromDate\":\"2026-12-15\",\"toDate\":\"2027-01-14\","
                + "\"hasActualMeterRead\":\"false\",\"meterReadStatus\":\"0\"}}],"
                + "\"pastActivity\":[{\"activityType\":\"Payment\",\"activity\":{\"account\":\"A1\",\"activity\":\"Direct Debit\","
                + "\"fromDate\":\"2026-10-15\",\"toDate\":\"2026-11-14\",\"amount\":\"85.00\",\"payType\":\"01\",\"accountBalance\":\"-12.34\"}}]}}",
                BillsPaymentResponse.class);

        // The mapper takes the whole parsed answer and returns the model that the bills screen
        // reads.
        BillsPaymentPresentationModel model = new BillsResponseMapper().map(response);

        // Index 0 is the first coming bill, whose flags were "true" and "1".
        BillsPaymentActivityDetailsPresentation read = model.getFutureActivity().get(0).getActivity();
        assertTrue(read.getHasActualMeterRead());
        // A meterReadStatus of "1" comes out as true here and "0" as false below.
        assertTrue(read.getMeterReadStatus());
        BillsPaymentActivityDetailsPresentation unread = model.getFutureActivity().get(1).getActivity();
        assertFalse(unread.getHasActualMeterRead());
        assertFalse(unread.getMeterReadStatus());
        // The one past item is the direct debit payment; its dates stay the same text as in the
        // answer.
        BillsPaymentActivityDetailsPresentation paid = model.getPastActivity().get(0).getActivity();
        assertEquals("2026-10-15", paid.getFromDate());
        assertEquals("2026-11-14", paid.getToDate());
    }
}
