/*
 * Holds one goldsmith's opening balances as of a date, as a plain mutable bean read and written
 * through paired getters and setters. It keeps separate totals for metal weights (net, gross,
 * fine), two piece counts, diamond and stone weight and pieces, and a money amount. The class does
 * no arithmetic or checks of its own, so any rules on the values belong to the code that fills or
 * reads it.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;

public class GoldSmithOpeningBalanceModel {
    /**
     * Has no default, so the date stays null until setDate is called.
     */
    private LocalDate date;
    /**
     * A primitive int, so an unset code reads as 0 rather than null.
     */
    private int goldSmithCode;
    /**
     * All the balance fields start at zero, so a model that only some balances were set on still
     * returns zero for the others instead of null.
     */
    private BigDecimal netOpBalance=new BigDecimal(0);
    private BigDecimal grossOpBalance=new BigDecimal(0);
    private BigDecimal fineOpBalance=new BigDecimal(0);
    private BigDecimal pcsOpBalance=new BigDecimal(0);
    private BigDecimal pcs1OpBalance=new BigDecimal(0);
    private BigDecimal diamondNetOpBalance=new BigDecimal(0);
    private BigDecimal diamondPcsOpBalance=new BigDecimal(0);
    private BigDecimal stoneNetOpBalance=new BigDecimal(0);
    private BigDecimal stonePcsOpBalance=new BigDecimal(0);
    /**
     * BigDecimal.ZERO and new BigDecimal(0) both have value 0 and scale 0, so equals and compareTo
     * treat this default the same as the other fields' defaults.
     */
    private BigDecimal opAmount = BigDecimal.ZERO;
    public BigDecimal getOpAmount() {
        return opAmount;
    }

    /**
     * Stores the given reference as it is; BigDecimal is immutable, so the caller cannot later
     * change the stored amount through that reference.
     */
    public void setOpAmount(BigDecimal opAmount) {
        this.opAmount = opAmount;
    }
    public BigDecimal getNetOpBalance() {
        return netOpBalance;
    }

    public void setNetOpBalance(BigDecimal netOpBalance) {
        this.netOpBalance = netOpBalance;
    }

    public BigDecimal getGrossOpBalance() {
        return grossOpBalance;
    }

    public void setGrossOpBalance(BigDecimal grossOpBalance) {
        this.grossOpBalance = grossOpBalance;
    }

    public BigDecimal getFineOpBalance() {
        return fineOpBalance;
    }

    public void setFineOpBalance(BigDecimal fineOpBalance) {
        this.fineOpBalance = fineOpBalance;
    }

    public BigDecimal getPcsOpBalance() {
        return pcsOpBalance;
    }

    public void setPcsOpBalance(BigDecimal pcsOpBalance) {
        this.pcsOpBalance = pcsOpBalance;
    }

    public BigDecimal getPcs1OpBalance() {
        return pcs1OpBalance;
    }

    public void setPcs1OpBalance(BigDecimal pcs1OpBalance) {
        this.pcs1OpBalance = pcs1OpBalance;
    }

    public BigDecimal getDiamondNetOpBalance() {
        return diamondNetOpBalance;
    }

    public void setDiamondNetOpBalance(BigDecimal diamondNetOpBalance) {
        this.diamondNetOpBalance = diamondNetOpBalance;
    }

    public BigDecimal getDiamondPcsOpBalance() {
        return diamondPcsOpBalance;
    }

    public void setDiamondPcsOpBalance(BigDecimal diamondPcsOpBalance) {
        this.diamondPcsOpBalance = diamondPcsOpBalance;
    }

    public BigDecimal getStoneNetOpBalance() {
        return stoneNetOpBalance;
    }

    public void setStoneNetOpBalance(BigDecimal stoneNetOpBalance) {
        this.stoneNetOpBalance = stoneNetOpBalance;
    }

    public BigDecimal getStonePcsOpBalance() {
        return stonePcsOpBalance;
    }

    public void setStonePcsOpBalance(BigDecimal stonePcsOpBalance) {
        this.stonePcsOpBalance = stonePcsOpBalance;
    }

    public int getGoldSmithCode() {
        return goldSmithCode;
    }

    public void setGoldSmithCode(int goldSmithCode) {
        this.goldSmithCode = goldSmithCode;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * LocalDate is immutable, so the stored date cannot change unless this setter is called again.
     */
    public void setDate(LocalDate date) {
        this.date = date;
    }
}
