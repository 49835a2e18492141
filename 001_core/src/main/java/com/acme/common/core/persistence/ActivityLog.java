/*
 * Maps each row of activity_log to an entity whose mapping annotations sit on the getters, so
 * Hibernate reads and writes every column through the getter and setter pairs. The database
 * assigns the key on insert, and the caller sets all other values before saving. An int column
 * left unset is stored as 0, while both narrations and the activity time may be null.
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
 * Activity log entry of the common database: an activity (ActivityType) in a module
 * (ModuleCode) on an entity (EntityCode, Key1), with the state before (Narration1) and after
 * (Narration2), and who did it and when.
 */
@Entity
@Table(name = "activity_log")
public class ActivityLog implements Serializable {

	/**
	 * Null until the entity is inserted. The Long wrapper carries that unsaved state, and the
	 * provider then fills in the identity value the database generated.
	 */
	private Long activityLogCode;
	private int tenantCode;
	private int compCode;
	private int userCode;
	private int moduleCode;
	private int activityType;
	private int entityCode;
	private int key1;
	private String narration1;
	private String narration2;
	private LocalDateTime activityDateTime;

	public ActivityLog() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ActivityLogCode", unique = true, nullable = false)
	public Long getActivityLogCode() {
		return this.activityLogCode;
	}

	public void setActivityLogCode(Long activityLogCode) {
		this.activityLogCode = activityLogCode;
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

	@Column(name = "ModuleCode", nullable = false)
	public int getModuleCode() {
		return this.moduleCode;
	}

	public void setModuleCode(int moduleCode) {
		this.moduleCode = moduleCode;
	}

	@Column(name = "ActivityType", nullable = false)
	public int getActivityType() {
		return this.activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	@Column(name = "EntityCode", nullable = false)
	public int getEntityCode() {
		return this.entityCode;
	}

	public void setEntityCode(int entityCode) {
		this.entityCode = entityCode;
	}

	@Column(name = "Key1", nullable = false)
	public int getKey1() {
		return this.key1;
	}

	public void setKey1(int key1) {
		this.key1 = key1;
	}

	/**
	 * Declared TEXT rather than a sized varchar, so the narration has no declared length here,
	 * unlike Narration in hist_general_table, which is capped at 500.
	 */
	@Column(name = "Narration1", columnDefinition = "TEXT")
	public String getNarration1() {
		return this.narration1;
	}

	public void setNarration1(String narration1) {
		this.narration1 = narration1;
	}

	@Column(name = "Narration2", columnDefinition = "TEXT")
	public String getNarration2() {
		return this.narration2;
	}

	public void setNarration2(String narration2) {
		this.narration2 = narration2;
	}

	/**
	 * There is no nullable=false here, so an entry saved without a time keeps ActivityDateTime
	 * null; nothing in this class fills it in.
	 */
	@Type(type = "org.hibernate.type.LocalDateTimeType")
	@Column(name = "ActivityDateTime", length = 19)
	public LocalDateTime getActivityDateTime() {
		return this.activityDateTime;
	}

	public void setActivityDateTime(LocalDateTime activityDateTime) {
		this.activityDateTime = activityDateTime;
	}

}
