/*
 * Parcelling writes the fields in a fixed order: six strings, then the fuel type as its enum name,
 * then the selected flag as one byte. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Null strings and a null fuel type survive the round trip. Apart from
 * parcelling, the class is plain storage whose setters change the object in place.
 */
package com.fenbelix.edf.data.payg;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbelix.edf.fuel.FuelType;

/**
 * One fuel's auto top-up setting: the account, the low-balance threshold and the amount to top up,
 * the alert and auto top-up flags ("X" set, " " not set), the saved card's token and whether the
 * entry is the selected one. A plain bean (callers use both getters and property syntax);
 * parcelable so lists of it travel in fragment arguments.
 */
public class AdhocAutoTopUp implements Parcelable {

    private String account;
    private String lowBalanceThreshold;
    private String hasLowBalanceAlert;
    private String hasAutoTopUpSet;
    private String autoTopUpAmount;
    private String tokenId;
    private FuelType fuelType;
    private boolean selected;

    public AdhocAutoTopUp(String account, String lowBalanceThreshold, String hasLowBalanceAlert,
                          String hasAutoTopUpSet, String autoTopUpAmount, String tokenId,
                          FuelType fuelType, boolean selected) {
        this.account = account;
        this.lowBalanceThreshold = lowBalanceThreshold;
        this.hasLowBalanceAlert = hasLowBalanceAlert;
        this.hasAutoTopUpSet = hasAutoTopUpSet;
        this.autoTopUpAmount = autoTopUpAmount;
        this.tokenId = tokenId;
        this.fuelType = fuelType;
        this.selected = selected;
    }

    /**
     * Reads must follow writeToParcel's order exactly, because reading out of step shifts every
     * later value into the wrong field.
     */
    protected AdhocAutoTopUp(Parcel in) {
        account = in.readString();
        lowBalanceThreshold = in.readString();
        hasLowBalanceAlert = in.readString();
        hasAutoTopUpSet = in.readString();
        autoTopUpAmount = in.readString();
        tokenId = in.readString();
        String fuel = in.readString();
        // The name written by writeToParcel is turned back into a constant with valueOf, which
        // throws IllegalArgumentException for a name that matches no FuelType constant.
        fuelType = fuel == null ? null : FuelType.valueOf(fuel);
        // Any nonzero byte reads as selected, although writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }

    public String getLowBalanceThreshold() { return lowBalanceThreshold; }
    public void setLowBalanceThreshold(String lowBalanceThreshold) { this.lowBalanceThreshold = lowBalanceThreshold; }

    public String getHasLowBalanceAlert() { return hasLowBalanceAlert; }
    public void setHasLowBalanceAlert(String hasLowBalanceAlert) { this.hasLowBalanceAlert = hasLowBalanceAlert; }

    public String getHasAutoTopUpSet() { return hasAutoTopUpSet; }
    public void setHasAutoTopUpSet(String hasAutoTopUpSet) { this.hasAutoTopUpSet = hasAutoTopUpSet; }

    public String getAutoTopUpAmount() { return autoTopUpAmount; }
    public void setAutoTopUpAmount(String autoTopUpAmount) { this.autoTopUpAmount = autoTopUpAmount; }

    public String getTokenId() { return tokenId; }
    public void setTokenId(String tokenId) { this.tokenId = tokenId; }

    public FuelType getFuelType() { return fuelType; }
    public void setFuelType(FuelType fuelType) { this.fuelType = fuelType; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(lowBalanceThreshold);
        dest.writeString(hasLowBalanceAlert);
        dest.writeString(hasAutoTopUpSet);
        dest.writeString(autoTopUpAmount);
        dest.writeString(tokenId);
        // The enum travels as its constant name, or as a null string when unset, and the Parcel
        // constructor maps that null back to a null fuel type.
        dest.writeString(fuelType == null ? null : fuelType.name());
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel; without it,
     * unparcelling fails.
     */
    public static final Creator<AdhocAutoTopUp> CREATOR = new Creator<AdhocAutoTopUp>() {
        @Override
        public AdhocAutoTopUp createFromParcel(Parcel in) { return new AdhocAutoTopUp(in); }

        // Returns an array of nulls for the framework to fill.
        @Override
        public AdhocAutoTopUp[] newArray(int size) { return new AdhocAutoTopUp[size]; }
    };
}
