/*
 * Represents one item line of an order bill: item code, purity and its code, rate, net weight,
 * amount, item type, settled weight, line number and balance. All of these are primitives, so
 * every field defaults to 0 and none can be null.
 */
package com.acme.scm.service.model;

public class OrderBillItemsViewModel {
    /**
     * Fields have package-private access, so other classes in this package can read or write them
     * without going through the accessors.
     */
    int itemCode;
    /**
     * Purity, rate, weights, amount and balance are doubles, so a value such as 0.1 is held only
     * approximately and repeated sums can drift by tiny fractions.
     */
    double purity;
    int purityCode;
    double rate;
    double netWt;
    double amount;
    int itemType;
    double settledWt;
    int lineItemNo;
    /**
     * balance is not derived from netWt or settledWt here; each of the three is set on its own.
     */
    double balance;

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public double getPurity() {
        return purity;
    }

    public void setPurity(double purity) {
        this.purity = purity;
    }

    public int getPurityCode() {
        return purityCode;
    }

    public void setPurityCode(int purityCode) {
        this.purityCode = purityCode;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getNetWt() {
        return netWt;
    }

    public void setNetWt(double netWt) {
        this.netWt = netWt;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public double getSettledWt() {
        return settledWt;
    }

    public void setSettledWt(double settledWt) {
        this.settledWt = settledWt;
    }

    public int getLineItemNo() {
        return lineItemNo;
    }

    public void setLineItemNo(int lineItemNo) {
        this.lineItemNo = lineItemNo;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
