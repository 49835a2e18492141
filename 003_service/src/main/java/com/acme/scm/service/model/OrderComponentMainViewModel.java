/*
 * Top-level answer bean for an order lookup. It has header fields (branch, own code, customer,
 * date, voucher number, status and alert texts) plus nested models and lists that carry the
 * customer, order, item, scheme and interest details. It holds no logic: whoever builds it decides
 * which parts to fill for the kind named by modelType, and readers must check the nested models
 * for null. The two lists start empty and are handed out as the live objects, so adding to a list
 * a getter returns changes this model.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of an order search: a plain order (model type 1), a saving scheme order (model type 2)
 * or a list of matching orders to choose from (model type 3).
 */
public class OrderComponentMainViewModel {

	/**
	 * An int reads 0 until set, and 0 is none of the kinds listed above, so a model whose type was
	 * never set can be recognised by that value.
	 */
	private int modelType;
	/**
	 * Branch and customer codes are primitive ints and read 0 when unset; ownCode is a long with
	 * the same default.
	 */
	private int branchCode;
	private long ownCode;
	private int customerCode;
	private LocalDate date;
	private String voucherNo;
	/**
	 * The status code and the two message texts are plain values set by the builder; nothing here
	 * ties a code to a message.
	 */
	private int statusCode;
	private String statusMessage;
	private String alertMessage;
	/**
	 * Separate from OrderDataViewModel.rateInstanceCode; setting one does not change the other.
	 */
	private int rateInstanceCode;
	/**
	 * Both maturity dates are null until set, and nothing here orders them or checks one against
	 * the other.
	 */
	private LocalDate maturityDate;
	private LocalDate effectiveMaturityDate;
	private int bankDetailsCode;
	private int nomineeCode;
	private String nomineeName;
	private String nomineeRelation;
	private String nomineePan;
	private String passbookNo;
	/**
	 * The boolean getter is named getIsPrematured rather than isPrematured, so JavaBeans
	 * introspection reports the property as isPrematured; isMaturityExceeded follows the same
	 * pattern.
	 */
	private boolean isPrematured;
	private String prematurityReasonMessage;
	private boolean isMaturityExceeded;
	/**
	 * Unlike the amount fields of the other models, this BigDecimal has no zero default and stays
	 * null until set, so arithmetic on it must check for null first.
	 */
	private BigDecimal tdsAmount;
	/**
	 * A date kept as a String, so its format is whatever the builder writes; parse it before
	 * comparing it with the LocalDate fields.
	 */
	private String maxInstallmentDateAllowed;
	/**
	 * A primitive count with no link to the length of any list here.
	 */
	private int totalInstallmentPaid;
	/**
	 * Nested models start null; only the two lists below start non-null.
	 */
	private CustomerDetailsViewModel customerDetailsViewModel;
	private OrderDataViewModel orderDataViewModel;
	/**
	 * Setters store the list reference they are given, so later changes the caller makes show up
	 * here, and passing null replaces the empty default.
	 */
	private List<OrderItemDetailsViewModel> orderItemDetailsViewModel = new ArrayList<>();
	private List<OrderMultipleInstanceModel> multipleInstanceModel = new ArrayList<>();
	private SchemeDataViewModel schemeDataViewModel;
	private SavingSchemeInterest savingSchemeInterest;

