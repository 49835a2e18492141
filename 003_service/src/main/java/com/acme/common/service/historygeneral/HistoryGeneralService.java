package com.acme.common.service.historygeneral;

import com.acme.common.core.persistence.HistGeneralTable;

/**
 * The general history (audit trail) of the records the users change, kept in the common database.
 */
public interface HistoryGeneralService {

	/**
	 * Records one history entry.
	 *
	 * @param histGeneralTable the entry, filled by the caller (table, record, narration, user, session, time);
	 *                         tenant, company, user and time are filled here when the caller left them unset
	 * @return the saved entry
	 */
	HistGeneralTable addHistGeneralTable(HistGeneralTable histGeneralTable);

}
