package com.fenbelix.edf.testing;

/**
 * A residential customer (business partner 1001, Sam Jones) of the tests' back end: one premise with a
 * dual-fuel account A1 paid by direct debit, as the premises and accounts calls give it. Tests change
 * what they need through the builders.
 */
public final class Customer {
    public static final String BPID = "1001";
    public static final String EMAIL = "sam@example.com";

    private Customer() {}

    /** The premises call's answer: each premise is {number, account, payType code}. */
    public static String premises(String[]... premises) {
        StringBuilder list = new StringBuilder();
        for (String[] premise : premises) {
            if (list.length() > 0) list.append(',');
            list.append("{\"premiseNumber\":\"").append(premise[0]).append("\",\"buildingName\":null,\"thoroughfare\":\"").append(premise[0])
                    .append(" High Street\",\"street\":\"High Street\",\"district\":\"Town\",\"postcode\":\"AB1 2CD\",\"accounts\":[{\"account\":\"")
                    .append(premise[1]).append("\",\"customerID\":\"").append(BPID).append("\",\"payType\":\"").append(premise[2])
                    .append("\",\"fuelType\":\"D\",\"contract\":[{\"contractStatus\":\"E0001\",\"contractStartDate\":\"2020-01-01\","
                            + "\"contractStartEnd\":\"2030-01-01\",\"contractEnded\":false}]}]}");
        }
        return "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"" + BPID + "\",\"customerName\":\"Sam Jones\",\"customerType\":\"0001\","
                + "\"firstName\":\"Sam\",\"lastName\":\"Jones\",\"salutation\":\"Mx\",\"title\":\"Mx\",\"unreadMessagesCount\":0,"
                + "\"premises\":[" + list + "]}}";
    }

    /** A premise of the default customer: number 1, account A1, budget direct debit. */
    public static String premises() {
        return premises(new String[] {"1", "A1", "01"});
    }

    /** A contract of an account: division "01" electricity, "02" gas. */
    public static String contract(String id, String division, String serialNumber) {
        return "{\"aquisitionStatus\":\"\",\"contract\":\"" + id + "\",\"contractEndDate\":\"2030-01-01\",\"contractReason\":\"\","
                + "\"contractStartDate\":\"2020-01-01\",\"contractStatus\":\"E0036\",\"division\":\"" + division + "\","
                + "\"hasFinalReadFlag\":\"\",\"isContractActive\":\"X\",\"isGeneralFlag\":\"\",\"isAdvanceMeter\":\"\",\"isGreenDeal\":\"\","
                + "\"isTotaliser\":\"\",\"isuDivision\":\"" + division + "\",\"lastMeterReadingDate\":\"2026-11-01\",\"hasMeterReadConsent\":\"\","
                + "\"meterReadingCategory\":\"\",\"moveOutDate\":\"\",\"numOfDays\":\"30\",\"pointOfDelivery\":\"POD" + id + "\","
                + "\"productID\":\"P1\",\"productName\":\"Standard Variable\",\"serialNumber\":\"" + serialNumber + "\",\"tariff\":\"T1\","
                + "\"statusInfo\":[]}";
    }

