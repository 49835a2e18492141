/*
 * Maps one row of a report work table through Hibernate: a caller creates one instance per output
 * line, sets the shared report id and the column values, and persists it. The mapping annotations
 * are on the getters, so Hibernate goes through the property pairs. Unlike the master tables, each
 * row carries its own generated surrogate key instead of a tenant, company and master composite,
 * and tenant and company are ordinary NOT NULL columns.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of the customer order pending metal and advance report work table: the rows of one report run share reportID.
 * Field1 document date, Field2 order no, Field3 phone, Field4 branch/location, Field5 customer; Field6-9 metal
 * (opening, in, out, closing), Field10-13 advance, Field14-17 fine weight.
 */
@Entity
@Table(name = "customer_order_details")
public class CustomerOrderDetails implements java.io.Serializable, BaseEntityForSCM {
	/**
	 * Null on a new instance; under the IDENTITY strategy the database assigns it, so Hibernate
	 * runs the INSERT as soon as the row is persisted to read the value back, and these inserts
	 * are not sent in JDBC batches.
	 */
	private Long ownCode;
	private int compCode;
	private int tenantCode;
	/**
	 * Primitive long, so a report id that was never set is saved as 0 rather than rejected;
	 * callers must set it before persisting, or the row joins whatever else was written with 0.
	 */
	private long reportID;
	private LocalDate field1;
	private String field2;
	private String field3;
	private String field4;
	private String field5;
	private BigDecimal field6;
	private BigDecimal field7;
	private BigDecimal field8;
	private BigDecimal field9;
	private BigDecimal field10;
	private BigDecimal field11;
	private BigDecimal field12;
	private BigDecimal field13;
	private BigDecimal field14;
	private BigDecimal field15;
	private BigDecimal field16;
	private BigDecimal field17;

	public CustomerOrderDetails() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "ReportId", nullable = false)
	public long getReportID() {
		return reportID;
	}

	public void setReportID(long reportID) {
		this.reportID = reportID;
	}

	@Column(name = "Field1", length = 10)
	public LocalDate getField1() {
		return field1;
	}

	public void setField1(LocalDate field1) {
		this.field1 = field1;
	}

	/**
	 * The text columns Field2 to Field5 are all nullable and hold at most 50, 20, 100 and 100
	 * characters respectively.
	 */
	@Column(name = "Field2", length = 50)
	public String getField2() {
		return field2;
	}

	public void setField2(String field2) {
		this.field2 = field2;
	}

	@Column(name = "Field3", length = 20)
	public String getField3() {
		return field3;
	}

	public void setField3(String field3) {
		this.field3 = field3;
	}

	@Column(name = "Field4", length = 100)
	public String getField4() {
		return field4;
	}

	public void setField4(String field4) {
		this.field4 = field4;
	}

	@Column(name = "Field5", length = 100)
	public String getField5() {
		return field5;
	}

	public void setField5(String field5) {
		this.field5 = field5;
	}

	/**
	 * Field6 to Field17 are NOT NULL decimals with no default in this class, so each must be set
	 * before the row is saved, with BigDecimal.ZERO for an empty amount. Precision 18 with scale 3
	 * leaves 15 digits before the decimal point, so the largest storable amount is
	 * 999999999999999.999. A value such as 12.34567 has more than three decimals and is rounded or
	 * refused by the database when written.
	 */
	@Column(name = "Field6", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField6() {
		return field6;
	}

	public void setField6(BigDecimal field6) {
		this.field6 = field6;
	}

	@Column(name = "Field7", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField7() {
		return field7;
	}

	public void setField7(BigDecimal field7) {
		this.field7 = field7;
	}

	@Column(name = "Field8", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField8() {
		return field8;
	}

	public void setField8(BigDecimal field8) {
		this.field8 = field8;
	}

	@Column(name = "Field9", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField9() {
		return field9;
	}

	public void setField9(BigDecimal field9) {
		this.field9 = field9;
	}

	@Column(name = "Field10", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField10() {
		return field10;
	}

	public void setField10(BigDecimal field10) {
		this.field10 = field10;
	}

	@Column(name = "Field11", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField11() {
		return field11;
	}

	public void setField11(BigDecimal field11) {
		this.field11 = field11;
	}

	@Column(name = "Field12", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField12() {
		return field12;
	}

	public void setField12(BigDecimal field12) {
		this.field12 = field12;
	}

	@Column(name = "Field13", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField13() {
		return field13;
	}

	public void setField13(BigDecimal field13) {
		this.field13 = field13;
	}

	@Column(name = "Field14", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField14() {
		return field14;
	}

	public void setField14(BigDecimal field14) {
		this.field14 = field14;
	}

	@Column(name = "Field15", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField15() {
		return field15;
	}

	public void setField15(BigDecimal field15) {
		this.field15 = field15;
	}

	@Column(name = "Field16", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField16() {
		return field16;
	}

	public void setField16(BigDecimal field16) {
		this.field16 = field16;
	}

	@Column(name = "Field17", nullable = false, precision = 18, scale = 3)
	public BigDecimal getField17() {
		return field17;
	}

	public void setField17(BigDecimal field17) {
		this.field17 = field17;
	}

}
