-- branchwise_requisition_report: the tree-wise stock / reorder level report, called by
-- TreeWiseStkReorderLevelRptServiceImpl.getDetailsForTreeBrowse, which then groups the rows written here by
-- category, variety and attribute (native SQL on branch_requisition_details).
-- Rewrites the company's rows of branch_requisition_details: one row per SCM item (scm_item_master, not cancelled)
-- whose item (item_master) is in the items p_itemList and the item groups p_groupList (comma separated codes; empty:
-- no limit), with
--   Variety     its weight range ("from-to"; value range for items with ItemRangeType 2), WtFrom its lower end;
--   Attribute   the SCM item's value of the attribute p_attributeCode (the "Approval" attribute; '' without one);
--   IdealNangs  its reorder level (scm_item_order_levels) at branch p_branchCode (every branch when 0) for season
--               p_seasonCode, IdealWeight those pieces at the exact weight of its weight range;
--   ActualNangs / ActualWeight  the pieces and gross weight in stock (inventory_stock of the inventory database
--               p_invDbName) at the locations p_locationList (every location when empty) whose item, category and
--               purity (any purity when the SCM item allows different purities) fit the SCM item and whose weight
--               (value) per piece lies in its range;
--   PvdiffNags / PvdiffWeight  actual minus ideal when above zero (stock over the reorder level), else 0;
--   DiffNangs / DiffWeight     actual minus ideal when below zero (stock short of the reorder level), else 0.
-- Answers the item level of the report (levelNo 0): the rows summed per item, limited like the service limits the
-- other levels by p_print (0 rows with stock or reorder level, 1 over the level, 2 short of it, other: all).
-- p_finYearCode is taken for the caller's call form; the stock stand-in keeps no financial year.
DROP PROCEDURE IF EXISTS branchwise_requisition_report;
DELIMITER //
CREATE PROCEDURE branchwise_requisition_report(IN p_compCode INT, IN p_tenantCode INT, IN p_finYearCode INT,
	IN p_invDbName VARCHAR(64), IN p_branchCode INT, IN p_seasonCode INT, IN p_attributeCode INT, IN p_print INT,
	IN p_itemList TEXT, IN p_groupList TEXT, IN p_locationList TEXT)
