package com.fenbelix.edf.view.payg;

import android.os.SystemClock;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A pay-as-you-go customer (business partner 1001, Sam Jones) of the tests' back end: premise 1 with
 * an electricity account E1 and a gas account G1, both pay as you go (pay type "10") on SMETS2
 * smart meters, whose meters were read today at £15.50 (electricity) and £4.20 (gas).
 */
public final class PaygCustomer {
    /** The accounts query: the app joins the account ids with hidden string 498. */
    public static final String ACCOUNTS = "GET accounts?bpid=" + Customer.BPID + "&accounts=E1s498G1";

    /**
     * Static answers only; never instantiated.
     */
    private PaygCustomer() {}

    /** The premises call's answer: premise 1 with the live PAYG accounts E1 (electricity) and G1 (gas). */
    public static String premises() {
        // The premise must list exactly the accounts named in ACCOUNTS, both with pay type "10",
        // so the app asks for E1 and G1 together.
        return "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"" + Customer.BPID + "\",\"customerName\":\"Sam Jones\","
                + "\"customerType\":\"0001\",\"firstName\":\"Sam\",\"lastName\":\"Jones\",\"salutation\":\"Mx\",\"title\":\"Mx\","
                + "\"unreadMessagesCount\":0,\"premises\":[{\"premiseNumber\":\"1\",\"buildingName\":null,\"thoroughfare\":\"1 High Street\","
                + "\"street\":\"High Street\",\"district\":\"Town\",\"postcode\":\"AB1 2CD\",\"accounts\":["
                + premiseAccount("E1", "E") + "," + premiseAccount("G1", "G") + "]}]}}";
    }

    private static String premiseAccount(String account, String fuel) {
        // Both accounts carry one contract that has not ended, with the same fixed status and
        // dates.
        return "{\"account\":\"" + account + "\",\"customerID\":\"" + Customer.BPID + "\",\"payType\":\"10\",\"fuelType\":\"" + fuel
                + "\",\"contract\":[{\"contractStatus\":\"E0036\",\"contractStartDate\":\"2020-01-01\",\"contractStartEnd\":\"2030-01-01\","
                + "\"contractEnded\":false}]}";
    }

    /** A PAYG account of the accounts call with one SMETS2 contract of {@code division} ("01" electricity, "02" gas). */
    static String account(String account, String contract, String division, String serialNumber) {
        // The one change from Customer.contract's default is its empty isAdvanceMeter being
        // replaced.
        String accounts = Customer.accounts(account, "0.00", "10",
                Customer.contract(contract, division, serialNumber).replace("\"isAdvanceMeter\":\"\"", "\"isAdvanceMeter\":\"0120\""));
        // Only the entries inside the accounts array are kept. 12 is the length of "accounts":[
        // with its quotes, so {"accounts":[X],"customerAddress"...} gives X. This relies on
        // customerAddress directly following the array.
        return accounts.substring(accounts.indexOf("\"accounts\":[") + 12, accounts.indexOf("],\"customerAddress\""));
    }

    /** The accounts call's answer: E1 (electricity, meter E123) and G1 (gas, meter G456). */
    public static String accounts() {
        // A one-account answer serves as the template. Its entries are swapped for E1 and G1, and
        // the rest of Customer's answer is kept.
        String one = Customer.accounts("X", "0.00", "10");
        return one.replace(one.substring(one.indexOf("\"accounts\":[") + 12, one.indexOf("],\"customerAddress\"")),
                account("E1", "C1", "01", "E123") + "," + account("G1", "C2", "02", "G456"));
    }

    /** The meters' balance readings of premise 1: one reading made now, £15.50 electricity, £4.20 gas. */
    public static String balances() {
        return "{\"outcome\":\"success.amb.read-successful\",\"result\":[{\"elecContractaccount\":\"E1\",\"elecEmergencyCreditBalance\":\"5.00\","
                + "\"elecMeterBalance\":\"15.50\",\"elecWfRequestStatus\":\"COMPLETED\",\"elecWfResponseTime\":\"2020-12-01T09:30:00.000Z\","
                + "\"requestDatetime\":" + System.currentTimeMillis() / 1000 + ",\"requestId\":\"R1\",\"gasContractaccount\":\"G1\","
                + "\"gasEmergencyCreditBalance\":\"2.50\",\"gasMeterBalance\":\"4.20\",\"gasWfRequestStatus\":\"COMPLETED\","
                + "\"gasWfResponseTime\":\"2020-12-01T09:30:00.000Z\"}]}";
    }

    /**
     * The auto top-up and low-balance alert call's answer: electricity (E1) tops up £20 when it drops to £5; gas (G1)
     * has no auto top-up and alerts at £10.
     */
    public static String autoTopUps() {
        return "{\"outcome\":\"success\",\"result\":{\"accounts\":["
                + autoTopUp("E1", "C1", "01", "LB005", "X", "X", "020") + "," + autoTopUp("G1", "C2", "02", "LB010", "X", "", "000")
                + "],\"lowBalanceAlertOptions\":[],\"autoTopUpOptions\":[]}}";
    }

    static String autoTopUp(String account, String contract, String division, String threshold, String alert, String autoTopUp, String amount) {
        return "{\"account\":\"" + account + "\",\"contract\":\"" + contract + "\",\"division\":\"" + division
                + "\",\"lowBalanceThreshold\":\"" + threshold + "\",\"hasLowBalanceAlert\":\"" + alert + "\",\"hasEmergencyCreditAlert\":\"\","
                + "\"hasAutoTopUpSet\":\"" + autoTopUp + "\",\"autoTopUpAmount\":\"" + amount + "\",\"nonDisconnecProfile\":\"\","
                + "\"minTopUpAmount\":\"5\",\"maxTopUpAmount\":\"250\",\"ValidFromDate\":\"\",\"ValidToDate\":\"\"}";
    }

