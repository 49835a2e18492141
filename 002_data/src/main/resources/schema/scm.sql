-- Schema of the SCM database (JDBC_URL_FOR_SCM, e.g. acme_scm) for MariaDB.
--
-- One table per entity of com.acme.scm.core.persistence, read from the entities' annotations: @Table name;
-- column names from @Column(name) or, without @Column, the property name (Hibernate's default naming);
-- @EmbeddedId columns (with their @AttributeOverrides) form the primary key; @Id + IDENTITY is AUTO_INCREMENT;
-- @JoinColumn columns carry the type of the referenced key. Java types: int INT, long BIGINT, byte TINYINT,
-- boolean TINYINT(1), BigDecimal DECIMAL(precision,scale) (precision without scale: scale 3; no precision:
-- DECIMAL(18,3)), double DOUBLE, String VARCHAR(length, else 255), LocalDate DATE, LocalDateTime DATETIME.
-- NOT NULL where nullable = false; columns of primitive type and NOT NULL numeric columns default to 0, so that rows
-- written by native SQL or stored procedures that leave them out still load into the entities.
-- Unique keys: @Table(uniqueConstraints) as declared, except the single-column ones on VoucherOwnCode of
-- saving_scheme_ledger and saving_scheme_main, kept as plain indexes (one voucher pays several installments:
-- ScmSavingSchemeTransactionServiceImpl.addSavingSchemeLedgerRecord saves one ledger row per installment with the
-- same VoucherOwnCode). @Column(unique = true) on non-key columns (FinYearCode, VoucherOwnCode) makes no key: many
-- rows share those values. Columns that native SQL reads but no entity maps carry a COMMENT saying so.
-- After the entity tables come the SCM tables that no entity maps (report work tables the services' SQL uses).
-- Every statement is CREATE TABLE IF NOT EXISTS: loading the file again changes nothing.
--
-- Load: mariadb -uroot acme_scm < 002_data/src/main/resources/schema/scm.sql

-- entity AttributeMaster
CREATE TABLE IF NOT EXISTS `attribute_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(20) NOT NULL,
  `DataType` TINYINT NOT NULL DEFAULT 0,
  `EntryMode` TINYINT NOT NULL DEFAULT 0,
  `UseInBatchCreation` TINYINT NOT NULL DEFAULT 0,
  `SpecialStatusTag` VARCHAR(10) DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `RangeAttributeFlag` TINYINT(1) DEFAULT 0,
  `Picture` VARCHAR(255) DEFAULT NULL,
  `origin` TINYINT DEFAULT 0,
  `dataEntry` TINYINT DEFAULT 0,
  `length` INT DEFAULT 0,
  `decimalPts` TINYINT DEFAULT 0,
  `selectionListValueScope` TINYINT DEFAULT 0,
  `selectionListRecordCreation` TINYINT DEFAULT 0,
  `regenerationRequired` TINYINT(1) DEFAULT 0,
  `applicationCode` INT DEFAULT 0,
  `componentCode` INT DEFAULT 0,
  `masterType` INT DEFAULT 0,
  `masterFieldNo` INT DEFAULT 0,
  `componentName` VARCHAR(255) DEFAULT NULL,
  `masterName` VARCHAR(255) DEFAULT NULL,
  `masterFieldName` VARCHAR(255) DEFAULT NULL,
  `shortName` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity AttributePicklistValues
CREATE TABLE IF NOT EXISTS `attribute_picklist_values` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `AttributeCode` INT NOT NULL,
  `name` VARCHAR(255) DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`, `AttributeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity AttributePurposeDetails
CREATE TABLE IF NOT EXISTS `attribute_purpose_details` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `PurposeCode` INT NOT NULL,
  `AttributeCode` INT NOT NULL,
  `SequenceNo` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `PurposeCode`, `AttributeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity AutonoGenerator
CREATE TABLE IF NOT EXISTS `autono_generator` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `Key1` VARCHAR(20) NOT NULL,
  `Key2` VARCHAR(20) NOT NULL,
  `Key3` VARCHAR(20) NOT NULL,
  `OwnCode` INT DEFAULT 0,
  PRIMARY KEY (`CompCode`, `TenantCode`, `Key1`, `Key2`, `Key3`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity BranchwiseLabourCharges
CREATE TABLE IF NOT EXISTS `branchwise_labour_charges` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `LabourTypeCode` INT NOT NULL DEFAULT 0,
  `BranchLocationCode` INT NOT NULL DEFAULT 0,
  `LabourRate` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `WastageRate` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  KEY `ix_TenantCode_CompCode_LabourTypeCode` (`TenantCode`, `CompCode`, `LabourTypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity BranchwiseRequisitionDetails
CREATE TABLE IF NOT EXISTS `branchwise_requisition_details` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `RequisionOwnCode` BIGINT DEFAULT NULL,
  `BranchCode` INT DEFAULT NULL,
  `Quantity` DECIMAL(15,3) DEFAULT NULL,
  `OrderQuantity` DECIMAL(18,3) DEFAULT NULL,
  `InvPcsQty` DECIMAL(18,3) DEFAULT NULL,
  `InvNetQty` DECIMAL(18,3) DEFAULT NULL,
  `InvGrossQty` DECIMAL(18,3) DEFAULT NULL,
  `BranchName` VARCHAR(255) DEFAULT NULL,
  `BranchReorder` DECIMAL(18,3) DEFAULT NULL,
  `RequiredQty` DECIMAL(18,3) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_RequisionOwnCode` (`RequisionOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity CategoryMaster
CREATE TABLE IF NOT EXISTS `category_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `Name` VARCHAR(45) NOT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `LabourTypeCode` INT DEFAULT NULL,
  `LabourRate` DECIMAL(10,3) DEFAULT NULL,
  `LabourCalcMethod` TINYINT DEFAULT NULL,
  `WastageRate` DECIMAL(10,3) DEFAULT NULL,
  `labourCalcOn` TINYINT DEFAULT NULL,
  `wastageCalcOn` TINYINT DEFAULT NULL,
  `EntryCode` VARCHAR(255) DEFAULT NULL,
  `discountPer` DECIMAL(18,3) DEFAULT NULL,
  `MrpRate` DECIMAL(18,3) DEFAULT NULL,
  `SubCategoryCount` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_category_master_1` (`TenantCode`, `CompCode`, `ItemCode`, `MasterCode`),
  KEY `ix_TenantCode_CompCode_ItemCode` (`TenantCode`, `CompCode`, `ItemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ConsolidatedRequisitionDetails
CREATE TABLE IF NOT EXISTS `consolidated_requisition_details` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `MainRequisionOwnCode` BIGINT DEFAULT NULL,
  `ScmItemCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `FromWt` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `ToWt` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `AllowDiffPurity` TINYINT(1) NOT NULL DEFAULT 0,
  `SizeRange` VARCHAR(100) DEFAULT NULL,
  `SupplierCode` INT DEFAULT 0,
  `SupplierName` VARCHAR(255) DEFAULT NULL,
  `DeliveryDays` INT DEFAULT 0,
  `MinOrderQty` INT DEFAULT 0,
  `OrderQuantity` DECIMAL(18,3) DEFAULT NULL,
  `Quantity` DECIMAL(18,3) DEFAULT NULL,
  `ReorderLevel` DECIMAL(18,3) DEFAULT NULL,
  `HoStock` DECIMAL(18,3) DEFAULT NULL,
  `HoReorderLevel` DECIMAL(18,3) DEFAULT NULL,
  `PendingPos` DECIMAL(18,3) DEFAULT NULL,
  `SampleRepairStock` DECIMAL(18,3) DEFAULT NULL,
  `BranchStock` INT DEFAULT 0,
  `CurrentStatus` TINYINT(1) DEFAULT 0,
  `AttQty` DECIMAL(18,3) DEFAULT NULL,
  `Required` DECIMAL(18,3) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_MainRequisionOwnCode` (`MainRequisionOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity Customer
CREATE TABLE IF NOT EXISTS `customer` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) NOT NULL,
  `Address1` VARCHAR(300) DEFAULT NULL,
  `Address2` VARCHAR(300) DEFAULT NULL,
  `Area` VARCHAR(100) DEFAULT NULL,
  `City` VARCHAR(100) DEFAULT NULL,
  `PinCode` VARCHAR(10) DEFAULT NULL,
  `PhoneNo` VARCHAR(20) DEFAULT NULL,
  `MobileNo` VARCHAR(20) DEFAULT NULL,
  `EmailId` VARCHAR(100) DEFAULT NULL,
  `PanNo` VARCHAR(10) DEFAULT NULL,
  `VatTinNo` VARCHAR(20) DEFAULT NULL,
  `BirthDate` DATE DEFAULT NULL,
  `WeddingDate` DATE DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity CustomerBankAccountInfo
CREATE TABLE IF NOT EXISTS `customer_bank_account_info` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `customerCode` INT NOT NULL,
  `BankDetailsCode` INT NOT NULL,
  `BankName` VARCHAR(40) NOT NULL,
  `BankAccountNo` VARCHAR(20) NOT NULL,
  `BankBranch` VARCHAR(40) NOT NULL,
  `NameAsPerBranch` VARCHAR(45) NOT NULL,
  `BankCode` BIGINT NOT NULL,
  `BankBranchCode` INT NOT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `customerCode`, `BankDetailsCode`, `BankName`, `BankAccountNo`, `BankBranch`, `NameAsPerBranch`, `BankCode`, `BankBranchCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity CustomerNominee
CREATE TABLE IF NOT EXISTS `customer_nominee` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `customerCode` INT NOT NULL,
  `NomineeCode` INT NOT NULL,
  `NomineeName` VARCHAR(200) DEFAULT NULL,
  `Relation` VARCHAR(20) DEFAULT NULL,
  `Address1` VARCHAR(300) DEFAULT NULL,
  `Address2` VARCHAR(300) DEFAULT NULL,
  `PANNo` VARCHAR(10) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `customerCode`, `NomineeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity DiamondBatchName
CREATE TABLE IF NOT EXISTS `diamond_batch_name` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) NOT NULL,
  `BatchDescription` VARCHAR(200) NOT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `fromWt` DECIMAL(18,3) DEFAULT NULL,
  `toWt` DECIMAL(18,3) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity EmployeeMaster
CREATE TABLE IF NOT EXISTS `employee_master` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `EmployeeID` INT NOT NULL DEFAULT 0,
  `Name` VARCHAR(45) DEFAULT NULL,
  `EmployeeType` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`CompCode`, `TenantCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity FranchiseeAverageRate
CREATE TABLE IF NOT EXISTS `franchisee_average_rate` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `FinYearCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `FranchiseeCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherType` INT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `TransactionType` TINYINT NOT NULL DEFAULT 0,
  `QtyInUnitNet` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `QtyInUnitFine` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `ItemType` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(15,3) DEFAULT NULL,
  `PurityCode` INT DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `Rate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `Amount` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `Narration` VARCHAR(200) DEFAULT NULL,
  `FineRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(200) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `SequenceNo` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity FranchiseeQuotation
CREATE TABLE IF NOT EXISTS `franchisee_quotation` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `FranchiseeTemplateCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `SupplierCode` INT NOT NULL DEFAULT 0,
  `ServiceItemCode` INT NOT NULL DEFAULT 0,
  `ServiceItemType` INT NOT NULL DEFAULT 0,
  `Value` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CalculationType` INT NOT NULL DEFAULT 0,
  `TakePurchaseCost` TINYINT(1) NOT NULL DEFAULT 0,
  `SubCategoryCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  UNIQUE KEY `uk_franchisee_quotation_1` (`CategoryCode`, `ItemCode`, `SupplierCode`, `ServiceItemType`, `FranchiseeTemplateCode`, `ServiceItemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity GoldDepositeDetails
CREATE TABLE IF NOT EXISTS `gold_deposite_details` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `GoldDepositeOrderOwnCode` BIGINT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `DocumentOwnCode` BIGINT DEFAULT NULL,
  `VoucherSeries` VARCHAR(45) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `VoucherOwnCode` BIGINT DEFAULT NULL,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `TransactionType` TINYINT DEFAULT NULL,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `QtyInPacking` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `QtyInUnitGross` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `QtyInUnitNet` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `QtyInUnitFine` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `PaidInterest` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `TdsAmount` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `SurchargeAmount` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CessAmount` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `Purity` DOUBLE NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `InventoryOwnCode` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_GoldDepositeOrderOwnCode` (`GoldDepositeOrderOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity GoldDepositeInterestSlabs
CREATE TABLE IF NOT EXISTS `gold_deposite_interest_slabs` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `UptoDays` INT DEFAULT NULL,
  `Rate` DECIMAL(7,3) DEFAULT NULL,
  `StartingFrom` DATE DEFAULT NULL,
  `OtherParentMasterCode` INT DEFAULT NULL,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  `Purity` DECIMAL(18,3) DEFAULT NULL,
  `Points` DECIMAL(18,3) DEFAULT NULL,
  `PurityCode` INT DEFAULT NULL,
  PRIMARY KEY (`CompCode`, `TenantCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity GoldDepositeMain
CREATE TABLE IF NOT EXISTS `gold_deposite_main` (
  `hasPanCard` TINYINT(1) DEFAULT 0,
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(45) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `PersonCode` INT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `MaturityDate` DATE DEFAULT NULL,
  `NomineeName` VARCHAR(45) DEFAULT NULL,
  `PanNo` VARCHAR(12) NOT NULL,
  `PinNo` VARCHAR(45) DEFAULT NULL,
  `PassedByUsedCode` INT NOT NULL DEFAULT 0,
  `PassedByUserName` VARCHAR(45) DEFAULT NULL,
  `PassingDateTime` DATETIME DEFAULT NULL,
  `AllowedByUserCode` INT NOT NULL DEFAULT 0,
  `AllowedByUserName` VARCHAR(45) DEFAULT NULL,
  `InterestSlabCode` INT NOT NULL DEFAULT 0,
  `HasAadharCard` TINYINT(1) NOT NULL DEFAULT 0,
  `HasRashanCard` TINYINT(1) NOT NULL DEFAULT 0,
  `HasBankPassBook` TINYINT(1) NOT NULL DEFAULT 0,
  `HasPassport` TINYINT(1) NOT NULL DEFAULT 0,
  `IsNri` TINYINT(1) NOT NULL DEFAULT 0,
  `HasDrivingLicence` TINYINT(1) NOT NULL DEFAULT 0,
  `OtherKyc` VARCHAR(100) DEFAULT NULL,
  `IsPassed` TINYINT(1) NOT NULL DEFAULT 0,
  `AllowToBill` TINYINT(1) NOT NULL DEFAULT 0,
  `Remark` VARCHAR(100) DEFAULT NULL,
  `Narration` VARCHAR(255) DEFAULT NULL,
  `CurrentStatus` TINYINT(1) NOT NULL DEFAULT 0,
  `RefOrderNo` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity IssueReceiptReferences
CREATE TABLE IF NOT EXISTS `issue_receipt_references` (
  `OwnCode` BIGINT NOT NULL,
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `IssueOwnCode` BIGINT NOT NULL,
  `RecOwnCode` BIGINT NOT NULL,
  `FinYearCode` INT NOT NULL,
  `Month` INT NOT NULL,
  `qtyInUnitNet` DECIMAL(18,3) DEFAULT NULL,
  `qtyInUnitFine` DECIMAL(18,3) DEFAULT NULL,
  `cancelFlag` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`OwnCode`, `CompCode`, `TenantCode`, `IssueOwnCode`, `RecOwnCode`, `FinYearCode`, `Month`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ItemAdditionalInfo
CREATE TABLE IF NOT EXISTS `item_additional_info` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `ItemCode` INT NOT NULL,
  `FranchiseeQuotationType` INT DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `ItemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ItemClassificationGroup
CREATE TABLE IF NOT EXISTS `item_classificationgroup` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(45) NOT NULL,
  `ParentCode` INT NOT NULL DEFAULT 0,
  `LevelNo` INT NOT NULL DEFAULT 0,
  `MainParent` INT NOT NULL DEFAULT 0,
  `ItemType` INT NOT NULL DEFAULT 0,
  `LabelingWtErrorMargin` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `SubChildString` TEXT DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ItemMaster
CREATE TABLE IF NOT EXISTS `item_master` (
  `BatchCreationMethod` INT DEFAULT 0,
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(45) NOT NULL,
  `EntryCode` VARCHAR(45) NOT NULL,
  `GroupCode` INT NOT NULL DEFAULT 0,
  `GroupName` VARCHAR(45) NOT NULL,
  `ItemType` TINYINT NOT NULL DEFAULT 0,
  `ItemSubTypeCode` INT NOT NULL DEFAULT 0,
  `ItemSubTypeName` VARCHAR(45) NOT NULL,
  `StockMaintainanceMethod` TINYINT NOT NULL DEFAULT 0,
  `PrimaryPacking` VARCHAR(45) NOT NULL,
  `UnitOfMeasurement` VARCHAR(45) NOT NULL,
  `ValueCalculationMethod` TINYINT NOT NULL DEFAULT 0,
  `AccGroupCode` INT NOT NULL DEFAULT 0,
  `AccGroupName` VARCHAR(45) NOT NULL,
  `MfgCode` INT NOT NULL DEFAULT 0,
  `MfgName` VARCHAR(45) NOT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `RateCalcMethod` TINYINT NOT NULL DEFAULT 0,
  `PurityApplicable` TINYINT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `HasStudding` TINYINT NOT NULL DEFAULT 0,
  `EntryMode` TINYINT NOT NULL DEFAULT 0,
  `TakeGrNet` TINYINT NOT NULL DEFAULT 0,
  `DefaultPackingQty` INT NOT NULL DEFAULT 0,
  `MakingDays` INT NOT NULL DEFAULT 0,
  `DeliveryDays` INT NOT NULL DEFAULT 0,
  `SubtractFromGrossWt` TINYINT DEFAULT 0,
  `AllowNegativeBalance` TINYINT(1) DEFAULT 0,
  `UseSelfBarCode` TINYINT(1) DEFAULT 0,
  `ItemRangeType` TINYINT DEFAULT 0,
  `ValueRangeMode` TINYINT DEFAULT 0,
  `adjustPo` TINYINT(1) DEFAULT 0,
  `gstPercentage` DOUBLE DEFAULT 0,
  `CalculateValueOn` TINYINT DEFAULT 0,
  `ItemNature` TINYINT DEFAULT 0,
  `IsMultiQuantity` TINYINT(1) DEFAULT 0,
  `CommRateType` TINYINT DEFAULT 0,
  `AllowNegativeStockFor` TINYINT DEFAULT 0,
  `CommissionGroup` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity KuberRedumptionTds
CREATE TABLE IF NOT EXISTS `kuber_redumption_tds` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT DEFAULT 0,
  `TenantCode` INT DEFAULT 0,
  `CustomerCode` INT DEFAULT 0,
  `DocOwnCode` BIGINT DEFAULT 0,
  `TdsFlag` TINYINT DEFAULT 0,
  `InterestAmount` DECIMAL(18,3) DEFAULT NULL,
  `TdsAmount` DECIMAL(18,3) DEFAULT NULL,
  `OrderNo` VARCHAR(255) DEFAULT NULL,
  `OrderOwnCode` BIGINT DEFAULT 0,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  `CustAccCode` INT DEFAULT 0,
  `TdsRefCode` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity LabourChargesType
CREATE TABLE IF NOT EXISTS `labour_charges_type` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(20) DEFAULT NULL,
  `PrintAs` VARCHAR(20) DEFAULT NULL,
  `LabourRate` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `LabourCalcOn` TINYINT DEFAULT NULL,
  `WastageRate` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `WastageCalcOn` TINYINT DEFAULT NULL,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity LabourTypeApplicableToCategory
CREATE TABLE IF NOT EXISTS `labourtype_applicable_tocategory` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `LabourType` VARCHAR(40) DEFAULT NULL,
  `CancelFlag` TINYINT(1) DEFAULT NULL,
  `CategoryCode` INT DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity LocationMaster
CREATE TABLE IF NOT EXISTS `location_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(45) NOT NULL,
  `ShortName` VARCHAR(10) DEFAULT NULL,
  `Tag` VARCHAR(20) DEFAULT NULL,
  `ParentCode` INT NOT NULL DEFAULT 0,
  `LevelNo` INT NOT NULL DEFAULT 0,
  `MainParent` INT NOT NULL DEFAULT 0,
  `BranchCode` INT NOT NULL DEFAULT 0,
  `SubChildString` TEXT DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ManufacturerMaster
CREATE TABLE IF NOT EXISTS `manufacturer_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(45) NOT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity OrderItem
CREATE TABLE IF NOT EXISTS `order_item` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `OrderMainOwnCode` BIGINT DEFAULT NULL,
  `LineItemBlockNo` TINYINT DEFAULT NULL,
  `LineItemNo` INT DEFAULT NULL,
  `EntryClubCode` INT DEFAULT NULL,
  `EntryClubPosition` INT DEFAULT NULL,
  `ScmItemCode` INT DEFAULT NULL,
  `ItemCode` INT DEFAULT NULL,
  `CategoryCode` INT DEFAULT NULL,
  `TransactionType` TINYINT DEFAULT NULL,
  `LocationCode` INT DEFAULT NULL,
  `LabelNo` INT DEFAULT NULL,
  `BarCode` VARCHAR(30) DEFAULT NULL,
  `QtyInPacking` DECIMAL(15,3) DEFAULT NULL,
  `QtyInUnitGross` DECIMAL(15,3) DEFAULT NULL,
  `QtyInUnitNet` DECIMAL(15,3) DEFAULT NULL,
  `PackingTypeCode` INT DEFAULT NULL,
  `PackingTypeFactor` DECIMAL(15,6) DEFAULT NULL,
  `UnitCode` INT DEFAULT NULL,
  `Rate` DECIMAL(15,3) DEFAULT NULL,
  `PackingCodeForRate` INT DEFAULT NULL,
  `RatePackingFactor` DECIMAL(15,6) DEFAULT NULL,
  `Purity` DECIMAL(8,3) DEFAULT NULL,
  `PurityCode` INT DEFAULT NULL,
  `ClubbedItemAmount` DECIMAL(15,3) DEFAULT NULL,
  `ClubbedItemQtyInUnit` DECIMAL(15,3) DEFAULT NULL,
  `ClubbedItemQtyInPacking` DECIMAL(15,3) DEFAULT NULL,
  `ClubbedServiceChargesAmount` DECIMAL(15,3) DEFAULT NULL,
  `ItemAmount` DECIMAL(15,3) DEFAULT NULL,
  `ReferenceEmployeeCode` INT DEFAULT NULL,
  `SubcontractorCode` INT DEFAULT NULL,
  `DesignNo` VARCHAR(30) DEFAULT NULL,
  `CatalogueNo` VARCHAR(30) DEFAULT NULL,
  `Narration` VARCHAR(255) DEFAULT NULL,
  `CurrentStatus` TINYINT(1) DEFAULT NULL,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `OrderSlipGenerationStatus` TINYINT DEFAULT 0,
  `NonProcessingNarration` VARCHAR(255) DEFAULT NULL,
  `ShopSampleLabelNo` INT DEFAULT NULL,
  `SlipPrintCount` INT DEFAULT 0,
  `OrderSlipNo` INT DEFAULT NULL,
  `ValueCalculationMethod` TINYINT DEFAULT NULL,
  `AllowDiffPurity` DECIMAL(18,3) DEFAULT NULL,
  `Quantity` DECIMAL(18,3) DEFAULT NULL,
  `OrgCstName` VARCHAR(255) DEFAULT NULL,
  `OrgCstMobNo` VARCHAR(255) DEFAULT NULL,
  `orgOrderNo` VARCHAR(255) DEFAULT NULL,
  `orgOrderRefCode` VARCHAR(255) DEFAULT NULL,
  `OtherMetalQty` DECIMAL(18,3) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_OrderMainOwnCode` (`OrderMainOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity OrderItemSub
CREATE TABLE IF NOT EXISTS `order_item_sub` (
  `OrderItemOwnCode` BIGINT NOT NULL,
  `AttributeCode` INT NOT NULL,
  `Type` TINYINT NOT NULL,
  `AttributeValue` VARCHAR(100) DEFAULT NULL,
  `AttributeLookupValue` INT DEFAULT NULL,
  PRIMARY KEY (`OrderItemOwnCode`, `AttributeCode`, `Type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity OrderItemTracking
CREATE TABLE IF NOT EXISTS `order_item_tracking` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ApplicationCode` INT NOT NULL DEFAULT 0,
  `InstallationCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(10) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `LineItemBlockNo` TINYINT NOT NULL DEFAULT 0,
  `LineItemNo` INT NOT NULL DEFAULT 0,
  `QtyInPacking` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `QtyInUnitGross` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `QtyInUnitNet` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `PackingTypeCode` INT NOT NULL DEFAULT 0,
  `PackingTypeFactor` DECIMAL(15,6) NOT NULL DEFAULT 0,
  `UnitCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `SubcontractorCode` INT NOT NULL DEFAULT 0,
  `DisposeVoucherTypeCode` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  `orderMainOwnCode` BIGINT DEFAULT NULL,
  `CurrentStatus` TINYINT NOT NULL DEFAULT 0,
  `OrderItemOwnCode` BIGINT NOT NULL DEFAULT 0,
  `voucherTypeCode` INT NOT NULL DEFAULT 0,
  `BalQtyInPacking` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `OrderTrackingReferenceCode` BIGINT NOT NULL DEFAULT 0,
  `AdjVoucherTypeCode` INT NOT NULL DEFAULT 0,
  `Quantity` DECIMAL(18,3) DEFAULT NULL,
  `DocumentType` INT DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity OrderMain
CREATE TABLE IF NOT EXISTS `order_main` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ApplicationCode` INT NOT NULL DEFAULT 0,
  `InstallationCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(10) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `OrderType` TINYINT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `PersonCode` INT NOT NULL DEFAULT 0,
  `CurrentStatus` TINYINT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `RateInstanceCode` INT NOT NULL DEFAULT 0,
  `ItemType` INT NOT NULL DEFAULT 0,
  `RateFreezed` TINYINT NOT NULL DEFAULT 0,
  `RateFreezePercentage` DECIMAL(18,3) DEFAULT NULL,
  `FreezePerFulFilDays` INT DEFAULT 0,
  `pinNo` VARCHAR(12) DEFAULT NULL,
  `DocumentType` INT DEFAULT 0,
  `tag` VARCHAR(255) DEFAULT NULL,
  `rateFreezeInstanceCode` INT DEFAULT 0,
  `rateFreezeDate` DATE DEFAULT NULL,
  `rateFreezeInstOwnCode` BIGINT DEFAULT NULL,
  `UserCode` INT DEFAULT NULL,
  `RoleCode` INT DEFAULT NULL,
  `OperationDateTime` DATETIME NOT NULL,
  `UnlockOrder` TINYINT DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity OrderMetalAdvance
CREATE TABLE IF NOT EXISTS `order_metal_advance` (
  `Rate` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `OrderMainOwnCode` BIGINT DEFAULT NULL,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ApplicationCode` INT NOT NULL DEFAULT 0,
  `InstallationCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(10) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `OrderNo` VARCHAR(20) DEFAULT NULL,
  `ItemType` INT NOT NULL DEFAULT 0,
  `TransactionType` TINYINT NOT NULL DEFAULT 0,
  `Metal` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `Advance` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `MetalBooked` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `OtherCharges` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  `Purity` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `UrdMetalWt` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `UrdMetalAmount` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `RateInstanceCode` INT NOT NULL DEFAULT 0,
  `IsOrderComplete` TINYINT(1) NOT NULL DEFAULT 0,
  `PaidByCash` TINYINT(1) NOT NULL DEFAULT 0,
  `IsOrderCancelled` TINYINT(1) NOT NULL DEFAULT 0,
  `EstimatedFine` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `SalesWt` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `FineWt` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `VoucherTypeCode` INT NOT NULL DEFAULT 0,
  `TaxOnAdvance` DECIMAL(18,3) DEFAULT NULL,
  `BlockRestore` TINYINT(1) DEFAULT 0,
  `CashAmount` DECIMAL(18,3) DEFAULT NULL,
  `RateFreezeInstanceCode` INT DEFAULT 0,
  `RateFreezeDate` DATE DEFAULT NULL,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_OrderMainOwnCode` (`OrderMainOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity PassbookPintingDetails
CREATE TABLE IF NOT EXISTS `passbook_pinting_details` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `PassBookCode` INT NOT NULL DEFAULT 0,
  `SchemeOwnCode` BIGINT NOT NULL DEFAULT 0,
  `LineNo` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity PoAuditTrail
CREATE TABLE IF NOT EXISTS `po_audit_trail` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenentCode` INT NOT NULL DEFAULT 0,
  `TrackingOwnCode` BIGINT NOT NULL DEFAULT 0,
  `OldBalance` INT NOT NULL DEFAULT 0,
  `NewBalance` INT NOT NULL DEFAULT 0,
  `UserName` VARCHAR(45) NOT NULL,
  `UserCode` BIGINT NOT NULL DEFAULT 0,
  `ModifyDateTime` DATETIME NOT NULL,
  `ItemCode` BIGINT NOT NULL DEFAULT 0,
  `CategoryCode` BIGINT NOT NULL DEFAULT 0,
  `ModifyDate` DATE NOT NULL,
  `rejectedQty` DECIMAL(18,3) DEFAULT NULL,
  `subcontractorCode` INT DEFAULT NULL,
  `ipAddress` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity PoLocationMaster
CREATE TABLE IF NOT EXISTS `po_location_master` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Location` INT DEFAULT 0,
  `Action` TINYINT DEFAULT 0,
  `SubLocation` TINYINT(1) DEFAULT 0,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`CompCode`, `TenantCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity PoRequisitionMain
CREATE TABLE IF NOT EXISTS `po_requisition_main` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `EntryDate` DATE DEFAULT NULL,
  `GenerationMode` TINYINT NOT NULL DEFAULT 0,
  `Parameter` TINYINT NOT NULL DEFAULT 0,
  `ItemGroup` INT NOT NULL DEFAULT 0,
  `UserCode` INT NOT NULL DEFAULT 0,
  `UserName` VARCHAR(45) DEFAULT NULL,
  `Narration` VARCHAR(45) DEFAULT NULL,
  `IsCompleteFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `SeasonCode` INT DEFAULT 0,
  `CreationDateTime` DATETIME DEFAULT NULL,
  `RequisitionNo` INT DEFAULT 0,
  `completeReq` TINYINT(1) DEFAULT 0,
  `SupplierCode` INT DEFAULT 0,
  `OldReqMainowncode` BIGINT DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity PurityMaster
CREATE TABLE IF NOT EXISTS `purity_master` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Description` VARCHAR(20) DEFAULT NULL,
  `Purity` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `PrintAs` VARCHAR(10) DEFAULT NULL,
  `PurityinPercentage` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `StandardratePurity` TINYINT DEFAULT 0,
  `UseforRateDisplay` TINYINT DEFAULT 0,
  `RateDisplaySequenceNo` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`CompCode`, `TenantCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity PurposeOfAttributes
CREATE TABLE IF NOT EXISTS `purpose_of_attributes` (
  `ApplicationCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) NOT NULL,
  `Description` VARCHAR(100) NOT NULL,
  `exclusive` TINYINT DEFAULT 0,
  PRIMARY KEY (`ApplicationCode`, `TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity RequisitionPurchaseOrderDistribution
CREATE TABLE IF NOT EXISTS `requisition_purchase_order_distribution` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `ConsolidationOwnCode` BIGINT NOT NULL DEFAULT 0,
  `SupplierCode` INT NOT NULL DEFAULT 0,
  `OrderQuantity` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `DeliveryDate` DATE DEFAULT NULL,
  `PendingPos` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `MinOrdQty` INT NOT NULL DEFAULT 0,
  `UserCode` INT NOT NULL DEFAULT 0,
  `UserName` VARCHAR(45) DEFAULT NULL,
  `CreationDateTime` DATETIME NOT NULL,
  `ReqOwnCode` BIGINT DEFAULT 0,
  `CompleteFlag` TINYINT(1) DEFAULT 0,
  `DeliveryDays` INT DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity RetailorIssueReceipt
CREATE TABLE IF NOT EXISTS `retailor_issue_receipt` (
  `retailorCode` INT DEFAULT 0,
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `FinYearCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE NOT NULL,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherTypeCode` INT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `LineItemNo` INT NOT NULL DEFAULT 0,
  `EntryClubCode` BIGINT NOT NULL DEFAULT 0,
  `EntryClubPosition` TINYINT NOT NULL DEFAULT 0,
  `TransactionType` TINYINT NOT NULL DEFAULT 0,
  `Purpose` TINYINT NOT NULL DEFAULT 0,
  `RefSubContractorCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `SubCategoryCode` INT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `LabelNo` INT NOT NULL DEFAULT 0,
  `BarCode` VARCHAR(30) NOT NULL,
  `QtyInPacking` INT DEFAULT 0,
  `QtyInUnitGross` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `QtyInUnitNet` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `QtyInUnitFine` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `UnitCode` INT NOT NULL DEFAULT 0,
  `Rate` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(7,3) NOT NULL DEFAULT 0,
  `ClubbedItemAmount` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `ClubbedItemQtyInUnit` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `ClubbedItemQtyInPacking` INT NOT NULL DEFAULT 0,
  `ItemAmount` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `ImpurityLoss` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `WastagePer` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `WastageCalcOn` TINYINT NOT NULL DEFAULT 0,
  `WastageQty` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `WastageAmount` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `LabourRate` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `LabourCalcOn` TINYINT NOT NULL DEFAULT 0,
  `LabourCharges` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `ImpurityLossFine` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `WastageQtyFine` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `OrderNo` VARCHAR(20) NOT NULL,
  `OrderTrackingOwnCode` BIGINT NOT NULL DEFAULT 0,
  `IssueEntryOwnCode` BIGINT NOT NULL DEFAULT 0,
  `BalQtyInPacking` INT NOT NULL DEFAULT 0,
  `BalQtyInUnitGross` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `BalQtyInUnitNet` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `BalQtyInUnitFine` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `Returned` TINYINT(1) NOT NULL DEFAULT 0,
  `cancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `OrderMainReferenceCode` BIGINT NOT NULL DEFAULT 0,
  `OrderItemReferenceCode` BIGINT NOT NULL DEFAULT 0,
  `InventoryMovementOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(255) DEFAULT NULL,
  `Alloy` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `description` VARCHAR(255) DEFAULT NULL,
  `GainLossNet` DECIMAL(18,3) DEFAULT NULL,
  `GainLossGRoss` DECIMAL(18,3) DEFAULT NULL,
  `GainLossFine` DECIMAL(18,3) DEFAULT NULL,
  `PaidWastageWt` DECIMAL(18,3) DEFAULT NULL,
  `EstimatedFine` DECIMAL(18,3) DEFAULT NULL,
  `PaidAmount` DECIMAL(18,3) DEFAULT NULL,
  `Tag` VARCHAR(255) DEFAULT NULL,
  `ReferenceBatchOwnCode` BIGINT DEFAULT 0,
  `CertifiedPurity` DECIMAL(18,3) DEFAULT NULL,
  `CertificateNo` VARCHAR(255) DEFAULT NULL,
  `MeltingBranchCode` INT DEFAULT 0,
  `BatchCode` BIGINT DEFAULT 0,
  `DocumentType` INT DEFAULT 0,
  `otherCharges` DOUBLE DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity RetailorIssueReceiptSub
CREATE TABLE IF NOT EXISTS `retailor_issue_receipt_sub` (
  `documentDate` DATE NOT NULL,
  `finYearCode` INT NOT NULL,
  `RetailorOwnCode` BIGINT NOT NULL,
  `AttributeCode` INT NOT NULL,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `AttributeValue` VARCHAR(255) NOT NULL,
  `AttributeLookUpValue` INT NOT NULL DEFAULT 0,
  `AddToBatch` TINYINT(1) NOT NULL DEFAULT 0,
  `EntryClubPosition` INT NOT NULL DEFAULT 0,
  `SeqNo` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`documentDate`, `finYearCode`, `RetailorOwnCode`, `AttributeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SalesCommissionTypeMaster
CREATE TABLE IF NOT EXISTS `sales_commission_type_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Description` VARCHAR(50) DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SavingScheme
CREATE TABLE IF NOT EXISTS `saving_scheme` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(45) DEFAULT NULL,
  `Duration` INT NOT NULL DEFAULT 0,
  `AdditionalMonths` INT NOT NULL DEFAULT 0,
  `WorkingMethod` INT NOT NULL DEFAULT 0,
  `AllowVariableInstallments` TINYINT NOT NULL DEFAULT 0,
  `DiscountType` INT NOT NULL DEFAULT 0,
  `NoOfInstallments` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `DiscountPer` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `InterestPer` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `ItemTypeCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `MinInstallmentAmount` INT NOT NULL DEFAULT 0,
  `MultipleOf` INT NOT NULL DEFAULT 0,
  `AddLateDaysToMaturity` TINYINT NOT NULL DEFAULT 0,
  `IfNotReceivedBefore` INT NOT NULL DEFAULT 0,
  `DayOfMonth` INT NOT NULL DEFAULT 0,
  `ExtendMaturityBy` INT NOT NULL DEFAULT 0,
  `GraceDays` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `accountCode` INT DEFAULT 0,
  `discountAccountCode` INT DEFAULT 0,
  `RestrictInterestBenefitFactor` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `KycRequired` TINYINT(1) NOT NULL DEFAULT 0,
  `BankAccountDetailsRequired` TINYINT(1) NOT NULL DEFAULT 0,
  `NoOfIntallementsAllowedWithoutKyc` INT NOT NULL DEFAULT 0,
  `ShortName` VARCHAR(255) DEFAULT NULL,
  `TakeGstInclusiveRate` TINYINT(1) NOT NULL DEFAULT 0,
  `GstPercentage` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `GiftVoucherType` INT DEFAULT 0,
  `AllowInstallmentEntryAfterMaturity` TINYINT DEFAULT 0,
  `AutoGenerateRedem` TINYINT DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_saving_scheme_1` (`TenantCode`, `CompCode`, `Name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SavingSchemeImportSettings
CREATE TABLE IF NOT EXISTS `saving_scheme_import_settings` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `OwnCode` INT NOT NULL,
  `SchemeCode` INT NOT NULL DEFAULT 0,
  `Series` VARCHAR(10) NOT NULL,
  `OrderDocMasterCode` INT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `InstDocMasterCode` INT NOT NULL DEFAULT 0,
  `BankCode` INT NOT NULL DEFAULT 0,
  `YesBankCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SavingSchemeLedger
CREATE TABLE IF NOT EXISTS `saving_scheme_ledger` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `SchemeMainOwnCode` BIGINT DEFAULT NULL,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ApplicationCode` INT NOT NULL DEFAULT 0,
  `InstallationCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE NOT NULL,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(10) NOT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `OrderNo` VARCHAR(20) NOT NULL,
  `ItemType` INT NOT NULL DEFAULT 0,
  `TransactionType` TINYINT NOT NULL DEFAULT 0,
  `Metal` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `Advance` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `MetalBooked` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `OtherCharges` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `LateDays` INT NOT NULL DEFAULT 0,
  `Month` INT NOT NULL DEFAULT 0,
  `Year` INT NOT NULL DEFAULT 0,
  `Cancelflag` TINYINT(1) NOT NULL DEFAULT 0,
  `Returned` TINYINT(1) NOT NULL DEFAULT 0,
  `Rate` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Purity` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `ReturnedEntryOwnCode` BIGINT NOT NULL DEFAULT 0,
  `InstallmentAmount` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `IsOrderComplete` TINYINT(1) NOT NULL DEFAULT 0,
  `PaidByCash` TINYINT(1) NOT NULL DEFAULT 0,
  `IsOrderCancelled` TINYINT(1) NOT NULL DEFAULT 0,
  `VoucherTypeCode` INT NOT NULL DEFAULT 0,
  `tax` DECIMAL(18,3) DEFAULT NULL,
  `TaxOnAdvance` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `BenefitValue` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `BlockRestore` TINYINT(1) DEFAULT 0,
  `installmentNo` INT DEFAULT 0,
  `CashAmount` DECIMAL(18,3) DEFAULT NULL,
  `salesMan` INT DEFAULT 0,
  `paymentMode` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`),
  UNIQUE KEY `uk_saving_scheme_ledger_1` (`SchemeMainOwnCode`, `OwnCode`),
  UNIQUE KEY `uk_saving_scheme_ledger_2` (`TenantCode`, `CompCode`, `DocumentDate`, `ItemType`, `OwnCode`),
  KEY `ix_VoucherOwnCode` (`VoucherOwnCode`),
  KEY `ix_SchemeMainOwnCode` (`SchemeMainOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SavingSchemeMain
CREATE TABLE IF NOT EXISTS `saving_scheme_main` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ApplicationCode` INT NOT NULL DEFAULT 0,
  `InstallationCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE NOT NULL,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(10) NOT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `SchemeCode` INT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `PersonCode` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `ClosingVoucherNo` VARCHAR(20) DEFAULT NULL,
  `BonusQty` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `SchemeType` TINYINT NOT NULL DEFAULT 0,
  `CurrentStatus` TINYINT NOT NULL DEFAULT 0,
  `ClosingMethod` TINYINT NOT NULL DEFAULT 0,
  `BonusType` TINYINT NOT NULL DEFAULT 0,
  `MaturityDate` DATE DEFAULT NULL,
  `EffectiveMaturitydate` DATE DEFAULT NULL,
  `pinNo` VARCHAR(12) DEFAULT NULL,
  `BankDetailsCode` INT DEFAULT 0,
  `NomineeCode` INT DEFAULT 0,
  `PassbookNo` VARCHAR(20) DEFAULT NULL,
  `TdsAmount` DECIMAL(18,3) DEFAULT NULL,
  `GiftVoucherRefNo` VARCHAR(20) DEFAULT NULL,
  `TmpOrderCode` INT DEFAULT 0 COMMENT 'not mapped; read by native SQL in KycConversionScmServiceImpl',
  PRIMARY KEY (`OwnCode`),
  KEY `ix_VoucherOwnCode` (`VoucherOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SavingSchemePdc
CREATE TABLE IF NOT EXISTS `saving_scheme_pdc` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `LineItemNo` INT NOT NULL DEFAULT 0,
  `SchemeMainOwnCode` BIGINT NOT NULL DEFAULT 0,
  `ChequeNo` BIGINT NOT NULL DEFAULT 0,
  `ChequeDate` DATE NOT NULL,
  `PartyBankCode` INT NOT NULL DEFAULT 0,
  `PartyBankName` VARCHAR(35) NOT NULL,
  `PartyBankBranchCode` INT NOT NULL DEFAULT 0,
  `PartyBankBranchName` VARCHAR(35) NOT NULL,
  `Amount` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Generated` TINYINT(1) NOT NULL DEFAULT 0,
  `Cancelflag` TINYINT(1) NOT NULL DEFAULT 0,
  `Returned` TINYINT(1) NOT NULL DEFAULT 0,
  `FinalDocOwnCode` BIGINT NOT NULL DEFAULT 0,
  `FinalDocDate` DATE DEFAULT NULL,
  `FinalDocNo` VARCHAR(255) NOT NULL,
  `ReconciliationDate` DATE DEFAULT NULL,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `PdcRefDocOwnCode` BIGINT NOT NULL DEFAULT 0,
  `Cancelled` TINYINT(1) NOT NULL DEFAULT 0,
  `LogCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SavingSchemeReportRecords
CREATE TABLE IF NOT EXISTS `saving_scheme_report_records` (
  `UniqueId` BIGINT NOT NULL,
  `orderOwnCode` BIGINT NOT NULL,
  `OrderNo` VARCHAR(22) NOT NULL,
  `JoiningDate` VARCHAR(255) DEFAULT NULL,
  `CustomerName` VARCHAR(45) DEFAULT NULL,
  `PhoneNo` VARCHAR(25) DEFAULT NULL,
  `InstAmount` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `TotalAdvance` DECIMAL(33,3) DEFAULT NULL,
  `LastInstDate` VARCHAR(10) DEFAULT NULL,
  `OriginalMaturityDate` VARCHAR(255) DEFAULT NULL,
  `EffectiveMaturityDate` VARCHAR(255) DEFAULT NULL,
  `SchemeName` VARCHAR(45) DEFAULT NULL,
  `SchemeDuration` INT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `Metal` DECIMAL(33,3) DEFAULT NULL,
  `NoOfInst` BIGINT NOT NULL DEFAULT 0,
  `LateDays` BIGINT DEFAULT 0,
  `SchemeType` TINYINT NOT NULL DEFAULT 0,
  `AvgRate` DECIMAL(38,3) DEFAULT NULL,
  `BillNo` VARCHAR(22) DEFAULT NULL,
  `BillDate` VARCHAR(10) DEFAULT NULL,
  `Interest` BIGINT DEFAULT 0,
  `MobileNo` VARCHAR(255) DEFAULT NULL,
  `CustomerCode` INT DEFAULT 0,
  `ItemType` INT DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `InstDate` DATE DEFAULT NULL,
  `MaturityDate` DATE DEFAULT NULL,
  `EffMaturityDate` DATE DEFAULT NULL,
  `TotalReturned` DECIMAL(18,3) DEFAULT NULL,
  `BillAmount` DECIMAL(18,3) DEFAULT NULL,
  `CurrentStatus` TINYINT DEFAULT 0,
  `BranchName` VARCHAR(255) DEFAULT NULL,
  `BranchCode` INT DEFAULT 0,
  PRIMARY KEY (`UniqueId`, `orderOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScheduleFulfilmentDetails
CREATE TABLE IF NOT EXISTS `schedule_fulfilment_details` (
  `ScheduleOwnCode` BIGINT NOT NULL,
  `AdjTrackingOwnCode` BIGINT NOT NULL,
  `Qty` INT NOT NULL DEFAULT 0,
  `Cancelflag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`ScheduleOwnCode`, `AdjTrackingOwnCode`),
  KEY `ix_AdjTrackingOwnCode` (`AdjTrackingOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SchemeBenefitValue
CREATE TABLE IF NOT EXISTS `scheme_benefit_value` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterType` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `OtherMasterParentCode` INT DEFAULT NULL,
  `OtherMasterParentMasterType` INT DEFAULT NULL,
  `CancelFlag` TINYINT(1) DEFAULT 0,
  `UserCode` INT DEFAULT NULL,
  `MonthNo` INT NOT NULL DEFAULT 0,
  `BenefitValue` DECIMAL(11,3) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterType`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SchemeTypeChangeLog
CREATE TABLE IF NOT EXISTS `scheme_Type_change_log` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE DEFAULT NULL,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(45) DEFAULT NULL,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `OldSchemeCode` INT NOT NULL DEFAULT 0,
  `NewSchemeCode` INT NOT NULL DEFAULT 0,
  `NewMaturityDate` DATE DEFAULT NULL,
  `OldDuration` INT NOT NULL DEFAULT 0,
  `NewDuration` INT NOT NULL DEFAULT 0,
  `DocumentOwnCode` BIGINT DEFAULT 0,
  `OrderReferenceCode` BIGINT DEFAULT 0,
  `OldMaturityDate` DATE DEFAULT NULL,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmAttributePicklist
CREATE TABLE IF NOT EXISTS `scm_attribute_picklist` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `AttributeCode` INT NOT NULL DEFAULT 0,
  `Name` VARCHAR(45) NOT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_scm_attribute_picklist_1` (`TenantCode`, `CompCode`, `AttributeCode`, `Name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmAttributeSet
CREATE TABLE IF NOT EXISTS `scm_attribute_set` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(50) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemAttributeDefinition
CREATE TABLE IF NOT EXISTS `scm_item_attribute_definition` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `Option1` TINYINT(1) NOT NULL,
  `MasterCode` INT NOT NULL,
  `AttributeCode` INT NOT NULL,
  `AttributeValue` VARCHAR(100) DEFAULT NULL,
  `AttributeLookupCode` INT DEFAULT NULL,
  `AttributeToValue` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `Option1`, `MasterCode`, `AttributeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemAttributes
CREATE TABLE IF NOT EXISTS `scm_item_attributes` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `SetCode` INT DEFAULT NULL,
  `Name` VARCHAR(50) DEFAULT NULL,
  `DataType` INT NOT NULL DEFAULT 0,
  `EntryMode` INT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `Picture` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_scm_item_attributes_1` (`TenantCode`, `CompCode`, `Name`),
  KEY `ix_SetCode_TenantCode_CompCode` (`SetCode`, `TenantCode`, `CompCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemClubbings
CREATE TABLE IF NOT EXISTS `scm_item_clubbings` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `ScmItemCode` INT DEFAULT NULL,
  `ItemCode` INT DEFAULT NULL,
  `CategoryCode` INT DEFAULT NULL,
  `PackingQty` INT DEFAULT NULL,
  `UnitQty` DECIMAL(11,3) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_scm_item_clubbings_1` (`TenantCode`, `CompCode`, `ScmItemCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemMaster
CREATE TABLE IF NOT EXISTS `scm_item_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) DEFAULT NULL,
  `No` VARCHAR(15) DEFAULT NULL,
  `Description` VARCHAR(255) DEFAULT NULL,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(7,3) NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `AllowDiffPurity` TINYINT(1) NOT NULL DEFAULT 0,
  `QtyInUnitRangeCode` INT DEFAULT NULL,
  `QtyInUnitGross_Lower` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `QtyInUnitGross_Upper` DECIMAL(11,3) NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `ImageName` VARCHAR(100) NOT NULL,
  `DefaultPackingQty` INT DEFAULT 0,
  `ValueRangeCode` INT DEFAULT 0,
  `FromValue` DECIMAL(11,2) DEFAULT NULL,
  `ToValue` DECIMAL(11,2) DEFAULT NULL,
  `ItemChanged` TINYINT(1) NOT NULL DEFAULT 0,
  `exportForOnline` INT DEFAULT 0,
  `DeliveryDays` INT DEFAULT 0,
  `ExportForEcommerce` TINYINT DEFAULT 0,
  `SetCode` INT DEFAULT NULL COMMENT 'attribute set (scm_attribute_set) of the item; read by ScmItemMaster.scmAttributeSet',
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_scm_item_master_1` (`TenantCode`, `CompCode`, `Name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemMasterDetail
CREATE TABLE IF NOT EXISTS `scm_item_master_detail` (
  `ScmItemCode` INT NOT NULL,
  `ItemCode` INT NOT NULL,
  `CategoryCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  PRIMARY KEY (`ScmItemCode`, `ItemCode`, `CategoryCode`, `TenantCode`, `CompCode`),
  KEY `ix_ScmItemCode_TenantCode_CompCode` (`ScmItemCode`, `TenantCode`, `CompCode`),
  KEY `ix_TenantCode_CompCode_ItemCode` (`TenantCode`, `CompCode`, `ItemCode`),
  KEY `ix_TenantCode_CompCode_CategoryCode` (`TenantCode`, `CompCode`, `CategoryCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemOrderLevels
CREATE TABLE IF NOT EXISTS `scm_item_order_levels` (
  `OwnCode` INT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ScmItemCode` INT NOT NULL DEFAULT 0,
  `BranchCode` INT NOT NULL DEFAULT 0,
  `SeasonCode` INT NOT NULL DEFAULT 0,
  `ReorderLevel` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `MinStockLevel` DECIMAL(10,3) NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  UNIQUE KEY `uk_scm_item_order_levels_1` (`TenantCode`, `CompCode`, `ScmItemCode`, `BranchCode`, `SeasonCode`),
  KEY `ix_TenantCode_CompCode_ScmItemCode` (`TenantCode`, `CompCode`, `ScmItemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ScmItemSuppliers
CREATE TABLE IF NOT EXISTS `scm_item_suppliers` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `SupplierCode` INT NOT NULL,
  `MasterCode` INT NOT NULL AUTO_INCREMENT COMMENT 'ScmItemCrudServiceImpl saves suppliers with MasterCode 0: numbered here',
  `ScmItemCode` INT DEFAULT NULL,
  `DeliveryDays` INT NOT NULL DEFAULT 0,
  `MinOrderQty` INT NOT NULL DEFAULT 0,
  `SupplierItemCode` VARCHAR(30) DEFAULT NULL,
  `ExpectedPoRate` DECIMAL(15,2) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `SupplierCode`, `MasterCode`),
  KEY `ix_MasterCode` (`MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SubCategoryMaster
CREATE TABLE IF NOT EXISTS `sub_category_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(50) DEFAULT NULL,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `Cancelflag` TINYINT(1) NOT NULL DEFAULT 0,
  `labourType` INT DEFAULT 0,
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`),
  UNIQUE KEY `uk_sub_category_master_1` (`TenantCode`, `CompCode`, `MasterCode`, `CategoryCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SubContractorBatchStock
CREATE TABLE IF NOT EXISTS `subcontractor_batch_stock` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `BatchString` VARCHAR(100) NOT NULL,
  `BatchDescription` VARCHAR(100) NOT NULL,
  `BalQtyPacking` INT NOT NULL DEFAULT 0,
  `BalFreeQtyPacking` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `PrimaryUnitCode` INT NOT NULL DEFAULT 0,
  `BalQtyUnitNet` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Rate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `ItemAmount` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `OrderReferenceCode` BIGINT NOT NULL DEFAULT 0,
  `OrderReferenceItemcode` BIGINT NOT NULL DEFAULT 0,
  `OrderNo` VARCHAR(20) NOT NULL,
  `IsCompletedFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `SubContractorOwnCode` BIGINT NOT NULL DEFAULT 0,
  `SubContractorCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SubcontractorCurrentBalance
CREATE TABLE IF NOT EXISTS `subcontractor_current_balance` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `SubcontractorCode` INT NOT NULL,
  `ItemType` INT NOT NULL,
  `InQtyInUnitGross` DECIMAL(18,3) DEFAULT NULL,
  `InQtyInUnitNet` DECIMAL(18,3) DEFAULT NULL,
  `InQtyInUnitFine` DECIMAL(18,3) DEFAULT NULL,
  `InQtyInPacking` DECIMAL(18,3) DEFAULT NULL,
  `InItemAmount` DECIMAL(18,3) DEFAULT NULL,
  `OutQtyInUnitGross` DECIMAL(18,3) DEFAULT NULL,
  `OutQtyInUnitNet` DECIMAL(18,3) DEFAULT NULL,
  `OutQtyInUnitFine` DECIMAL(18,3) DEFAULT NULL,
  `OutQtyInPacking` DECIMAL(18,3) DEFAULT NULL,
  `OutItemAmount` DECIMAL(18,3) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `SubcontractorCode`, `ItemType`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SubcontractorIssueReceipt
CREATE TABLE IF NOT EXISTS `subcontractor_issue_receipt` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `FinYearCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `DocumentDate` DATE NOT NULL,
  `DocumentOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherTypeCode` INT NOT NULL DEFAULT 0,
  `VoucherMasterCode` INT NOT NULL DEFAULT 0,
  `VoucherOwnCode` BIGINT NOT NULL DEFAULT 0,
  `LineItemNo` INT NOT NULL DEFAULT 0,
  `EntryClubCode` BIGINT NOT NULL DEFAULT 0,
  `EntryClubPosition` TINYINT NOT NULL DEFAULT 0,
  `TransactionType` TINYINT NOT NULL DEFAULT 0,
  `Purpose` TINYINT NOT NULL DEFAULT 0,
  `SubContractorCode` INT NOT NULL DEFAULT 0,
  `RefSubContractorCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `SubCategoryCode` INT NOT NULL DEFAULT 0,
  `LocationCode` INT NOT NULL DEFAULT 0,
  `LabelNo` INT NOT NULL DEFAULT 0,
  `BarCode` VARCHAR(30) NOT NULL,
  `QtyInPacking` INT DEFAULT 0,
  `QtyInUnitGross` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `QtyInUnitNet` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `QtyInUnitFine` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `UnitCode` INT NOT NULL DEFAULT 0,
  `Rate` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(7,3) NOT NULL DEFAULT 0,
  `ClubbedItemAmount` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `ClubbedItemQtyInUnit` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `ClubbedItemQtyInPacking` INT NOT NULL DEFAULT 0,
  `ItemAmount` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `ImpurityLoss` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `WastagePer` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `WastageCalcOn` TINYINT NOT NULL DEFAULT 0,
  `WastageQty` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `WastageAmount` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `LabourRate` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `LabourCalcOn` TINYINT NOT NULL DEFAULT 0,
  `LabourCharges` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `ImpurityLossFine` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `WastageQtyFine` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `OrderNo` VARCHAR(20) NOT NULL,
  `OrderTrackingOwnCode` BIGINT NOT NULL DEFAULT 0,
  `IssueEntryOwnCode` BIGINT NOT NULL DEFAULT 0,
  `BalQtyInPacking` INT NOT NULL DEFAULT 0,
  `BalQtyInUnitGross` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `BalQtyInUnitNet` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `BalQtyInUnitFine` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `Returned` TINYINT(1) NOT NULL DEFAULT 0,
  `cancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `OrderMainReferenceCode` BIGINT NOT NULL DEFAULT 0,
  `OrderItemReferenceCode` BIGINT NOT NULL DEFAULT 0,
  `InventoryMovementOwnCode` BIGINT NOT NULL DEFAULT 0,
  `VoucherNo` INT NOT NULL DEFAULT 0,
  `VoucherSeries` VARCHAR(255) DEFAULT NULL,
  `Alloy` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `description` VARCHAR(255) DEFAULT NULL,
  `GainLossNet` DECIMAL(18,3) DEFAULT NULL,
  `GainLossGRoss` DECIMAL(18,3) DEFAULT NULL,
  `GainLossFine` DECIMAL(18,3) DEFAULT NULL,
  `PaidWastageWt` DECIMAL(18,3) DEFAULT NULL,
  `EstimatedFine` DECIMAL(18,3) DEFAULT NULL,
  `PaidAmount` DECIMAL(18,3) DEFAULT NULL,
  `Tag` VARCHAR(255) DEFAULT NULL,
  `ReferenceBatchOwnCode` BIGINT DEFAULT 0,
  `CertifiedPurity` DECIMAL(18,3) DEFAULT NULL,
  `CertificateNo` VARCHAR(255) DEFAULT NULL,
  `MeltingBranchCode` INT DEFAULT 0,
  `BatchCode` BIGINT DEFAULT 0,
  `otherCharges` DECIMAL(18,3) DEFAULT NULL,
  `DocumentType` INT DEFAULT 0,
  `RecItemAccGroup` INT DEFAULT 0,
  `ReceiptPurity` VARCHAR(255) DEFAULT NULL,
  `TaxableValue` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `LabourRateQuo` DECIMAL(14,3) NOT NULL DEFAULT 0,
  `LabourCalcOnQuo` TINYINT NOT NULL DEFAULT 0,
  `WastageRateQuo` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `WastageCalcOnQuo` TINYINT NOT NULL DEFAULT 0,
  `ImpurityLossFineQuo` DECIMAL(12,3) NOT NULL DEFAULT 0,
  `otherChargesQuo` DECIMAL(18,3) DEFAULT NULL,
  `QuoStatus` TINYINT NOT NULL DEFAULT 0,
  `IsApproved` TINYINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SubContractorIssueReceiptSub
CREATE TABLE IF NOT EXISTS `subcontractor_issue_receipt_sub` (
  `DocumentDate` DATE NOT NULL,
  `IssueRecOwnCode` BIGINT NOT NULL,
  `AttributeCode` INT NOT NULL,
  `FinYearCode` INT NOT NULL,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `AttributeValue` VARCHAR(255) NOT NULL,
  `AttributeLookUpValue` INT NOT NULL DEFAULT 0,
  `AddToBatch` TINYINT(1) NOT NULL DEFAULT 0,
  `EntryClubPosition` INT NOT NULL DEFAULT 0,
  `SeqNo` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`DocumentDate`, `IssueRecOwnCode`, `AttributeCode`, `FinYearCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SubcontractorMaster
CREATE TABLE IF NOT EXISTS `subcontractor_master` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) NOT NULL,
  `Address1` VARCHAR(300) DEFAULT NULL,
  `Address2` VARCHAR(300) DEFAULT NULL,
  `Area` VARCHAR(100) DEFAULT NULL,
  `City` VARCHAR(100) DEFAULT NULL,
  `PhoneNo` VARCHAR(20) DEFAULT NULL,
  `MobileNo` VARCHAR(20) DEFAULT NULL,
  `EmailId` VARCHAR(100) DEFAULT NULL,
  `EntryGroup` INT NOT NULL DEFAULT 0,
  `MaintainBalance` TINYINT(1) NOT NULL DEFAULT 0,
  `ReconcileIssRefOn` INT NOT NULL DEFAULT 0,
  `TakeIssRefWhileRec` TINYINT(1) NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`CompCode`, `TenantCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SupplierQuotation
CREATE TABLE IF NOT EXISTS `supplier_quotation` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `SupplierCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `SubCategoryCode` INT NOT NULL DEFAULT 0,
  `PurityCode` INT NOT NULL DEFAULT 0,
  `ScmItemCode` INT NOT NULL DEFAULT 0,
  `QuotationInstanceCode` INT NOT NULL DEFAULT 0,
  `AttributeCode1` INT NOT NULL DEFAULT 0,
  `AttributeValue1` VARCHAR(50) NOT NULL,
  `AttributeCode2` INT NOT NULL DEFAULT 0,
  `AttributeValue2` VARCHAR(50) NOT NULL,
  `AttributeCode3` INT NOT NULL DEFAULT 0,
  `AttributeValue3` VARCHAR(50) NOT NULL,
  `AttributeCode4` INT NOT NULL DEFAULT 0,
  `AttributeValue4` VARCHAR(50) NOT NULL,
  `AttributeCode5` INT NOT NULL DEFAULT 0,
  `AttributeValue5` VARCHAR(50) NOT NULL,
  `LabourRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CalLabourOn` INT NOT NULL DEFAULT 0,
  `MinAddLabourRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `LabourMinAddType` TINYINT NOT NULL DEFAULT 0,
  `WastageRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CalWastageOn` INT NOT NULL DEFAULT 0,
  `MinAddWastageRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `WastageMinAddType` TINYINT NOT NULL DEFAULT 0,
  `ConvertWastageToAmount` TINYINT NOT NULL DEFAULT 0,
  `TutRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CalTutOn` INT NOT NULL DEFAULT 0,
  `TutRateType` INT NOT NULL DEFAULT 0,
  `Rate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CalRateOn` INT NOT NULL DEFAULT 0,
  `MinAddRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `RateMinAddType` TINYINT NOT NULL DEFAULT 0,
  `OtherChargesRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `CalOtherChargesOn` INT NOT NULL DEFAULT 0,
  `MinAddOtherChargesRate` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `OtherChargesMinAddType` TINYINT NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity SupplierStoneQuotation
CREATE TABLE IF NOT EXISTS `supplier_stone_quotation` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `SupplierCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `Percentage` DOUBLE NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity TestQuartz
CREATE TABLE IF NOT EXISTS `test_quartz` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `MyDateTime` DATETIME DEFAULT NULL,
  `Description` VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity TrackingSchedule
CREATE TABLE IF NOT EXISTS `tracking_schedule` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TrackingOwnCode` BIGINT NOT NULL DEFAULT 0,
  `DeliveryDate` DATE DEFAULT NULL,
  `DeliveryQty` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `DeliveredQty` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `RejectedQty` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `IsComplete` TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_TrackingOwnCode` (`TrackingOwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity ValueRangeMaster
CREATE TABLE IF NOT EXISTS `value_range_master` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `ItemCode` INT NOT NULL,
  `FromValue` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `ToValue` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `ExactValue` DECIMAL(10,3) NOT NULL DEFAULT 0,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0 COMMENT 'not mapped; read by native SQL in EcomSystemScmServiceImpl',
  PRIMARY KEY (`CompCode`, `TenantCode`, `MasterCode`, `ItemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity WeightRange
CREATE TABLE IF NOT EXISTS `weightrange` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `ItemCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `WtFrom` DECIMAL(9,3) DEFAULT NULL,
  `WtTo` DECIMAL(9,3) DEFAULT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  `exactWt` DECIMAL(18,3) DEFAULT NULL,
  PRIMARY KEY (`TenantCode`, `CompCode`, `ItemCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ---------------------------------------------------------------------------------------------------
-- Tables of the SCM database that no entity of com.acme.scm.core.persistence maps, with the columns
-- the services' SQL reads and writes.
-- ---------------------------------------------------------------------------------------------------

-- Report work table of the order-wise pending metal and advance report
-- (CustomerOrderMetalAdvanceReportsImpl: native INSERT IGNORE ... SELECT of getPageResultOrderWisePendingMetalAndAdvancesReport
-- and getSavingSchemePendingMetalAndAdvancesReport; native SELECT of getTableResultOfOrderWisePendingMetalAndAdvance;
-- HQL "from CustomerOrderDetails": entity CustomerOrderDetails, properties compCode, tenantCode, reportID, field1 .. field17).
-- Rows of one run share ReportId. Field1 document date, Field2 order no, Field3 phone, Field4 branch/location,
-- Field5 customer; Field6-9 metal (opening, in, out, closing), Field10-13 advance, Field14-17 fine weight.
CREATE TABLE IF NOT EXISTS `customer_order_details` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `ReportId` BIGINT NOT NULL DEFAULT 0,
  `Field1` DATE DEFAULT NULL,
  `Field2` VARCHAR(50) DEFAULT NULL,
  `Field3` VARCHAR(20) DEFAULT NULL,
  `Field4` VARCHAR(100) DEFAULT NULL,
  `Field5` VARCHAR(100) DEFAULT NULL,
  `Field6` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field7` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field8` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field9` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field10` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field11` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field12` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field13` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field14` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field15` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field16` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field17` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field18` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field19` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field20` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field21` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field22` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field23` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field24` DECIMAL(18,3) NOT NULL DEFAULT 0,
  `Field25` DECIMAL(18,3) NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_CompCode_TenantCode_ReportId` (`CompCode`, `TenantCode`, `ReportId`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Report work table of the tree-wise stock / reorder level report, filled by the procedure
-- branchwise_requisition_report and read by native SQL in TreeWiseStkReorderLevelRptServiceImpl.getDetailsForTreeBrowse
-- (grouped by item, category, variety, attribute). Nangs are piece counts, weights in grams.
CREATE TABLE IF NOT EXISTS `branch_requisition_details` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `ItemCode` INT NOT NULL DEFAULT 0,
  `ItemName` VARCHAR(45) DEFAULT NULL,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `CategoryName` VARCHAR(45) DEFAULT NULL,
  `ScmItemCode` INT NOT NULL DEFAULT 0,
  `Variety` VARCHAR(100) NOT NULL DEFAULT '',
  `Attribute` VARCHAR(100) NOT NULL DEFAULT '',
  `WtFrom` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `IdealNangs` INT NOT NULL DEFAULT 0,
  `IdealWeight` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `ActualNangs` INT NOT NULL DEFAULT 0,
  `ActualWeight` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `PvdiffNags` INT NOT NULL DEFAULT 0,
  `PvdiffWeight` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `DiffNangs` INT NOT NULL DEFAULT 0,
  `DiffWeight` DECIMAL(15,3) NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_CompCode_TenantCode_ItemCode` (`CompCode`, `TenantCode`, `ItemCode`, `CategoryCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity TempPORequistion: work table of the purchase order generation, filled by the procedure po_generation_process
-- (one run per UniqueId) and read by HQL "FROM TempPORequistion" in ScmItemDetailsServiceImpl.getRecordsFromTable
-- (properties compCode, tenantCode, uniqueId, itemName, categoryName, purity, fromWt, toWt, attribute,
-- reorderLevel, invPcsStock, exactWt; reorderLevel - invPcsStock is read as an integer).
CREATE TABLE IF NOT EXISTS `temp_po_requistion` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL DEFAULT 0,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `UniqueId` BIGINT NOT NULL DEFAULT 0,
  `ItemName` VARCHAR(45) DEFAULT NULL,
  `CategoryName` VARCHAR(45) DEFAULT NULL,
  `Purity` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `FromWt` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `ToWt` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `ExactWt` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `Attribute` VARCHAR(100) DEFAULT NULL,
  `ReorderLevel` INT NOT NULL DEFAULT 0,
  `InvPcsStock` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_CompCode_TenantCode_UniqueId` (`CompCode`, `TenantCode`, `UniqueId`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
