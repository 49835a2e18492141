-- year_end_scm_process(fromYear, endYear, copyOption, finYearCode, appDataName)
--
-- SCM part of the year end (ScmYearEndServiceImpl.scmYearEndProcedure calls it for copyOption 1 or 3): carries the
-- goldsmith balances of the closing financial year into the new one.
--   fromYear, endYear  the closing financial year runs from 1 April fromYear to 31 March endYear (April-March
--                      years, as the reports count them: SavingSchemeReportsServiceImpl year-wise summary)
--   copyOption         1 = year end: carry forward once (nothing is carried when the new year already holds
--                      carried rows); 3 = year end again: the rows carried before into the new year are removed
--                      and carried anew from the balances as they stand now (after corrections in the old year)
--   finYearCode        FinYearCode of the new financial year
--   appDataName        database that holds the new year's SCM tables; empty or NULL = this database (one database
--                      for all years; the tables are created there, like these, when missing)
-- Carried: every goldsmith issue (subcontractor_issue_receipt, TransactionType 2 = issue, not cancelled) of the closing
-- year (the highest FinYearCode below finYearCode: year codes grow year by year) dated up to 31 March endYear that is
-- still pending (BalQtyInPacking, BalQtyInUnitNet, BalQtyInUnitGross or BalQtyInUnitFine above 0); the closing
-- year's own carried rows are among them, so what is pending goes on from year to year. Each becomes a row of the new year: same document, date, goldsmith,
-- item and references, FinYearCode = finYearCode, Tag = 'YEAR END', the pending balances as its quantities and
-- balances; its attribute rows (subcontractor_issue_receipt_sub) go with it. The year-scoped goldsmith reports
-- (SubContractorRegiWithRunningBalServiceImpl, PendingItemsWithGoldsmithServiceImpl: finYearCode = the caller's
-- year) then open the new year with what the goldsmiths still hold; receipts of the new year are taken against
-- the carried rows.
-- Ends with one row: the number of issues carried.
DROP PROCEDURE IF EXISTS year_end_scm_process;
DELIMITER //
CREATE PROCEDURE year_end_scm_process(IN p_fromYear INT, IN p_endYear INT, IN p_copyOption INT,
		IN p_finYearCode INT, IN p_appDataName VARCHAR(64))
