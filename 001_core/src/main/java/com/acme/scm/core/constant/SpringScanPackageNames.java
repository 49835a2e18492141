/*
 * String constants naming base packages for the web, service, core and data layers of both the scm
 * and common code. Static final String literals are compile-time constants, so annotation
 * attributes such as scan base packages can use them.
 */
package com.acme.scm.core.constant;

public class SpringScanPackageNames {

    public static final String SCM_WEB = "com.acme.scm.web";
    public static final String SCM_SERVICRE = "com.acme.scm.service";
    public static final String COMMON_WEB = "com.acme.common.web";

    public static final String SCM_CORE = "com.acme.scm.core";

    public static final String COMMON_CORE = "com.acme.common.core";

    public static final String SCM_DATA = "com.acme.scm.data";

    public static final String COMMON_DATA = "com.acme.common.data";

    public static final String COMMON_SERVICE = "com.acme.common.service";

}
