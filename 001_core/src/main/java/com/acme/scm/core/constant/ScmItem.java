package com.acme.scm.core.constant;

/**
 * How an SCM item is looked up: by its code (master code), or by its number or name
 * within a product group (a value made only of digits is taken as the item number).
 */
public enum ScmItem {
	BY_ITEM_CODE,
	BY_ITEM_NO_OR_NAME
}
