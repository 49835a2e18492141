/*
 * Embeddable composite key of ScheduleFulfilmentDetails, built from a schedule own code and an
 * adjusting tracking own code, both long. Equality requires both codes to match, and hashCode
 * mixes them in the same order, which keeps equal keys hashing alike for Hibernate's persistence
 * context and hash-based collections.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ScheduleFulfilmentDetailsId implements Serializable {

	private long scheduleOwnCode;
	private long adjTrackingOwnCode;

	public ScheduleFulfilmentDetailsId() {
	}

	public ScheduleFulfilmentDetailsId(long scheduleOwnCode, long adjTrackingOwnCode) {
		this.scheduleOwnCode = scheduleOwnCode;
		this.adjTrackingOwnCode = adjTrackingOwnCode;
	}

	@Column(name = "ScheduleOwnCode", nullable = false)
	public long getScheduleOwnCode() {
		return this.scheduleOwnCode;
	}

	public void setScheduleOwnCode(long scheduleOwnCode) {
		this.scheduleOwnCode = scheduleOwnCode;
	}

	@Column(name = "AdjTrackingOwnCode", nullable = false)
	public long getAdjTrackingOwnCode() {
		return this.adjTrackingOwnCode;
	}

	public void setAdjTrackingOwnCode(long adjTrackingOwnCode) {
		this.adjTrackingOwnCode = adjTrackingOwnCode;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// The instanceof test also accepts subclasses of this key.
		if (!(other instanceof ScheduleFulfilmentDetailsId))
			return false;
		ScheduleFulfilmentDetailsId castOther = (ScheduleFulfilmentDetailsId) other;

		return (this.getScheduleOwnCode() == castOther.getScheduleOwnCode())
				&& (this.getAdjTrackingOwnCode() == castOther.getAdjTrackingOwnCode());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Worked example: scheduleOwnCode 5 and adjTrackingOwnCode 7 give 37*17+5 = 634, then
		// 37*634+7 = 23465. Each long is cut to its low 32 bits before being mixed in.
		result = 37 * result + (int) this.getScheduleOwnCode();
		result = 37 * result + (int) this.getAdjTrackingOwnCode();
		return result;
	}

}
