/*
 * Groups the data of an order bill: order and document identifiers, the order type, a rate
 * instance and rate date, two purity-conversion switches, and a branch. It also holds three lists,
 * one of bill item lines, one of balance weights by purity and one of advance and metal details.
 * The lists start empty and belong to the instance. The getters return the live lists, so callers
 * can append to them, while the setters swap in whatever list is passed, including null.
 */
package com.acme.scm.service.model;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class OrderBillWtAdjViewModel {
    /**
     * Both identifiers are package-private primitive longs, so they default to 0 and classes in
     * this package can set them directly.
     */
    long orderReferenceOwnCode;
    long documentOwnCode;
    /**
     * The order type is a free String that nothing here checks; null until set.
     */
    private String orderType;
    private int rateInstanceCode;
    /**
     * Null until setRateDate runs; the class does not tie it to rateInstanceCode.
     */
    private LocalDate rateDate;
    /**
     * Two separate booleans, both false by default; nothing here prevents both being true at once.
     */
    private boolean rateWisePurityConversion;
    private boolean tunchWisePurityConversion;
    private int branchCode;

    /**
     * The three lists are created empty with each instance, so a fresh model can be filled by
     * adding to the getters' results without calling a setter first.
     */
    List<OrderBillItemsViewModel> orderBillItems = new ArrayList<>();
    List<OrderBillReturnMetalViewModel> balanceMetalList = new ArrayList<>();
    /**
     * OrderAdvanceAndMetalDetailsModel is used without an import, so it resolves to the type of
     * that name in this package.
     */
    List<OrderAdvanceAndMetalDetailsModel> orderAdvanceAndMetalDetailsModels = new ArrayList<>();

    public long getOrderReferenceOwnCode() {
        return orderReferenceOwnCode;
    }

    public void setOrderReferenceOwnCode(long orderReferenceOwnCode) {
        this.orderReferenceOwnCode = orderReferenceOwnCode;
    }

    public long getDocumentOwnCode() {
        return documentOwnCode;
    }

    public void setDocumentOwnCode(long documentOwnCode) {
        this.documentOwnCode = documentOwnCode;
    }

    public List<OrderBillItemsViewModel> getOrderBillItems() {
        return orderBillItems;
    }

    /**
     * Assigns the passed list rather than copying from it, so later changes the caller makes to
     * that list also show up here.
     */
    public void setOrderBillItems(List<OrderBillItemsViewModel> orderBillItems) {
        this.orderBillItems = orderBillItems;
    }

    public List<OrderBillReturnMetalViewModel> getBalanceMetalList() {
        return balanceMetalList;
    }

    public void setBalanceMetalList(List<OrderBillReturnMetalViewModel> balanceMetalList) {
        this.balanceMetalList = balanceMetalList;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getRateInstanceCode() {
        return rateInstanceCode;
    }

    public void setRateInstanceCode(int rateInstanceCode) {
        this.rateInstanceCode = rateInstanceCode;
    }

    public LocalDate getRateDate() {
        return rateDate;
    }

    public void setRateDate(LocalDate rateDate) {
        this.rateDate = rateDate;
    }

    public boolean isRateWisePurityConversion() {
        return rateWisePurityConversion;
    }

    public void setRateWisePurityConversion(boolean rateWisePurityConversion) {
        this.rateWisePurityConversion = rateWisePurityConversion;
    }

    public boolean isTunchWisePurityConversion() {
        return tunchWisePurityConversion;
    }

    public void setTunchWisePurityConversion(boolean tunchWisePurityConversion) {
        this.tunchWisePurityConversion = tunchWisePurityConversion;
    }

    public int getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(int branchCode) {
        this.branchCode = branchCode;
    }

    public List<OrderAdvanceAndMetalDetailsModel> getOrderAdvanceAndMetalDetailsModels() {
        return orderAdvanceAndMetalDetailsModels;
    }

    public void setOrderAdvanceAndMetalDetailsModels(List<OrderAdvanceAndMetalDetailsModel> orderAdvanceAndMetalDetailsModels) {
        this.orderAdvanceAndMetalDetailsModels = orderAdvanceAndMetalDetailsModels;
    }
}