    /** The accounts call's answer for one account with the given balance, pay type code and contracts. */
    public static String accounts(String account, String balance, String payType, String... contracts) {
        return "{\"outcome\":\"OK\",\"result\":{\"accounts\":[{\"account\":\"" + account + "\",\"accountBalance\":\"" + balance + "\","
                + "\"autoTopUpFailureDate\":\"\",\"contracts\":[" + String.join(",", contracts) + "],"
                + "\"installmentPlanDetails\":{},\"isPaperBill\":\"\",\"lastBillDate\":\"2026-11-15\",\"lastTopUpAmount\":\"\","
                + "\"outcomeMessages\":[],\"payTypeISU\":\"" + payType + "\",\"preAgreedAmount\":\"85.00\",\"prefPaymentDayBDD\":\"15\","
                + "\"readReminder\":\"\",\"bankDetails\":{\"bankName\":\"Bank\",\"bankKeys\":\"112233\",\"bankAccountNumber\":\"12345678\","
                + "\"bankID\":\"1\",\"accountHolderName\":\"Sam Jones\"},\"dabMasterDetails\":[]}],"
                + "\"customerAddress\":{\"houseNumber\":\"1\",\"street\":\"High Street\",\"city\":\"Town\",\"postcode\":\"AB1 2CD\"},"
                + "\"customerID\":\"" + BPID + "\",\"customerName\":\"Sam Jones\",\"customerType\":\"0001\",\"firstName\":\"Sam\","
                + "\"isSPCExists\":\"\",\"lastName\":\"Jones\",\"salutation\":\"Mx\",\"title\":\"0002\",\"unreadMessagesCount\":\"0\","
                + "\"isAlertOptout\":\"\",\"consent\":\"\",\"customerPhoneDetails\":[{\"telephone\":\"07000000000\",\"mobileIndicator\":\"1\"}]}}";
    }

    /** The default account A1: £12.34 in credit, budget direct debit, electricity and gas. */
    public static String accounts() {
        return accounts("A1", "-12.34", "01", contract("C1", "01", "E123"), contract("C2", "02", "G456"));
    }

    /** The next-best-action call's answer for account A1, with nothing due. */
    public static String nextBestAction() {
        return "{\"outcome\":\"OK\",\"result\":{\"accounts\":[{\"account\":\"A1\",\"contracts\":[]}]}}";
    }

    /** The energy-hub eligibility call's answer: not eligible. */
    public static String energyHubEligibility() {
        return "{\"outcome\":\"OK\",\"result\":{\"accounts\":[],\"isMultiMPAN\":false,\"isSmartDataVisEligible\":false,"
                + "\"onBoardingStatus\":\"\"}}";
    }

    /** The back end of a signed-in default customer: premises, accounts, customer activity and the home's calls. */
    public static Servers answer(Servers servers) {
        return servers.answer("GET premises?bpid=" + BPID, premises())
                .answer("GET accounts?bpid=" + BPID + "&accounts=A1", accounts())
                .answer("POST customer-activity", "{}")
                .answer("GET next-best-action?businessPartner=" + BPID + "&channels=A1", nextBestAction())
                .answer("POST energy-hub/eligibility", energyHubEligibility());
    }

    /** The state a previous sign-in leaves: the onboarding pages and this version's what's new were seen. */
    public static void sawOnboarding() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        new com.fenbelix.edf.di.PreferencesModule().provideSharedPreferences(app).edit()
                .putBoolean("ONBOARDING_SHARED_PREFS_KEY", false)
                .putString("APP_VERSION_NAME_SHARED_PREFS_KEY", "1.0").commit();
    }

    /** The password that {@link Servers#signIn} signs the customer up with. */
    public static final String PASSWORD = "Secret123!";

    /** The customer's Cognito pool, as the stand-in serves it. */
    public static com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool pool() {
        return new com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool(org.robolectric.RuntimeEnvironment.getApplication(),
                Servers.CUSTOMER_POOL, Servers.CUSTOMER_CLIENT, null, standin.cognito.CognitoServerStandIn.client(Servers.CUSTOMER_POOL));
    }

    /** The customer signed up with {@link #PASSWORD} and signed out again, as a customer who installs the app afresh. */
    public static void signedUp() throws InterruptedException {
        Servers.signIn(EMAIL, BPID);
        pool().getCurrentUser().signOut();
    }

    /** Whether the pool holds a valid session for the customer on this device, as the splash asks. */
    public static boolean signedIn() {
        try {
            return new com.fenbelix.edf.data.remote.UserCognitoApiService(new com.google.gson.Gson(), Customer::pool,
                    new com.fenbelix.edf.core.QuietLogger()).getCurrentUserSession().blockingGet().isValid();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
