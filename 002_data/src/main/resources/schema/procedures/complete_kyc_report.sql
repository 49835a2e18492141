-- complete_kyc_report(tenantCode, compCode, asOnDate, takeCompleteOrder, documentDbName)
--
-- The KYC status of the saving scheme orders (saving_scheme_main) of the company: one row per order joined up to
-- asOnDate that is pending (CurrentStatus 0), or also complete (CurrentStatus 1) when takeCompleteOrder is true;
-- cancelled orders are left out. Called by CompleteKycReportServiceImpl.getCompleteKycreport, which reads:
--   schemeOwnCode  the order's own code
--   orderNo        series-no of the order
--   currentStatus  the order's status (0 pending, 1 complete)
--   branch         name of the order location's branch (location_master row of its BranchCode), else of the location
--   startDate      the order date, endDate its effective maturity date (text dd/MM/yyyy)
--   customerName, mobile  of the order's customer (customer)
--   kycDone        'true' when the customer has handed in at least one KYC document, else 'false'
--   kycDocType     names of those documents, comma separated ('' when none)
-- The KYC documents are kept by the document module, in the database named documentDbName:
-- customer_kyc_details (one row per document a customer handed in) and kyc_document_master (the document types).
DROP PROCEDURE IF EXISTS complete_kyc_report;
DELIMITER //
CREATE PROCEDURE complete_kyc_report(IN p_tenantCode INT, IN p_compCode INT, IN p_asOnDate DATE,
		IN p_takeCompleteOrder BOOLEAN, IN p_documentDb VARCHAR(64))
BEGIN
	SET @kyc_sql = CONCAT(
		'SELECT m.OwnCode AS schemeOwnCode, CONCAT(m.VoucherSeries, ''-'', m.VoucherNo) AS orderNo,',
		' m.CurrentStatus AS currentStatus, COALESCE(br.Name, l.Name, '''') AS branch,',
		' DATE_FORMAT(m.DocumentDate, ''%d/%m/%Y'') AS startDate,',
		' COALESCE(DATE_FORMAT(COALESCE(m.EffectiveMaturitydate, m.MaturityDate), ''%d/%m/%Y''), '''') AS endDate,',
		' COALESCE(c.Name, '''') AS customerName, COALESCE(c.MobileNo, '''') AS mobile,',
		' CASE WHEN COUNT(t.MasterCode) > 0 THEN ''true'' ELSE ''false'' END AS kycDone,',
		' COALESCE(GROUP_CONCAT(DISTINCT t.Name ORDER BY t.Name SEPARATOR '',''), '''') AS kycDocType',
		' FROM saving_scheme_main m',
		' LEFT JOIN customer c ON c.TenantCode = m.TenantCode AND c.CompCode = m.CompCode AND c.MasterCode = m.PersonCode',
		' LEFT JOIN location_master l ON l.TenantCode = m.TenantCode AND l.CompCode = m.CompCode AND l.MasterCode = m.LocationCode',
		' LEFT JOIN location_master br ON br.TenantCode = l.TenantCode AND br.CompCode = l.CompCode AND br.MasterCode = l.BranchCode',
		' LEFT JOIN `', p_documentDb, '`.customer_kyc_details k ON k.TenantCode = m.TenantCode AND k.CompCode = m.CompCode',
		'  AND k.CustomerCode = m.PersonCode AND k.CancelFlag = 0',
		' LEFT JOIN `', p_documentDb, '`.kyc_document_master t ON t.TenantCode = k.TenantCode AND t.CompCode = k.CompCode',
		'  AND t.MasterCode = k.KycDocTypeCode',
		' WHERE m.TenantCode = ? AND m.CompCode = ? AND m.CancelFlag = 0 AND m.DocumentDate <= ?',
		'  AND (m.CurrentStatus = 0 OR (? AND m.CurrentStatus = 1))',
		' GROUP BY m.OwnCode ORDER BY m.DocumentDate, m.OwnCode');
	SET @kyc_tenant = p_tenantCode, @kyc_comp = p_compCode, @kyc_date = p_asOnDate, @kyc_complete = p_takeCompleteOrder;
	PREPARE kyc_stmt FROM @kyc_sql;
	EXECUTE kyc_stmt USING @kyc_tenant, @kyc_comp, @kyc_date, @kyc_complete;
	DEALLOCATE PREPARE kyc_stmt;
END //
DELIMITER ;
