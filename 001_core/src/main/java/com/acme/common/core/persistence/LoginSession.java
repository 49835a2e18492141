package com.acme.common.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Login session of a user (common database). SessionCode is the log code the caller's
 * identity carries; DeviceInfo is the device (IP address / machine) the session runs on.
 */
@Entity
@Table(name = "login_session")
public class LoginSession implements Serializable {

	private Integer sessionCode;
	private int tenantCode;
	private String deviceInfo;

	public LoginSession() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SessionCode", unique = true, nullable = false)
	public Integer getSessionCode() {
		return this.sessionCode;
	}

	public void setSessionCode(Integer sessionCode) {
		this.sessionCode = sessionCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "DeviceInfo", length = 200)
	public String getDeviceInfo() {
		return this.deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

}
