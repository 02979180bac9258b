package com.fenbelix.edf.view.dashboard.readings;

/**
 * The meters of the default customer's account A1 as the meter-readings search gives them: an
 * electricity meter E123 (contract C1) and a gas meter G456 (contract C2), each with its last read.
 */
public final class Meters {
    private Meters() {}

    /** A register's last read; the division is the fuel's name, "Electricity" or "Gas", as the app's mappers read it. */
    public static String read(String division, String device, String register, String value, String date) {
        return "{\"device\":\"" + device + "\",\"division\":\"" + division + "\",\"materialNumber\":\"M1\",\"meterRead\":\"" + value
                + "\",\"meterReadBillDate\":\"" + date + "\",\"meterReadDate\":\"" + date + "\",\"meterReadType\":\"01\","
                + "\"register\":\"" + register + "\",\"isAutoSubmitRead\":\"\"}";
    }

    public static String contract(String contract, String... reads) {
        return "{\"contract\":\"" + contract + "\",\"meterReadsDetails\":[" + String.join(",", reads) + "]}";
    }

    /** The search's answer for account A1 with the given contracts. */
    public static String search(String... contracts) {
        return "{\"outcome\":\"success\",\"result\":{\"customerID\":\"1001\",\"accounts\":[{\"account\":\"A1\",\"outcome\":\"success\","
                + "\"contracts\":[" + String.join(",", contracts) + "],\"openingMeterReads\":[]}]}}";
    }

    /** Electricity with one register, gas with one register. */
    public static String search() {
        return search(contract("C1", read("Electricity", "E123", "001", "01234", "2026-11-01")),
                contract("C2", read("Gas", "G456", "001", "4321", "2026-11-01")));
    }
}
