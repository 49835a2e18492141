/*
 * Maps each row of master_user to a user code, a login and a holder code, with every mapping on
 * the getters so that Hibernate uses property access.
 */
package com.acme.common.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * User of the ERP (common database): login name and the code of the holder
 * (employee) the user stands for.
 */
@Entity
@Table(name = "master_user")
public class MasterUser implements Serializable {

	private Integer userCode;
	private String login;
	private int holdersCode;

	public MasterUser() {
	}

	/**
	 * Not generated: the caller supplies UserCode before saving, and the Integer stays null until
	 * then.
	 */
	@Id
	@Column(name = "UserCode", unique = true, nullable = false)
	public Integer getUserCode() {
		return this.userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	@Column(name = "Login", nullable = false, length = 50)
	public String getLogin() {
		return this.login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * An int, so an unset holder code is stored as 0 in this non-null column.
	 */
	@Column(name = "HoldersCode", nullable = false)
	public int getHoldersCode() {
		return this.holdersCode;
	}

	public void setHoldersCode(int holdersCode) {
		this.holdersCode = holdersCode;
	}

}