	public int getModelType() {
		return modelType;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	public int getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

	public long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(long ownCode) {
		this.ownCode = ownCode;
	}

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public LocalDate getDate() {
		return date;
	}

	public void setDate(LocalDate date) {
		this.date = date;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}

	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	public LocalDate getEffectiveMaturityDate() {
		return effectiveMaturityDate;
	}

	public void setEffectiveMaturityDate(LocalDate effectiveMaturityDate) {
		this.effectiveMaturityDate = effectiveMaturityDate;
	}

	public int getBankDetailsCode() {
		return bankDetailsCode;
	}

	public void setBankDetailsCode(int bankDetailsCode) {
		this.bankDetailsCode = bankDetailsCode;
	}

	public int getNomineeCode() {
		return nomineeCode;
	}

	public void setNomineeCode(int nomineeCode) {
		this.nomineeCode = nomineeCode;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public String getNomineeRelation() {
		return nomineeRelation;
	}

	public void setNomineeRelation(String nomineeRelation) {
		this.nomineeRelation = nomineeRelation;
	}

	public String getNomineePan() {
		return nomineePan;
	}

	public void setNomineePan(String nomineePan) {
		this.nomineePan = nomineePan;
	}

	public String getPassbookNo() {
		return passbookNo;
	}

	public void setPassbookNo(String passbookNo) {
		this.passbookNo = passbookNo;
	}

	public boolean getIsPrematured() {
		return isPrematured;
	}

	public void setIsPrematured(boolean isPrematured) {
		this.isPrematured = isPrematured;
	}

	public String getPrematurityReasonMessage() {
		return prematurityReasonMessage;
	}

	public void setPrematurityReasonMessage(String prematurityReasonMessage) {
		this.prematurityReasonMessage = prematurityReasonMessage;
	}

	public boolean getIsMaturityExceeded() {
		return isMaturityExceeded;
	}

	public void setIsMaturityExceeded(boolean isMaturityExceeded) {
		this.isMaturityExceeded = isMaturityExceeded;
	}

	public BigDecimal getTdsAmount() {
		return tdsAmount;
	}

	public void setTdsAmount(BigDecimal tdsAmount) {
		this.tdsAmount = tdsAmount;
	}

	public String getMaxInstallmentDateAllowed() {
		return maxInstallmentDateAllowed;
	}

	public void setMaxInstallmentDateAllowed(String maxInstallmentDateAllowed) {
		this.maxInstallmentDateAllowed = maxInstallmentDateAllowed;
	}

	public int getTotalInstallmentPaid() {
		return totalInstallmentPaid;
	}

	public void setTotalInstallmentPaid(int totalInstallmentPaid) {
		this.totalInstallmentPaid = totalInstallmentPaid;
	}

	public CustomerDetailsViewModel getCustomerDetailsViewModel() {
		return customerDetailsViewModel;
	}

	public void setCustomerDetailsViewModel(CustomerDetailsViewModel customerDetailsViewModel) {
		this.customerDetailsViewModel = customerDetailsViewModel;
	}

	public OrderDataViewModel getOrderDataViewModel() {
		return orderDataViewModel;
	}

	public void setOrderDataViewModel(OrderDataViewModel orderDataViewModel) {
		this.orderDataViewModel = orderDataViewModel;
	}

	public List<OrderItemDetailsViewModel> getOrderItemDetailsViewModel() {
		return orderItemDetailsViewModel;
	}

	public void setOrderItemDetailsViewModel(List<OrderItemDetailsViewModel> orderItemDetailsViewModel) {
		this.orderItemDetailsViewModel = orderItemDetailsViewModel;
	}

	public List<OrderMultipleInstanceModel> getMultipleInstanceModel() {
		return multipleInstanceModel;
	}

	public void setMultipleInstanceModel(List<OrderMultipleInstanceModel> multipleInstanceModel) {
		this.multipleInstanceModel = multipleInstanceModel;
	}

	public SchemeDataViewModel getSchemeDataViewModel() {
		return schemeDataViewModel;
	}

	public void setSchemeDataViewModel(SchemeDataViewModel schemeDataViewModel) {
		this.schemeDataViewModel = schemeDataViewModel;
	}

	public SavingSchemeInterest getSavingSchemeInterest() {
		return savingSchemeInterest;
	}

	public void setSavingSchemeInterest(SavingSchemeInterest savingSchemeInterest) {
		this.savingSchemeInterest = savingSchemeInterest;
	}
}
