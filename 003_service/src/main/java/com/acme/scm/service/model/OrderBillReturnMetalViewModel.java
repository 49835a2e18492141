/*
 * Pairs a purity with a balance weight, both doubles that default to 0 and that other classes in
 * the package can reach without the accessors.
 */
package com.acme.scm.service.model;

public class OrderBillReturnMetalViewModel {
    double purity;
    double balanceWt;

    public double getPurity() {
        return purity;
    }

    public void setPurity(double purity) {
        this.purity = purity;
    }

    public double getBalanceWt() {
        return balanceWt;
    }

    public void setBalanceWt(double balanceWt) {
        this.balanceWt = balanceWt;
    }
}
