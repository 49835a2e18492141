package com.acme.scm.service.reports;

import com.acme.scm.service.ScmServiceTestBase;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Master data the reports read (tenant 1, company 1): branch 1 "Head Branch" with its counter 2, branch 3
 * "Second Branch"; customers 1 and 2; product groups 10 Gold (with 11 Rings) and 20 Silver; items 100 Gold Ring,
 * 200 Silver Chain, 300 Diamond; purity 1 (22K, 91.6%); schemes 5 "Gold Plus" (advance scheme of gold) and 6 "Metal Save" (metal scheme of silver), 11 installments, due on
 * the joining day of the month.
 */
public abstract class ReportsTestBase extends ScmServiceTestBase {

	/**
	 * Whole tables are emptied, not just tenant 1's rows, so both report tests start from the same
	 * masters. Purity 91.6 is what turns gross weight into the fine weights the tests expect.
	 */
	protected static void masters() {
		sql("delete from location_master", "delete from customer", "delete from item_classificationgroup",
				"delete from item_master", "delete from purity_master", "delete from saving_scheme",
				"insert into location_master (TenantCode,CompCode,MasterCode,Name,ShortName,ParentCode,BranchCode) values"
						+ " (1,1,1,'Head Branch','HB',0,1),(1,1,2,'Counter A','CA',1,1),(1,1,3,'Second Branch','SB',0,3)",
				"insert into customer (TenantCode,CompCode,MasterCode,Name,PhoneNo,MobileNo,Address1,PanNo) values"
						+ " (1,1,1,'Asha Rao','0','9800000001','MG Road','0'),(1,1,2,'Bala Iyer','2233445566','9800000002','Hill St','ABCDE1234F')",
				"insert into item_classificationgroup (TenantCode,CompCode,MasterCode,Name,ParentCode,MainParent,ItemType) values"
						+ " (1,1,10,'Gold',0,10,1),(1,1,11,'Rings',10,10,1),(1,1,20,'Silver',0,20,2)",
				"insert into item_master (TenantCode,CompCode,MasterCode,Name,EntryCode,GroupCode,GroupName,ItemSubTypeCode,"
						+ "ItemSubTypeName,PrimaryPacking,UnitOfMeasurement,AccGroupName,MfgName) values"
						+ " (1,1,100,'Gold Ring','GR',11,'Rings',1,'Gold','PCS','GM','',''),"
						+ " (1,1,200,'Silver Chain','SC',20,'Silver',2,'Silver','PCS','GM','',''),"
						+ " (1,1,300,'Diamond','DI',11,'Rings',5,'Diamond','PCS','CT','','')",
				"insert into purity_master (TenantCode,CompCode,MasterCode,Description,Purity,PurityinPercentage) values"
						+ " (1,1,1,'22K',22,91.6)",
				"insert into saving_scheme (TenantCode,CompCode,MasterCode,Name,Duration,WorkingMethod,ItemTypeCode,IfNotReceivedBefore) values"
						+ " (1,1,5,'Gold Plus',11,1,1,1),(1,1,6,'Metal Save',11,2,2,1)");
	}

	/**
	 * The value is parsed through toString, so a missing key throws NullPointerException.
	 */
	protected static BigDecimal num(Map<String, Object> row, String key) {
		return new BigDecimal(row.get(key).toString());
	}

	/**
	 * compareTo ignores scale, so 9.16 matches 9.160, which BigDecimal.equals would reject. actual
	 * must print as a plain number.
	 */
	protected static void assertNum(String expected, Object actual) {
		org.junit.Assert.assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual.toString())));
	}
}
