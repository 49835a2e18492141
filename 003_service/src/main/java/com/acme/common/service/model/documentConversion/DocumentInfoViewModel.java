/*
 * Passes the identifiers and summary figures of one document conversion between layers: the source
 * document key, the codes chosen for the new document, the reference order's series, number and
 * date, and the inventory's weight sums and record count. Every field is a primitive except
 * refOrderSeries and refOrderDate, which stay null until set. The sums and count are stored as
 * given and never recomputed from inventory lines, so callers must keep them in step.
 */
package com.acme.common.service.model.documentConversion;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * Document of an order being converted into another document: the new document's type, master and template, the reference order and the totals of its inventory.
 */
public class DocumentInfoViewModel implements Serializable {

	/**
	 * Fixed serialization version. Changing it stops earlier serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * documentOwnCode is a long, while refOrderDocOwnCode is an int, so the latter holds values
	 * only up to 2147483647.
	 */
	private long documentOwnCode;
	/**
	 * The new document's type, master and template codes are ints that read 0 until set.
	 */
	private int newDocumentTypeCode;
	private int newDocumentMasterCode;
	private int templateCode;
	private int refOrderDocOwnCode;
	private String refOrderSeries;
	private int refOrderNo;
	/**
	 * LocalDate has no time or zone, so the reference order date compares by calendar day only.
	 */
	private LocalDate refOrderDate;
	/**
	 * The weight sums are doubles, so repeated additions can drift: adding 0.1 ten times gives
	 * 0.9999999999999999.
	 */
	private double sumOfGrossWeight;
	private double sumOfNetWeight;
	/**
	 * An int count of inventory lines that reads 0 until set.
	 */
	private int totalInvRecords;

	public DocumentInfoViewModel() {
		super();
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public int getNewDocumentTypeCode() {
		return newDocumentTypeCode;
	}

	public void setNewDocumentTypeCode(int newDocumentTypeCode) {
		this.newDocumentTypeCode = newDocumentTypeCode;
	}

	public int getNewDocumentMasterCode() {
		return newDocumentMasterCode;
	}

	public void setNewDocumentMasterCode(int newDocumentMasterCode) {
		this.newDocumentMasterCode = newDocumentMasterCode;
	}

	public int getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(int templateCode) {
		this.templateCode = templateCode;
	}

	public int getRefOrderDocOwnCode() {
		return refOrderDocOwnCode;
	}

	public void setRefOrderDocOwnCode(int refOrderDocOwnCode) {
		this.refOrderDocOwnCode = refOrderDocOwnCode;
	}

	public String getRefOrderSeries() {
		return refOrderSeries;
	}

	public void setRefOrderSeries(String refOrderSeries) {
		this.refOrderSeries = refOrderSeries;
	}

	public int getRefOrderNo() {
		return refOrderNo;
	}

	public void setRefOrderNo(int refOrderNo) {
		this.refOrderNo = refOrderNo;
	}

	public LocalDate getRefOrderDate() {
		return refOrderDate;
	}

	public void setRefOrderDate(LocalDate refOrderDate) {
		this.refOrderDate = refOrderDate;
	}

	public double getSumOfGrossWeight() {
		return sumOfGrossWeight;
	}

	public void setSumOfGrossWeight(double sumOfGrossWeight) {
		this.sumOfGrossWeight = sumOfGrossWeight;
	}

	public double getSumOfNetWeight() {
		return sumOfNetWeight;
	}

	public void setSumOfNetWeight(double sumOfNetWeight) {
		this.sumOfNetWeight = sumOfNetWeight;
	}

	public int getTotalInvRecords() {
		return totalInvRecords;
	}

	public void setTotalInvRecords(int totalInvRecords) {
		this.totalInvRecords = totalInvRecords;
	}
}
