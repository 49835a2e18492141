-- po_generation_process: fills temp_po_requistion for one run (p_reportId) of the purchase order generation,
-- called by ScmItemDetailsServiceImpl.getBranchWiseGroupWiseRequisionRecords, which then reads the run's rows
-- (entity TempPORequistion) and keeps those with a reorder level, stock or requirement.
-- One row per SCM item (scm_item_master, not cancelled) of the company whose item (item_master) is in the item
-- groups p_groupList (comma separated codes): item and category names, purity, its weight range (or value range
-- for items with ItemRangeType 2) and the exact weight (value) of that range, its size attribute, its reorder level
-- at branch p_branchCode for season p_seasonCode (scm_item_order_levels), and the pieces in stock at the locations
-- p_locationList (comma separated codes) in the inventory database p_invDbName whose item, category and purity
-- (any purity when the SCM item allows different purities) fit the SCM item and whose weight (value) per piece lies
-- in its range. Answers one row (uniqueId, records) when rows were written, no row otherwise.
DROP PROCEDURE IF EXISTS po_generation_process;
DELIMITER //
CREATE PROCEDURE po_generation_process(IN p_compCode INT, IN p_tenantCode INT, IN p_invDbName VARCHAR(64),
	IN p_locationList TEXT, IN p_groupList TEXT, IN p_seasonCode INT, IN p_branchCode INT, IN p_reportId BIGINT)
BEGIN
	DELETE FROM temp_po_requistion WHERE CompCode = p_compCode AND TenantCode = p_tenantCode AND UniqueId = p_reportId;

	SET @po_reportId = p_reportId, @po_locationList = COALESCE(p_locationList, ''), @po_branchCode = p_branchCode,
		@po_seasonCode = p_seasonCode, @po_compCode = p_compCode, @po_tenantCode = p_tenantCode,
		@po_groupList = COALESCE(p_groupList, '');
	SET @po_sql = CONCAT(
		'INSERT INTO temp_po_requistion (CompCode, TenantCode, UniqueId, ItemName, CategoryName, Purity, FromWt, ToWt,',
		' ExactWt, Attribute, ReorderLevel, InvPcsStock)',
		' SELECT s.CompCode, s.TenantCode, ?, im.Name, COALESCE(c.Name, ''No Category''), s.Purity,',
		' CASE WHEN im.ItemRangeType = 2 THEN COALESCE(s.FromValue, 0) ELSE s.QtyInUnitGross_Lower END,',
		' CASE WHEN im.ItemRangeType = 2 THEN COALESCE(s.ToValue, 0) ELSE s.QtyInUnitGross_Upper END,',
		' CASE WHEN im.ItemRangeType = 2 THEN COALESCE(v.ExactValue, 0) ELSE COALESCE(w.exactWt, 0) END,',
		' COALESCE((SELECT LEFT(TRIM(GROUP_CONCAT(CONCAT(d.AttributeValue, ''-'', COALESCE(d.AttributeToValue, '''')))), 100)',
		'   FROM scm_item_attribute_definition d JOIN attribute_master a ON a.CompCode = d.CompCode',
		'   AND a.TenantCode = d.TenantCode AND a.MasterCode = d.AttributeCode AND a.Name = ''size''',
		'   WHERE d.CompCode = s.CompCode AND d.TenantCode = s.TenantCode AND d.MasterCode = s.MasterCode',
		'   AND d.Option1 = 1 AND (d.AttributeValue > 0 OR d.AttributeToValue > 0)), ''''),',
		' ROUND(COALESCE(ol.ReorderLevel, 0)),',
		' COALESCE((SELECT SUM(st.Pcs) FROM `', REPLACE(p_invDbName, '`', '``'), '`.inventory_stock st',
		'   WHERE st.CompCode = s.CompCode AND st.TenantCode = s.TenantCode AND st.ItemCode = s.ItemCode',
		'   AND st.CategoryCode = s.CategoryCode AND (s.AllowDiffPurity = 1 OR st.Purity = s.Purity)',
		'   AND st.Pcs > 0 AND FIND_IN_SET(st.LocationCode, ?) > 0',
		'   AND CASE WHEN im.ItemRangeType = 2',
		'     THEN st.Value / st.Pcs BETWEEN COALESCE(s.FromValue, 0) AND COALESCE(s.ToValue, 0)',
		'     ELSE st.GrossWt / st.Pcs BETWEEN s.QtyInUnitGross_Lower AND s.QtyInUnitGross_Upper END), 0)',
		' FROM scm_item_master s',
		' JOIN item_master im ON im.CompCode = s.CompCode AND im.TenantCode = s.TenantCode AND im.MasterCode = s.ItemCode',
		' LEFT JOIN category_master c ON c.CompCode = s.CompCode AND c.TenantCode = s.TenantCode',
		'   AND c.MasterCode = s.CategoryCode',
		' LEFT JOIN weightrange w ON w.CompCode = s.CompCode AND w.TenantCode = s.TenantCode AND w.ItemCode = s.ItemCode',
		'   AND w.MasterCode = s.QtyInUnitRangeCode',
		' LEFT JOIN value_range_master v ON v.CompCode = s.CompCode AND v.TenantCode = s.TenantCode',
		'   AND v.ItemCode = s.ItemCode AND v.MasterCode = s.ValueRangeCode',
		' LEFT JOIN scm_item_order_levels ol ON ol.CompCode = s.CompCode AND ol.TenantCode = s.TenantCode',
		'   AND ol.ScmItemCode = s.MasterCode AND ol.BranchCode = ? AND ol.SeasonCode = ?',
		' WHERE s.CompCode = ? AND s.TenantCode = ? AND s.CancelFlag = 0 AND FIND_IN_SET(im.GroupCode, ?) > 0');
	PREPARE po_stmt FROM @po_sql;
	EXECUTE po_stmt USING @po_reportId, @po_locationList, @po_branchCode, @po_seasonCode, @po_compCode, @po_tenantCode,
		@po_groupList;
	DEALLOCATE PREPARE po_stmt;

	SELECT p_reportId AS uniqueId, COUNT(*) AS records FROM temp_po_requistion
	WHERE CompCode = p_compCode AND TenantCode = p_tenantCode AND UniqueId = p_reportId HAVING COUNT(*) > 0;
END //
DELIMITER ;
