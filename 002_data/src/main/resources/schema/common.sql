-- Schema of the common database (JDBC_URL_FOR_COMMON, e.g. acme_common) for MariaDB: the tables of the entities of
-- com.acme.common.core.persistence (users, roles, login sessions, tenant firms, general history, activity log),
-- read from their annotations the same way as scm.sql. Every statement is CREATE TABLE IF NOT EXISTS.
--
-- Load: mariadb -uroot acme_common < 002_data/src/main/resources/schema/common.sql

-- entity ActivityLog
CREATE TABLE IF NOT EXISTS `activity_log` (
  `ActivityLogCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `UserCode` INT NOT NULL DEFAULT 0,
  `ModuleCode` INT NOT NULL DEFAULT 0,
  `ActivityType` INT NOT NULL DEFAULT 0,
  `EntityCode` INT NOT NULL DEFAULT 0,
  `Key1` INT NOT NULL DEFAULT 0,
  `Narration1` TEXT DEFAULT NULL,
  `Narration2` TEXT DEFAULT NULL,
  `ActivityDateTime` DATETIME DEFAULT NULL,
  PRIMARY KEY (`ActivityLogCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity HistGeneralTable
CREATE TABLE IF NOT EXISTS `hist_general_table` (
  `HistoryCode` BIGINT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `CompCode` INT NOT NULL DEFAULT 0,
  `UserCode` INT NOT NULL DEFAULT 0,
  `LoginSessionCode` INT NOT NULL DEFAULT 0,
  `DeviceInfo` VARCHAR(200) DEFAULT NULL,
  `TableName` VARCHAR(100) NOT NULL,
  `RecordId` INT DEFAULT NULL,
  `TableRecord` TEXT DEFAULT NULL,
  `Narration` VARCHAR(500) DEFAULT NULL,
  `OperationDateTime` DATETIME NOT NULL,
  `IsPassed` TINYINT(1) NOT NULL DEFAULT 0,
  `PassedByUserCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`HistoryCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity LoginSession
CREATE TABLE IF NOT EXISTS `login_session` (
  `SessionCode` INT NOT NULL AUTO_INCREMENT,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `DeviceInfo` VARCHAR(200) DEFAULT NULL,
  PRIMARY KEY (`SessionCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity MasterRole
CREATE TABLE IF NOT EXISTS `master_role` (
  `RoleCode` INT NOT NULL,
  `Description` VARCHAR(100) NOT NULL,
  PRIMARY KEY (`RoleCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity MasterUser
CREATE TABLE IF NOT EXISTS `master_user` (
  `UserCode` INT NOT NULL,
  `Login` VARCHAR(50) NOT NULL,
  `HoldersCode` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`UserCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- entity TenantFirms
CREATE TABLE IF NOT EXISTS `tenant_firms` (
  `CompCode` INT NOT NULL,
  `TenantCode` INT NOT NULL DEFAULT 0,
  `FirmName` VARCHAR(100) NOT NULL,
  `AddressLine1` VARCHAR(300) DEFAULT NULL,
  `FromDate` DATE DEFAULT NULL,
  PRIMARY KEY (`CompCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

