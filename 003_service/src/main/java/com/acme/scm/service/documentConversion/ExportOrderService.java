/*
 * Service contract for exporting order items as inventory rows while filling caller-supplied
 * document and attribute lists, and for looking up an order's or saving scheme's reference details
 * by code.
 */
package com.acme.scm.service.documentConversion;

import com.acme.common.service.model.documentConversion.DocumentInfoViewModel;
import com.acme.common.service.model.documentConversion.InventoryAttributeViewModel;
import com.acme.common.service.model.documentConversion.InventoryTableViewModel;

import java.util.List;

public interface ExportOrderService {

    List<InventoryTableViewModel> exportOrderItems(List<Long> orderDocOwnCodes, List<InventoryAttributeViewModel> attributeViewModels, List<DocumentInfoViewModel> docInfo);

    DocumentInfoViewModel getOrderDocumentOwnCode(int orderCode, int orderType);
}
