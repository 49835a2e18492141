-- STAND-IN SCHEMA -- not part of this product's SCM schema.
-- These are tables of the ERP's inventory module database (the database named at the end of
-- JDBC_URL_FOR_INVENTORY, here acme_inventory). That module is not in this repository; SCM stored procedures read
-- its stock across databases (`<inventory db>`.table, the database name passed in by the caller). This file is a
-- plain stand-in with only the columns the SCM code uses, so that those procedures can run against a local MariaDB.
-- Load it into the inventory database: mariadb -uroot acme_inventory < stubs/schema/acme_inventory.sql

-- Stock in hand, one row per label (tag) or lot at a location. Used by the procedure po_generation_process
-- (called by ScmItemDetailsServiceImpl.getBranchWiseGroupWiseRequisionRecords): it counts the pieces (Pcs) at the
-- branch's locations whose item, category and purity fit an SCM item and whose weight (GrossWt / Pcs), or value
-- (Value / Pcs) for value-range items, lies in the SCM item's range.
CREATE TABLE IF NOT EXISTS `inventory_stock` (
  `OwnCode` BIGINT NOT NULL AUTO_INCREMENT,
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL,
  `LocationCode` INT NOT NULL,
  `ItemCode` INT NOT NULL,
  `CategoryCode` INT NOT NULL DEFAULT 0,
  `Purity` DECIMAL(8,3) NOT NULL DEFAULT 0,
  `Pcs` INT NOT NULL DEFAULT 0,
  `GrossWt` DECIMAL(15,3) NOT NULL DEFAULT 0,
  `Value` DECIMAL(15,2) NOT NULL DEFAULT 0,
  PRIMARY KEY (`OwnCode`),
  KEY `ix_CompCode_TenantCode_ItemCode` (`CompCode`, `TenantCode`, `ItemCode`, `LocationCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
