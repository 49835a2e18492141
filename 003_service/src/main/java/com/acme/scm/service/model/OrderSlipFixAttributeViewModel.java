/*
 * Holds the text for the fixed slots of a printed order slip as a mutable bean. Every field starts
 * as an empty string, so a fresh instance yields blanks rather than null to whatever lays out the
 * slip. Each setter stores its argument as given, null included, without trimming or length
 * checks.
 */
package com.acme.scm.service.model;

/**
 * The attributes with a fixed place on the printed order slip.
 */
public class OrderSlipFixAttributeViewModel {

	private String itemSize = "";
	/**
	 * A second size slot beside itemSize; the two are set and read independently.
	 */
	private String itemSize1 = "";
	private String designNo = "";
	private String bookNo = "";
	private String design = "";
	private String orderReady = "";
	/**
	 * Three narration lines and two remark lines are separate fields, giving the slip a fixed
	 * number of slots rather than a list that could grow.
	 */
	private String narration1 = "";
	private String narration2 = "";
	private String narration3 = "";
	private String remarkLine1 = "";
	private String remarkLine2 = "";

	public String getItemSize() {
		return itemSize;
	}

	public void setItemSize(String itemSize) {
		this.itemSize = itemSize;
	}

	public String getItemSize1() {
		return itemSize1;
	}

	public void setItemSize1(String itemSize1) {
		this.itemSize1 = itemSize1;
	}

	public String getDesignNo() {
		return designNo;
	}

	public void setDesignNo(String designNo) {
		this.designNo = designNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getDesign() {
		return design;
	}

	public void setDesign(String design) {
		this.design = design;
	}

	public String getOrderReady() {
		return orderReady;
	}

	public void setOrderReady(String orderReady) {
		this.orderReady = orderReady;
	}

	public String getNarration1() {
		return narration1;
	}

	public void setNarration1(String narration1) {
		this.narration1 = narration1;
	}

	public String getNarration2() {
		return narration2;
	}

	public void setNarration2(String narration2) {
		this.narration2 = narration2;
	}

	public String getNarration3() {
		return narration3;
	}

	public void setNarration3(String narration3) {
		this.narration3 = narration3;
	}

	public String getRemarkLine1() {
		return remarkLine1;
	}

	public void setRemarkLine1(String remarkLine1) {
		this.remarkLine1 = remarkLine1;
	}

	public String getRemarkLine2() {
		return remarkLine2;
	}

	public void setRemarkLine2(String remarkLine2) {
		this.remarkLine2 = remarkLine2;
	}
}
