/*
 * Integer codes for kinds of tracking activity; the private constructor blocks instantiation, so
 * only the constants are used.
 */
package com.acme.scm.core.constant;

public class TrackingActivityType {

    // If more type came, add here.
    public static final int CREATE_SCHEDULE = 1;
    public static final int FULFILL_SCHEDULE = 2;
    public static final int SELF_FULFILL_SEHEDULE = 3;
    public static final int NOTHING = 4;
    
    private TrackingActivityType() {

    }

}
