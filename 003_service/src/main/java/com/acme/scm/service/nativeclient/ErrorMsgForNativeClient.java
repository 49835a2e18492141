/*
 * Maps native-client status codes to their user-facing messages through a static map filled once
 * at class load, with lookups in both directions.
 */
package com.acme.scm.service.nativeclient;

import java.util.HashMap;
import java.util.Map;

public class ErrorMsgForNativeClient {

    public static final int NO_DETAILS_FOUND = 1001;
    public static final int PROVIDE_CUSTOMER_CODE = 11;
    public static final int SHEME_DETAIL_FOUND = 0;
    /**
     * DEFAULT has the same value, 0, as SHEME_DETAIL_FOUND, so the fallback code cannot be told
     * apart from the success code.
     */
    public static final int DEFAULT = 0;
    public static final int PROVIDE_ORDER_NO = 12;

    public static final String NO_DETAILS_FOUND_STR = "Sorry,No Details Found..";
    public static final String SHEME_DETAIL_FOUND_STR = "Scheme Details Found..";
    public static final String DEFAULT_STR = "";
    public static final String PROVIDE_CUSTOMER_CODE_STR = "Please Provide Customer Code";
    public static final String PROVIDE_ORDER_NO_STR = "Please Provide Order No.";

    public static final String INVALID_ORDER_NO_STR = "Please Provide Valid Order No.";

    private static final Map<Integer, String> map;

    static {
        map = new HashMap<>();
        map.put(NO_DETAILS_FOUND, NO_DETAILS_FOUND_STR);
        map.put(SHEME_DETAIL_FOUND, SHEME_DETAIL_FOUND_STR);
        map.put(PROVIDE_CUSTOMER_CODE, PROVIDE_CUSTOMER_CODE_STR);
        map.put(PROVIDE_ORDER_NO, PROVIDE_ORDER_NO_STR);
    }

    /**
     * An unmapped code gives the empty DEFAULT_STR, while code 0 gives the success text because 0
     * is a key in the map.
     */
    public static final String getErrorMsg(int errorCode) {
        String status = map.get(errorCode);
        return status == null ? DEFAULT_STR : status;
    }

    /**
     * Reverse lookup by exact, case-sensitive text; an unmapped message returns DEFAULT (0). A
     * null errorMsg also returns 0 because equals(null) is false.
     */
    public static final Integer getErrorCode(String errorMsg) {
        return map.entrySet().stream().filter(e -> e.getValue().equals(errorMsg)).map(Map.Entry::getKey).findFirst().orElse(DEFAULT);
    }

}
