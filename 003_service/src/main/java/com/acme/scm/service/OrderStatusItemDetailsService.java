package com.acme.scm.service;

import com.acme.scm.service.model.OrderStatusItemDetailsViewModel;

import java.util.List;

/*
 * Service for fetching Order Status order item details.
 */
public interface OrderStatusItemDetailsService {

    /**
     * Get OrderMain details by filter and fieldName list.
     *
     * @param filter
     * @param fieldNames
     * @return
     */
    public List<OrderStatusItemDetailsViewModel> getOrderStatusItemDetails(Object filter, List<String> fieldNames);
}
