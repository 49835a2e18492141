package com.acme.common.core.customenum;

/**
 * Data type of an attribute (AttributeMaster.dataType), compared through {@code ordinal()}.
 * <p>
 * Order fixed by the numbers the code compares: text attributes are 1 (ScmItemDetailsServiceImpl:229 matches
 * {@code dataType == 1} by string equality, other types by numeric range; TreeWiseStkReorderLevelRptServiceImpl:56
 * passes 1 for the text value "Approval" to ScmMasterServiceImpl.getMasterCodeFromEngine, which tests
 * {@code dataType == STRING.ordinal()}); 0 is no type.
 */
public enum DataType {

	NONE, STRING
}