    /** The saved cards call's answer: a Visa ending 4242 that pays E1's auto top-up, and a Mastercard ending 5100. */
    public static String cards() {
        return "{\"outcome\":\"success\",\"result\":["
                + "{\"cardDigits\":\"4242\",\"cardType\":\"VISA\",\"cardExpiry\":\"2030-03-31\",\"validFrom\":\"\","
                + "\"cardToken\":\"T4242\",\"isAutoTopUp\":\"X\",\"accounts\":[\"E1\"]},"
                + "{\"cardDigits\":\"5100\",\"cardType\":\"MAST\",\"cardExpiry\":\"2031-05-31\",\"validFrom\":\"\","
                + "\"cardToken\":\"T5100\",\"isAutoTopUp\":\"\",\"accounts\":[]}]}";
    }

    /** The UTRN that the back end generates for a top-up (shown as 1234-5678-9012-3456-7890). */
    public static final String UTRN = "12345678901234567890";

    /** The back end's answers to a card top-up: payment postings, UTRN generation, its application and read, the receipt. */
    public static Servers answerTopUp(Servers servers) {
        // The generate and read answers carry the same UTRN, txid TX1 and ref R1.
        return servers.answer("POST payments/transactions",
                        "{\"outcome\":\"success.payment.posting-complete\",\"result\":{\"documentNumbers\":[{\"invoicePayment\":\"D1\"}]}}")
                .answer("POST payg/utrn/generate",
                        "{\"outcome\":\"success.kpp.utrn-returned\",\"transaction\":{\"txid\":\"TX1\",\"UTRN\":\"" + UTRN + "\",\"ref\":\"R1\"},\"message\":\"\"}")
                .answer("POST payg/utrn/apply", "{\"outcome\":\"success.smg.utrn-submitted\",\"transaction\":{\"id\":1},\"message\":\"\"}")
                .answer("POST payg/transactions/read", "{\"outcome\":\"success.cs.data-returned\",\"transaction\":{\"CSPIN\":\"P\",\"UTRN\":\"" + UTRN
                        + "\",\"amount\":\"25.00\",\"apptimestamp\":\"\",\"channel\":\"MAP\",\"contractnumber\":\"C2\",\"counter\":\"1\","
                        + "\"currency\":\"GBP\",\"device\":\"\",\"gentimestamp\":\"\",\"ref\":\"R1\",\"status\":\"APPLIED\",\"timestamp\":\"\","
                        + "\"txid\":\"TX1\"}}")
                .answer("POST payg/utrn/email", "{\"outcome\":\"success\"}")
                .answer("POST payg/utrn/sms", "{\"outcome\":\"success\"}");
    }

    /**
     * The back end's answer to setting auto top-up or an alert: the PAYG parameters updated, gas (G1) now topping up
     * £20 when it drops to £10.
     */
    public static Servers answerAutoTopUp(Servers servers) {
        // Only G1 is returned, as the updated account.
        return servers.answer("POST top-ups/auto", "{\"outcome\":\"success.payment.updatepaygparameters-updated\",\"result\":{\"accounts\":[{"
                        + "\"account\":\"G1\",\"lowBalanceThreshold\":\"10\",\"hasLowBalanceAlert\":\"X\",\"hasAutoTopUpSet\":\"X\","
                        + "\"autoTopUpAmount\":\"20\",\"minTopUpAmount\":\"5\",\"maxTopUpAmount\":\"250\",\"ValidFromDate\":\"\","
                        + "\"ValidToDate\":\"\"}]}}");
    }

    /** The back end of a signed-in PAYG customer: premises, accounts, the home's calls and the meters' balances. */
    public static Servers answer(Servers servers) {
        // Customer's common answers go first. The premises and accounts keys here then replace the
        // non-PAYG customer's, as other tests do by answering after Customer.answer.
        return Customer.answer(servers)
                .answer("GET premises?bpid=" + Customer.BPID, premises())
                .answer(ACCOUNTS, accounts())
                .answer("GET next-best-action?businessPartner=" + Customer.BPID + "&channels=E1s472G1", Customer.nextBestAction())
                .answer("GET adhoc-balances/1", balances())
                .answer("POST top-ups/auto/search", autoTopUps())
                .answer("POST cards/search", cards());
    }

    /**
     * The state the signed-in PAYG customer starts from: signed in, onboarding seen, the device's clock on today,
     * and the back end's meter balances coming half a second after they are asked for, as a meter's reading does
     * (the hub lists its fuels before it shows their balances).
     */
    public static void signIn(Servers servers) throws InterruptedException {
        // The device clock is set to real time, so today on the device matches the balances'
        // timestamp, which comes from System.currentTimeMillis.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The existing dispatcher is kept and wrapped, so every answer stays as set up and only
        // the balance reading changes.
        Dispatcher backEnd = servers.server.getDispatcher();
        servers.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = backEnd.dispatch(request);
                // Only the body is delayed, by 500 ms; other paths are answered at once.
                return request.getPath().startsWith("/api/adhoc-balances") ? answer.setBodyDelay(500, TimeUnit.MILLISECONDS) : answer;
            }
        });
        // The stored state is set last, after the back end is in place, for the test's later
        // launch.
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
    }
}
