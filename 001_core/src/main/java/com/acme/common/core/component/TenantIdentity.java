package com.acme.common.core.component;

import org.springframework.stereotype.Component;

/**
 * Identity of the current caller: tenant, company, login session, user, firm financial year, application and the
 * role the user works in. One singleton bean; the caller (start, example, test) fills it before calling the
 * services, the services read it through {@code @Autowired} or {@code scmDataRepository.getTenantIdentity()}.
 */
@Component
public class TenantIdentity {

	private int tenantCode;
	private int compCode;
	private int logCode;
	private int userCode;
	private int firmFinYearId;
	private int applicationCode;
	private int currentSelectedRole;

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getLogCode() {
		return logCode;
	}

	public void setLogCode(int logCode) {
		this.logCode = logCode;
	}

	public int getUserCode() {
		return userCode;
	}

	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}

	public int getFirmFinYearId() {
		return firmFinYearId;
	}

	public void setFirmFinYearId(int firmFinYearId) {
		this.firmFinYearId = firmFinYearId;
	}

	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	public int getCurrentSelectedRole() {
		return currentSelectedRole;
	}

	public void setCurrentSelectedRole(int currentSelectedRole) {
		this.currentSelectedRole = currentSelectedRole;
	}

	@Override
	public String toString() {
		return "TenantIdentity [tenantCode=" + tenantCode + ", compCode=" + compCode + ", logCode=" + logCode
				+ ", userCode=" + userCode + ", firmFinYearId=" + firmFinYearId + ", applicationCode=" + applicationCode
				+ ", currentSelectedRole=" + currentSelectedRole + "]";
	}
}
