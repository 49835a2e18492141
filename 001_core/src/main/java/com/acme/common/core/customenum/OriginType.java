package com.acme.common.core.customenum;

/**
 * Who defined an attribute master (AttributeMaster.origin); each origin owns its own range of master codes
 * (AttributeManagementInSCMServiceImpl.getEntityOfAttributeMaster): system 1-1000, AD 1001-2000, user above 2000.
 * <p>
 * Order: that method treats 0 as "no origin" ({@code origin > 0}) and knows three positive origins (AD-defined,
 * user-defined, and the rest which get codes 1-1000); the constants follow the order of their code ranges:
 * SYSTEMDEFINED = 1, ADDEFINED = 2, USERDEFINED = 3.
 */
public enum OriginType {

	NONE, SYSTEMDEFINED, ADDEFINED, USERDEFINED
}
