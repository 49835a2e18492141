-- Saving_Scheme_Report_Records(schemeCode, locationCode, asOnDate, compCode, tenantCode, reportID)
--
-- Fills the work table saving_scheme_report_records (entity SavingSchemeReportRecords) with one row per saving
-- scheme order (saving_scheme_main) of the company, as it stands on asOnDate; the rows of this run carry
-- UniqueId = reportID. Called by SavingSchemeReportsServiceImpl.generateSavingSchemeReports, whose reports then
-- read the rows (HQL on SavingSchemeReportRecords, mostly "a.id.uniqueId = :id").
--   schemeCode   scheme master code (saving_scheme.MasterCode); 0 = every scheme
--   locationCode location (with every location below it in location_master); 0 = every location
--   asOnDate     orders joined and ledger entries booked up to this date count
-- The table keeps only the latest run: the rows of earlier runs are removed first (it has no company columns).
-- Columns (as the reports read them):
--   orderOwnCode, OrderNo (series-no), CustomerCode/Name, PhoneNo, MobileNo (customer), SchemeType (the scheme
--   code the reports join to saving_scheme), SchemeName, SchemeDuration, ItemType (saving_scheme.ItemTypeCode),
--   LocationCode (order's location), BranchCode/BranchName (its branch),
--   DocumentDate/JoiningDate (order date, text dd/MM/yyyy), MaturityDate/OriginalMaturityDate,
--   EffMaturityDate/EffectiveMaturityDate (text dd/MM/yyyy),
--   InstAmount (amount of the first installment), NoOfInst (installments received), TotalAdvance (their amount),
--   Metal (metal booked on them), AvgRate (TotalAdvance / Metal), LateDays (late days of the installments),
--   Interest (benefit value earned, rounded), InstDate/LastInstDate (last installment),
--   TotalReturned (amount paid back on cancellation), BillAmount (amount adjusted in the closing bill),
--   BillNo/BillDate (closing entry: bill, redemption or return), CurrentStatus (0 open on asOnDate, else the
--   order's closed status).
-- Installments are ledger entries received (TransactionType 1); the closing entry is the ledger entry given back
-- (TransactionType 2) that completes or cancels the order (IsOrderComplete or IsOrderCancelled).
-- Ends with one row: reportID and the number of records written.
DROP PROCEDURE IF EXISTS Saving_Scheme_Report_Records;
DELIMITER //
CREATE PROCEDURE Saving_Scheme_Report_Records(IN p_schemeCode INT, IN p_locationCode INT, IN p_asOnDate DATE,
		IN p_compCode INT, IN p_tenantCode INT, IN p_reportId BIGINT)
BEGIN
	DELETE FROM saving_scheme_report_records;

	INSERT INTO saving_scheme_report_records (UniqueId, orderOwnCode, OrderNo, JoiningDate, CustomerName, PhoneNo,
			InstAmount, TotalAdvance, LastInstDate, OriginalMaturityDate, EffectiveMaturityDate, SchemeName,
			SchemeDuration, LocationCode, Metal, NoOfInst, LateDays, SchemeType, AvgRate, BillNo, BillDate, Interest,
			MobileNo, CustomerCode, ItemType, DocumentDate, InstDate, MaturityDate, EffMaturityDate, TotalReturned,
			BillAmount, CurrentStatus, BranchName, BranchCode)
	WITH RECURSIVE locations (code) AS (
		SELECT p_locationCode
		UNION
		SELECT l.MasterCode FROM location_master l JOIN locations p ON l.ParentCode = p.code
		WHERE l.CompCode = p_compCode AND l.TenantCode = p_tenantCode AND l.MasterCode <> l.ParentCode
	),
	ledger AS (
		SELECT s.SchemeMainOwnCode AS orderOwnCode,
			SUM(s.TransactionType = 1) AS noOfInst,
			SUM(CASE WHEN s.TransactionType = 1 THEN s.InstallmentAmount ELSE 0 END) AS totalAdvance,
			SUM(CASE WHEN s.TransactionType = 1 THEN s.Metal ELSE 0 END) AS metal,
			SUM(CASE WHEN s.TransactionType = 1 THEN s.LateDays ELSE 0 END) AS lateDays,
			SUM(CASE WHEN s.TransactionType = 1 THEN s.BenefitValue ELSE 0 END) AS benefit,
			MAX(CASE WHEN s.TransactionType = 1 THEN s.DocumentDate END) AS lastInstDate,
			SUM(CASE WHEN s.TransactionType = 2 AND s.IsOrderCancelled = 1 THEN s.InstallmentAmount ELSE 0 END) AS returned,
			SUM(CASE WHEN s.TransactionType = 2 AND s.IsOrderComplete = 1 THEN s.InstallmentAmount ELSE 0 END) AS billAmount
		FROM saving_scheme_ledger s
		WHERE s.CompCode = p_compCode AND s.TenantCode = p_tenantCode AND s.Cancelflag = 0
			AND s.DocumentDate <= p_asOnDate
		GROUP BY s.SchemeMainOwnCode
	)
	SELECT p_reportId, m.OwnCode, CONCAT(m.VoucherSeries, '-', m.VoucherNo), DATE_FORMAT(m.DocumentDate, '%d/%m/%Y'),
		c.Name, c.PhoneNo,
		COALESCE((SELECT f.InstallmentAmount FROM saving_scheme_ledger f
			WHERE f.SchemeMainOwnCode = m.OwnCode AND f.CompCode = m.CompCode AND f.TenantCode = m.TenantCode
				AND f.Cancelflag = 0 AND f.TransactionType = 1
			ORDER BY f.DocumentDate, f.OwnCode LIMIT 1), 0),
		COALESCE(g.totalAdvance, 0), DATE_FORMAT(g.lastInstDate, '%d/%m/%Y'),
		DATE_FORMAT(m.MaturityDate, '%d/%m/%Y'), DATE_FORMAT(m.EffectiveMaturitydate, '%d/%m/%Y'), sc.Name,
		COALESCE(sc.Duration, 0), m.LocationCode, COALESCE(g.metal, 0), COALESCE(g.noOfInst, 0),
		COALESCE(g.lateDays, 0), m.SchemeCode,
		CASE WHEN g.metal > 0 THEN ROUND(g.totalAdvance / g.metal, 3) ELSE 0 END,
		CONCAT(b.VoucherSeries, '-', b.VoucherNo), DATE_FORMAT(b.DocumentDate, '%d/%m/%Y'),
		ROUND(COALESCE(g.benefit, 0)), c.MobileNo, m.PersonCode, COALESCE(sc.ItemTypeCode, 0), m.DocumentDate,
		g.lastInstDate, m.MaturityDate, m.EffectiveMaturitydate, COALESCE(g.returned, 0), COALESCE(g.billAmount, 0),
		CASE WHEN b.OwnCode IS NULL THEN 0 WHEN m.CurrentStatus > 0 THEN m.CurrentStatus ELSE 1 END,
		br.Name, COALESCE(loc.BranchCode, 0)
	FROM saving_scheme_main m
	LEFT JOIN ledger g ON g.orderOwnCode = m.OwnCode
	LEFT JOIN saving_scheme_ledger b ON b.OwnCode = (SELECT e.OwnCode FROM saving_scheme_ledger e
			WHERE e.SchemeMainOwnCode = m.OwnCode AND e.CompCode = m.CompCode AND e.TenantCode = m.TenantCode
				AND e.Cancelflag = 0 AND e.TransactionType = 2 AND (e.IsOrderComplete = 1 OR e.IsOrderCancelled = 1)
				AND e.DocumentDate <= p_asOnDate
			ORDER BY e.DocumentDate DESC, e.OwnCode DESC LIMIT 1)
	LEFT JOIN customer c ON c.CompCode = m.CompCode AND c.TenantCode = m.TenantCode AND c.MasterCode = m.PersonCode
	LEFT JOIN saving_scheme sc ON sc.CompCode = m.CompCode AND sc.TenantCode = m.TenantCode AND sc.MasterCode = m.SchemeCode
	LEFT JOIN location_master loc ON loc.CompCode = m.CompCode AND loc.TenantCode = m.TenantCode
		AND loc.MasterCode = m.LocationCode
	LEFT JOIN location_master br ON br.CompCode = loc.CompCode AND br.TenantCode = loc.TenantCode
		AND br.MasterCode = loc.BranchCode
	WHERE m.CompCode = p_compCode AND m.TenantCode = p_tenantCode AND m.CancelFlag = 0
		AND m.DocumentDate <= p_asOnDate
		AND (p_schemeCode <= 0 OR m.SchemeCode = p_schemeCode)
		AND (p_locationCode <= 0 OR m.LocationCode IN (SELECT code FROM locations));

	SELECT p_reportId AS reportID, COUNT(*) AS records FROM saving_scheme_report_records WHERE UniqueId = p_reportId;
END //
DELIMITER ;
