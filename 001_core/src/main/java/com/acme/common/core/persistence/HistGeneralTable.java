/*
 * Maps each row of hist_general_table to an entity with property access: the @Id on the
 * historyCode getter puts every mapping on the getters. The database generates HistoryCode on
 * insert, and the caller fills in the rest before saving. Besides who changed which record and
 * when, each row carries a passed flag and the user who passed it. Both of those columns are
 * non-null, so an entry nobody has passed holds false and 0 unless they are set otherwise.
 */
package com.acme.common.core.persistence;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * General history (audit) entry of the common database: one row per change of a record of
 * any table. TableName and id (column RecordId) name the changed record, TableRecord holds
 * its contents at the time of the change, Narration what was done, and the user, login
 * session, device and time say who did it. The entry itself is keyed by HistoryCode.
 */
@Entity
@Table(name = "hist_general_table")
public class HistGeneralTable implements Serializable {

	/**
	 * Null until insert. HistoryCode, not the id property, is the key of the entry.
	 */
	private Long historyCode;
	private int tenantCode;
	private int compCode;
	private int userCode;
	private int loginSessionCode;
	private String deviceInfo;
	private String tableName;
	/**
	 * Holds the code of the changed record, mapped to RecordId. As an Integer without
	 * nullable=false it may stay null, and it is not part of the entity key despite its name.
	 */
	private Integer id;
	/**
	 * Holds the record's contents as TEXT with no declared length, whereas Narration is limited to
	 * 500 characters.
	 */
	private String tableRecord;
	private String narration;
	private LocalDateTime operationDateTime;
	/**
	 * Read through getIsPassed, so the persistent property is named isPassed, and queries must use
	 * that name.
	 */
	private boolean isPassed;
	private int passedByUserCode;

	public HistGeneralTable() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "HistoryCode", unique = true, nullable = false)
	public Long getHistoryCode() {
		return this.historyCode;
	}

	public void setHistoryCode(Long historyCode) {
		this.historyCode = historyCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "UserCode", nullable = false)
	public int getUserCode() {
		return this.userCode;
	}

	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}

	@Column(name = "LoginSessionCode", nullable = false)
	public int getLoginSessionCode() {
		return this.loginSessionCode;
	}

	public void setLoginSessionCode(int loginSessionCode) {
		this.loginSessionCode = loginSessionCode;
	}

	@Column(name = "DeviceInfo", length = 200)
	public String getDeviceInfo() {
		return this.deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	@Column(name = "TableName", nullable = false, length = 100)
	public String getTableName() {
		return this.tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return code (own code / master code) of the changed record in TableName
	 */
	@Column(name = "RecordId")
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "TableRecord", columnDefinition = "TEXT")
	public String getTableRecord() {
		return this.tableRecord;
	}

	public void setTableRecord(String tableRecord) {
		this.tableRecord = tableRecord;
	}

	@Column(name = "Narration", length = 500)
	public String getNarration() {
		return this.narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	/**
	 * The column is declared non-null, so every entry needs an operation time before it is saved.
	 */
	@Type(type = "org.hibernate.type.LocalDateTimeType")
	@Column(name = "OperationDateTime", nullable = false, length = 19)
	public LocalDateTime getOperationDateTime() {
		return this.operationDateTime;
	}

	public void setOperationDateTime(LocalDateTime operationDateTime) {
		this.operationDateTime = operationDateTime;
	}

	@Column(name = "IsPassed", nullable = false)
	public boolean getIsPassed() {
		return this.isPassed;
	}

	public void setIsPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}

	@Column(name = "PassedByUserCode", nullable = false)
	public int getPassedByUserCode() {
		return this.passedByUserCode;
	}

	public void setPassedByUserCode(int passedByUserCode) {
		this.passedByUserCode = passedByUserCode;
	}

}
