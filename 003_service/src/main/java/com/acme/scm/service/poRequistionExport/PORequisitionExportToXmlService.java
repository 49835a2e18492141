package com.acme.scm.service.poRequistionExport;

import java.util.List;

public interface PORequisitionExportToXmlService {

	PORequistionDetailsExport exportPORequisitionDataToXml(long reqOwnCode);

	void importPORequisitionXmlDataToTable(PORequistionDetailsExport importData, List<String> errorMsg);

}
