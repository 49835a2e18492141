/*
 * Maps test_quartz rows through the annotated getters, with a database-generated identity key.
 */
package com.acme.scm.core.persistence;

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
 * Row written by the scheduled test job to show that the job ran.
 */
@Entity
@Table(name = "test_quartz")
public class TestQuartz implements Serializable, BaseEntityForSCM {

	private Long ownCode;
	/**
	 * Stored through Hibernate's LocalDateTimeType without a time zone. Length 19 fits the text
	 * form yyyy-MM-dd HH:mm:ss. The column is nullable.
	 */
	private LocalDateTime myDateTime;
	/**
	 * Holds up to 100 characters and may be null.
	 */
	private String description;

	public TestQuartz() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Type(type = "org.hibernate.type.LocalDateTimeType")
	@Column(name = "MyDateTime", length = 19)
	public LocalDateTime getMyDateTime() {
		return this.myDateTime;
	}

	public void setMyDateTime(LocalDateTime myDateTime) {
		this.myDateTime = myDateTime;
	}

	@Column(name = "Description", length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
