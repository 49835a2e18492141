/*
 * Checks that the started service stores, reads and removes a row through the SCM repository for
 * the tenant set by the base class, and that the Quartz test job adds one row. Every effect is
 * checked with plain SQL on a separate connection.
 */
package com.acme.scm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.acme.scm.core.persistence.TestQuartz;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.job.TestQuartzScmService;

import java.time.LocalDateTime;

import org.junit.Test;

public class StartAndRepositoryTest extends ScmServiceTestBase {

	@Test
	public void savesReadsAndDeletesAnEntityForTheTenant() {
		SCMDataRepository repository = bean(SCMDataRepository.class);
		// The save runs in its own transaction, which commits before the plain SQL query looks for
		// the row.
		Long ownCode = inTx(() -> {
			TestQuartz row = new TestQuartz();
			row.setDescription("saved by the test");
			row.setMyDateTime(LocalDateTime.of(2026, 12, 1, 10, 0));
			return repository.save(row).getOwnCode();
		});
		assertNotNull(ownCode);
		assertEquals("saved by the test", value("select Description from test_quartz where OwnCode = " + ownCode));

		inTx(() -> {
			TestQuartz read = repository.getById(TestQuartz.class, ownCode);
			assertEquals("saved by the test", read.getDescription());
			repository.delete(read);
			return null;
		});
		assertNull(value("select OwnCode from test_quartz where OwnCode = " + ownCode));
	}

	@Test
	public void quartzJobRecordsARow() {
		// Counting before and after lets the check hold whatever rows earlier runs left.
		long before = number("select count(*) from test_quartz");
		bean(TestQuartzScmService.class).addToDb(false);
		assertEquals(before + 1, number("select count(*) from test_quartz"));
	}
}