BEGIN
	DELETE FROM branch_requisition_details WHERE CompCode = p_compCode AND TenantCode = p_tenantCode;

	SET @br_compCode = p_compCode, @br_tenantCode = p_tenantCode, @br_branchCode = p_branchCode,
		@br_seasonCode = p_seasonCode, @br_attributeCode = p_attributeCode,
		@br_itemList = COALESCE(p_itemList, ''), @br_groupList = COALESCE(p_groupList, ''),
		@br_locationList = COALESCE(p_locationList, '');
	SET @br_sql = CONCAT(
		'INSERT INTO branch_requisition_details (CompCode, TenantCode, ItemCode, ItemName, CategoryCode, CategoryName,',
		' ScmItemCode, Variety, Attribute, WtFrom, IdealNangs, IdealWeight, ActualNangs, ActualWeight)',
		' SELECT x.CompCode, x.TenantCode, x.ItemCode, x.ItemName, x.CategoryCode, x.CategoryName, x.ScmItemCode,',
		' x.Variety, x.Attribute, x.WtFrom, x.IdealNangs, x.IdealNangs * x.ExactWt, x.ActualNangs, x.ActualWeight FROM (',
		' SELECT s.CompCode, s.TenantCode, s.ItemCode, im.Name AS ItemName, s.CategoryCode,',
		' COALESCE(c.Name, ''No Category'') AS CategoryName, s.MasterCode AS ScmItemCode,',
		' CASE WHEN im.ItemRangeType = 2 THEN CONCAT(COALESCE(s.FromValue, 0), ''-'', COALESCE(s.ToValue, 0))',
		'   ELSE CONCAT(s.QtyInUnitGross_Lower, ''-'', s.QtyInUnitGross_Upper) END AS Variety,',
		' COALESCE((SELECT MAX(d.AttributeValue) FROM scm_item_attribute_definition d WHERE d.CompCode = s.CompCode',
		'   AND d.TenantCode = s.TenantCode AND d.MasterCode = s.MasterCode AND d.Option1 = 1 AND d.AttributeCode = ?), '''')',
		'   AS Attribute,',
		' CASE WHEN im.ItemRangeType = 2 THEN COALESCE(s.FromValue, 0) ELSE s.QtyInUnitGross_Lower END AS WtFrom,',
		' COALESCE(w.exactWt, 0) AS ExactWt,',
		' COALESCE((SELECT ROUND(SUM(ol.ReorderLevel)) FROM scm_item_order_levels ol WHERE ol.CompCode = s.CompCode',
		'   AND ol.TenantCode = s.TenantCode AND ol.ScmItemCode = s.MasterCode AND ol.SeasonCode = ?',
		'   AND (? = 0 OR ol.BranchCode = ?)), 0) AS IdealNangs,',
		' COALESCE(st.Pcs, 0) AS ActualNangs, COALESCE(st.GrossWt, 0) AS ActualWeight',
		' FROM scm_item_master s',
		' JOIN item_master im ON im.CompCode = s.CompCode AND im.TenantCode = s.TenantCode AND im.MasterCode = s.ItemCode',
		' LEFT JOIN category_master c ON c.CompCode = s.CompCode AND c.TenantCode = s.TenantCode',
		'   AND c.MasterCode = s.CategoryCode',
		' LEFT JOIN weightrange w ON w.CompCode = s.CompCode AND w.TenantCode = s.TenantCode AND w.ItemCode = s.ItemCode',
		'   AND w.MasterCode = s.QtyInUnitRangeCode',
		' LEFT JOIN (SELECT s2.MasterCode, SUM(i.Pcs) AS Pcs, SUM(i.GrossWt) AS GrossWt FROM scm_item_master s2',
		'   JOIN item_master im2 ON im2.CompCode = s2.CompCode AND im2.TenantCode = s2.TenantCode',
		'   AND im2.MasterCode = s2.ItemCode',
		'   JOIN `', REPLACE(p_invDbName, '`', '``'), '`.inventory_stock i ON i.CompCode = s2.CompCode',
		'   AND i.TenantCode = s2.TenantCode AND i.ItemCode = s2.ItemCode AND i.CategoryCode = s2.CategoryCode',
		'   AND (s2.AllowDiffPurity = 1 OR i.Purity = s2.Purity) AND i.Pcs > 0',
		'   AND (? = '''' OR FIND_IN_SET(i.LocationCode, ?) > 0)',
		'   AND CASE WHEN im2.ItemRangeType = 2',
		'     THEN i.Value / i.Pcs BETWEEN COALESCE(s2.FromValue, 0) AND COALESCE(s2.ToValue, 0)',
		'     ELSE i.GrossWt / i.Pcs BETWEEN s2.QtyInUnitGross_Lower AND s2.QtyInUnitGross_Upper END',
		'   WHERE s2.CompCode = ? AND s2.TenantCode = ? GROUP BY s2.MasterCode) st ON st.MasterCode = s.MasterCode',
		' WHERE s.CompCode = ? AND s.TenantCode = ? AND s.CancelFlag = 0',
		' AND (? = '''' OR FIND_IN_SET(s.ItemCode, ?) > 0) AND (? = '''' OR FIND_IN_SET(im.GroupCode, ?) > 0)) x');
	PREPARE br_stmt FROM @br_sql;
	EXECUTE br_stmt USING @br_attributeCode, @br_seasonCode, @br_branchCode, @br_branchCode,
		@br_locationList, @br_locationList, @br_compCode, @br_tenantCode, @br_compCode, @br_tenantCode,
		@br_itemList, @br_itemList, @br_groupList, @br_groupList;
	DEALLOCATE PREPARE br_stmt;

	UPDATE branch_requisition_details
	SET PvdiffNags = GREATEST(ActualNangs - IdealNangs, 0), DiffNangs = LEAST(ActualNangs - IdealNangs, 0),
		PvdiffWeight = GREATEST(ActualWeight - IdealWeight, 0), DiffWeight = LEAST(ActualWeight - IdealWeight, 0)
	WHERE CompCode = p_compCode AND TenantCode = p_tenantCode;

	SELECT 0 AS levelNo, 0 AS categoryCode, ItemCode AS itemCode, ItemName AS itemName, '' AS categoryName,
		'' AS variety, 0 AS scmItemCode, '' AS attribute,
		SUM(IdealWeight) AS idealWeight, SUM(IdealNangs) AS idealNangs, SUM(ActualNangs) AS actualNangs,
		SUM(ActualWeight) AS actualWeight, SUM(PvdiffNags) AS pvdiffNags, SUM(PvdiffWeight) AS pvdiffWeight,
		SUM(DiffNangs) AS diffNangs, SUM(DiffWeight) AS diffWeight
	FROM branch_requisition_details
	WHERE CompCode = p_compCode AND TenantCode = p_tenantCode
		AND CASE p_print WHEN 1 THEN PvdiffNags > 0 WHEN 2 THEN DiffNangs < 0
			WHEN 0 THEN ActualNangs > 0 OR IdealNangs > 0 OR ActualWeight > 0 OR IdealWeight > 0 ELSE 1 END
	GROUP BY ItemCode, ItemName ORDER BY ItemName;
END //
DELIMITER ;