BEGIN
	DECLARE v_endDate DATE DEFAULT DATE(CONCAT(p_endYear, '-03-31'));
	DECLARE v_target VARCHAR(70) DEFAULT '';
	DECLARE v_cols TEXT;
	DECLARE v_subCols TEXT;

	IF p_copyOption NOT IN (1, 3) THEN
		SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'year_end_scm_process: copyOption must be 1 or 3';
	END IF;
	IF p_fromYear + 1 <> p_endYear THEN
		SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'year_end_scm_process: endYear must follow fromYear';
	END IF;
	IF COALESCE(p_appDataName, '') <> '' AND p_appDataName <> DATABASE() THEN
		IF NOT EXISTS (SELECT 1 FROM information_schema.SCHEMATA WHERE SCHEMA_NAME = p_appDataName) THEN
			SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'year_end_scm_process: no such database (appDataName)';
		END IF;
		SET v_target = CONCAT('`', REPLACE(p_appDataName, '`', ''), '`.');
		SET @ddl = CONCAT('CREATE TABLE IF NOT EXISTS ', v_target, 'subcontractor_issue_receipt LIKE subcontractor_issue_receipt');
		PREPARE s FROM @ddl; EXECUTE s; DEALLOCATE PREPARE s;
		SET @ddl = CONCAT('CREATE TABLE IF NOT EXISTS ', v_target, 'subcontractor_issue_receipt_sub LIKE subcontractor_issue_receipt_sub');
		PREPARE s FROM @ddl; EXECUTE s; DEALLOCATE PREPARE s;
	END IF;

	-- rows an earlier run carried into the new year
	SET @fin = p_finYearCode;
	SET @carriedBefore = 0;
	SET @q = CONCAT('SELECT COUNT(*) INTO @carriedBefore FROM ', v_target,
		'subcontractor_issue_receipt WHERE FinYearCode = ? AND Tag = ''YEAR END''');
	PREPARE s FROM @q; EXECUTE s USING @fin; DEALLOCATE PREPARE s;

	IF p_copyOption = 3 AND @carriedBefore > 0 THEN
		SET @q = CONCAT('DELETE b FROM ', v_target, 'subcontractor_issue_receipt_sub b JOIN ', v_target,
			'subcontractor_issue_receipt a ON a.OwnCode = b.IssueRecOwnCode AND a.FinYearCode = b.FinYearCode',
			' WHERE a.FinYearCode = ? AND a.Tag = ''YEAR END''');
		PREPARE s FROM @q; EXECUTE s USING @fin; DEALLOCATE PREPARE s;
		SET @q = CONCAT('DELETE FROM ', v_target, 'subcontractor_issue_receipt WHERE FinYearCode = ? AND Tag = ''YEAR END''');
		PREPARE s FROM @q; EXECUTE s USING @fin; DEALLOCATE PREPARE s;
		SET @carriedBefore = 0;
	END IF;

	SET @carried = 0;
	SET @src = (SELECT MAX(FinYearCode) FROM subcontractor_issue_receipt WHERE FinYearCode < p_finYearCode);
	IF @carriedBefore = 0 AND @src IS NOT NULL THEN
		-- every column copied as it is but the key, the year, the tag and the quantities
		SELECT GROUP_CONCAT(CONCAT('`', COLUMN_NAME, '`') ORDER BY ORDINAL_POSITION) INTO v_cols
		FROM information_schema.COLUMNS
		WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = 'subcontractor_issue_receipt'
			AND COLUMN_NAME NOT IN ('OwnCode', 'FinYearCode', 'Tag', 'QtyInPacking', 'QtyInUnitGross', 'QtyInUnitNet',
				'QtyInUnitFine');
		SET @endDate = v_endDate;
		SET @q = CONCAT('INSERT INTO ', v_target, 'subcontractor_issue_receipt (', v_cols,
			', FinYearCode, Tag, QtyInPacking, QtyInUnitGross, QtyInUnitNet, QtyInUnitFine) SELECT ', v_cols,
			', ?, ''YEAR END'', BalQtyInPacking, BalQtyInUnitGross, BalQtyInUnitNet, BalQtyInUnitFine',
			' FROM subcontractor_issue_receipt WHERE FinYearCode = ? AND DocumentDate <= ? AND TransactionType = 2',
			' AND cancelFlag = 0 AND (BalQtyInPacking > 0 OR BalQtyInUnitNet > 0 OR BalQtyInUnitGross > 0',
			' OR BalQtyInUnitFine > 0) ORDER BY DocumentDate, OwnCode');
		PREPARE s FROM @q; EXECUTE s USING @fin, @src, @endDate; SET @carried = ROW_COUNT(); DEALLOCATE PREPARE s;

		-- attribute rows of the carried issues: the new row stands for the old one of the same document line
		SELECT GROUP_CONCAT(CONCAT('b.`', COLUMN_NAME, '`') ORDER BY ORDINAL_POSITION) INTO v_subCols
		FROM information_schema.COLUMNS
		WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = 'subcontractor_issue_receipt_sub'
			AND COLUMN_NAME NOT IN ('IssueRecOwnCode', 'FinYearCode');
		SET @q = CONCAT('INSERT INTO ', v_target, 'subcontractor_issue_receipt_sub (', REPLACE(v_subCols, 'b.', ''),
			', IssueRecOwnCode, FinYearCode) SELECT ', v_subCols, ', n.OwnCode, n.FinYearCode',
			' FROM subcontractor_issue_receipt o JOIN subcontractor_issue_receipt_sub b ON b.IssueRecOwnCode = o.OwnCode',
			' AND b.FinYearCode = o.FinYearCode JOIN ', v_target, 'subcontractor_issue_receipt n',
			' ON n.FinYearCode = ? AND n.Tag = ''YEAR END'' AND n.DocumentOwnCode = o.DocumentOwnCode',
			' AND n.LineItemNo = o.LineItemNo AND n.EntryClubCode = o.EntryClubCode AND n.ItemCode = o.ItemCode',
			' AND n.SubContractorCode = o.SubContractorCode AND n.CompCode = o.CompCode AND n.TenantCode = o.TenantCode',
			' WHERE o.FinYearCode = ? AND o.DocumentDate <= ? AND o.TransactionType = 2 AND o.cancelFlag = 0',
			' AND (o.BalQtyInPacking > 0 OR o.BalQtyInUnitNet > 0 OR o.BalQtyInUnitGross > 0 OR o.BalQtyInUnitFine > 0)');
		PREPARE s FROM @q; EXECUTE s USING @fin, @src, @endDate; DEALLOCATE PREPARE s;
	END IF;

	SELECT p_finYearCode AS finYearCode, @carried AS carriedIssues;
END //
DELIMITER ;
