/*
 * Carries one row of a savings-scheme report: the order and its number; the customer's name,
 * phones and address; instalment amounts and counts; advance totals and balances; maturity and
 * bill details; cheque details; and scheme and branch data. It is a flat bean with one getter and
 * one setter per field and no logic, so every value is stored and returned exactly as the caller
 * set it. Dates are carried as strings, and amounts as a mix of BigDecimal, long and int, so any
 * formatting, parsing or rounding happens outside this class.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;

public class SavingSchemeReportModel {
    private long orderOwnCode;
    private String orderNo;
    /**
     * joiningDate and the other date fields (lastInstDate, the two maturity dates, billDate and
     * chequeDate) are plain Strings, so no format is checked or parsed here and any text a caller
     * supplies is kept as is.
     */
    private String joiningDate;
    private String customerName;
    /**
     * The field is named PhoneNo with a capital P, while its accessors are getPhoneNo and
     * setPhoneNo. Bean introspection therefore exposes the property as phoneNo, whereas anything
     * reading fields directly by reflection sees the name PhoneNo.
     */
    private String PhoneNo;
    private String mobileNo;
    /**
     * The BigDecimal amounts (instAmount, totalAdvance, metal, avgRate, balAmount and
     * returnedAdvance) start as null, so totals built from getter results need a null check.
     */
    private BigDecimal instAmount;
    private BigDecimal totalAdvance;
    private String lastInstDate;
    /**
     * originalMaturityDate and effectiveMaturityDate are independent, and nothing here derives the
     * effective date from the original one or from lateDays.
     */
    private String originalMaturityDate;
    private String effectiveMaturityDate;
    private String schemeName;
    private int schemeDuration;
    private int locationCode;
    private BigDecimal metal;
    /**
     * noOfInst, lateDays, interest and the instalment counts are longs starting at 0. Because
     * interest is a long, it holds whole units only, with no fractional part.
     */
    private long noOfInst;
    private long lateDays;
    private int schemeType;
    private BigDecimal avgRate;
    private String billNo;
    private String billDate;
    private long interest;
    /**
     * instExpected, instReceived and balInst are set separately. balInst is not computed here as
     * instExpected minus instReceived, so for example 12 expected and 5 received leaves balInst at
     * 0 until a caller sets it to 7.
     */
    private long instExpected;
    private long instReceived;
    private long balInst;
    private BigDecimal balAmount;
    private long noOfCheques;
    private String chequeDate;
    /**
     * chequeNo is a long, so leading zeros in a cheque number are not kept: a cheque numbered
     * 000123 is stored as 123.
     */
    private long chequeNo;
    private String payeeBank;
    private String bankBranch;
    /**
     * chqAmount is an int, unlike the BigDecimal amounts, so it holds whole values only and tops
     * out at 2,147,483,647.
     */
    private int chqAmount;
    private String address1;
    private String address2;
    private String city;
    /**
     * year is a plain int defaulting to 0. branchCode and branchName, like locationCode, are
     * separate fields with no lookup between a code and its name.
     */
    private int year;
    /**
     * docType is free text, and no fixed set of values is enforced here.
     */
    private String docType;
    private BigDecimal returnedAdvance;
    private String branchName;
    private int branchCode;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public long getOrderOwnCode() {
        return orderOwnCode;
    }

    public void setOrderOwnCode(long orderOwnCode) {
        this.orderOwnCode = orderOwnCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public BigDecimal getInstAmount() {
        return instAmount;
    }

    public void setInstAmount(BigDecimal instAmount) {
        this.instAmount = instAmount;
    }

    public BigDecimal getTotalAdvance() {
        return totalAdvance;
    }

    public void setTotalAdvance(BigDecimal totalAdvance) {
        this.totalAdvance = totalAdvance;
    }

    public String getLastInstDate() {
        return lastInstDate;
    }

    public void setLastInstDate(String lastInstDate) {
        this.lastInstDate = lastInstDate;
    }

    public String getOriginalMaturityDate() {
        return originalMaturityDate;
    }

    public void setOriginalMaturityDate(String originalMaturityDate) {
        this.originalMaturityDate = originalMaturityDate;
    }

    public String getEffectiveMaturityDate() {
        return effectiveMaturityDate;
    }

    public void setEffectiveMaturityDate(String effectiveMaturityDate) {
        this.effectiveMaturityDate = effectiveMaturityDate;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public int getSchemeDuration() {
        return schemeDuration;
    }

    public void setSchemeDuration(int schemeDuration) {
        this.schemeDuration = schemeDuration;
    }

    public int getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(int locationCode) {
        this.locationCode = locationCode;
    }

    public BigDecimal getMetal() {
        return metal;
    }

    public void setMetal(BigDecimal metal) {
        this.metal = metal;
    }

    public long getNoOfInst() {
        return noOfInst;
    }

    public void setNoOfInst(long noOfInst) {
        this.noOfInst = noOfInst;
    }

    public long getLateDays() {
        return lateDays;
    }

    public void setLateDays(long lateDays) {
        this.lateDays = lateDays;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(int schemeType) {
        this.schemeType = schemeType;
    }

    public BigDecimal getAvgRate() {
        return avgRate;
    }

    public void setAvgRate(BigDecimal avgRate) {
        this.avgRate = avgRate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public long getInterest() {
        return interest;
    }

    public void setInterest(long interest) {
        this.interest = interest;
    }

    public long getInstExpected() {
        return instExpected;
    }

    public void setInstExpected(long instExpected) {
        this.instExpected = instExpected;
    }

    public long getInstReceived() {
        return instReceived;
    }

    public void setInstReceived(long instReceived) {
        this.instReceived = instReceived;
    }

    public long getBalInst() {
        return balInst;
    }

    public void setBalInst(long balInst) {
        this.balInst = balInst;
    }

    public BigDecimal getBalAmount() {
        return balAmount;
    }

    public void setBalAmount(BigDecimal balAmount) {
        this.balAmount = balAmount;
    }

    public long getNoOfCheques() {
        return noOfCheques;
    }

    public void setNoOfCheques(long noOfCheques) {
        this.noOfCheques = noOfCheques;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public long getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(long chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getPayeeBank() {
        return payeeBank;
    }

    public void setPayeeBank(String payeeBank) {
        this.payeeBank = payeeBank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public int getChqAmount() {
        return chqAmount;
    }

    public void setChqAmount(int chqAmount) {
        this.chqAmount = chqAmount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public BigDecimal getReturnedAdvance() {
        return returnedAdvance;
    }

    public void setReturnedAdvance(BigDecimal returnedAdvance) {
        this.returnedAdvance = returnedAdvance;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public int getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(int branchCode) {
        this.branchCode = branchCode;
    }
}
