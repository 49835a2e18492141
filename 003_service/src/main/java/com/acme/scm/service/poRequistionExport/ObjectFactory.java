package com.acme.scm.service.poRequistionExport;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {

    }

    public PORequistionDetailsExport createPORequistionDetailsExport() {
        return new PORequistionDetailsExport();
    }

    public PORequistionDetailsExport.PORequisitionMainTable createPORequistionDetailsExportPORequisitionMainTable() {
        return new PORequistionDetailsExport.PORequisitionMainTable();
    }

    public PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable createPORequistionDetailsExportConsiladatedRequisitionDetailsTable() {
        return new PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable();
    }

    public PORequistionDetailsExport.BranchWiseRequisitionDetailsTable createPORequistionDetailsExportBranchWiseRequisitionDetailsTable() {
        return new PORequistionDetailsExport.BranchWiseRequisitionDetailsTable();
    }

}
