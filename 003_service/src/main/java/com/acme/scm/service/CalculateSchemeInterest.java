package com.acme.scm.service;

import com.acme.scm.service.model.SavingSchemeInterest;

import java.util.List;
import java.util.Map;

/**
 *
 * This service provide service to calculate interest for a customer's scheme
 *
 */
public interface CalculateSchemeInterest {

    /***
     * This method is used to calculate interest for saving scheme
     *
     * @param requestData
     * @param listOfmessage
     * @return SavingSchemeInterest
     */
    SavingSchemeInterest calculateInterestForSavingScheme(Map<String, Object> requestData, List<String> listOfmessage);

}
