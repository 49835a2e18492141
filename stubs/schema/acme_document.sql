-- STAND-IN SCHEMA -- not part of this product's SCM schema.
-- These are tables of the ERP's document module database (the database named at the end of
-- JDBC_URL_FOR_DOCUMENT, here acme_document). That module is not in this repository; the SCM code reads and
-- writes these tables across databases (`<document db>.table`). This file is a plain stand-in with only the
-- columns the SCM code uses, so that the SCM queries can run against a local MariaDB. Load it into the document
-- database: mariadb -uroot acme_document < stubs/schema/acme_document.sql

-- Document header. Used by ScmSavingSchemeTransactionServiceImpl.updateSavingSchemeForMetalBooking
-- (native UPDATE ... JOIN <document db>.document_main c ON a.documentOwnCode = c.ownCode
--  AND c.finYearCode = ? ... WHERE c.documenttemplatecode IN (...)).
CREATE TABLE IF NOT EXISTS `document_main` (
  `OwnCode` BIGINT NOT NULL,
  `FinYearCode` INT NOT NULL DEFAULT 0,
  `DocumentTemplateCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Field values of a document, one row per component (field) of the document. Used by the same UPDATE: it reads
-- componentValue of components 16 (installment amount) and writes those of 17 (metal booked) and 60 (rate).
CREATE TABLE IF NOT EXISTS `document_field` (
  `DocumentOwnCode` BIGINT NOT NULL,
  `FinYearCode` INT NOT NULL DEFAULT 0,
  `ComponentCode` INT NOT NULL,
  `ComponentValue` VARCHAR(255) DEFAULT NULL,
  KEY `ix_DocumentOwnCode_ComponentCode` (`DocumentOwnCode`, `ComponentCode`, `FinYearCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Voucher (document type) masters. Used by com.acme.common.service.VoucherTypeServiceImpl
-- (SELECT a.MasterCode, a.Name FROM `<document db>`.voucher_master a WHERE a.TenantCode = ? AND a.CompCode = ?
--  AND a.MasterCode IN (...)).
CREATE TABLE IF NOT EXISTS `voucher_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) NOT NULL DEFAULT '',
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- KYC documents a customer handed in, one row per document. Used by the SCM procedure complete_kyc_report
-- (002_data/src/main/resources/schema/procedures/complete_kyc_report.sql, called by CompleteKycReportServiceImpl),
-- which joins them to the customer of each saving scheme order.
CREATE TABLE IF NOT EXISTS `customer_kyc_details` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `CustomerCode` INT NOT NULL,
  `KycDocTypeCode` INT NOT NULL,
  `CancelFlag` TINYINT(1) NOT NULL DEFAULT 0,
  KEY `ix_TenantCode_CompCode_CustomerCode` (`TenantCode`, `CompCode`, `CustomerCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- KYC document types (Pan Card, Aadhar Card, Voting Card, Photo, Bank Cancal Cheque, Bank Passbook, Driving
-- Licence ...). Used by the same procedure for the names of a customer's documents.
CREATE TABLE IF NOT EXISTS `kyc_document_master` (
  `TenantCode` INT NOT NULL,
  `CompCode` INT NOT NULL,
  `MasterCode` INT NOT NULL,
  `Name` VARCHAR(100) NOT NULL DEFAULT '',
  PRIMARY KEY (`TenantCode`, `CompCode`, `MasterCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
