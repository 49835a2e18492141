/*
 * Copies gold deposit order data from service models onto persistence entities the caller has
 * already created, changing them in place rather than returning new objects. One method fills the
 * main order header, one fills a detail line, and one applies a KYC approval update to an existing
 * header. The header and KYC methods write the same KYC flags and remark, so whichever runs last
 * decides those values. Running the header mapper after a KYC update resets the remark to an empty
 * string and the flags to the header model's values.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.service.model.GoldDepositeDetailsModel;
import com.acme.common.service.model.GoldDepositeMainModel;
import com.acme.scm.core.persistence.GoldDepositeDetails;
import com.acme.scm.core.persistence.GoldDepositeMain;
import com.acme.scm.service.model.UpdationKycDetailsModel;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class GoldDepositeOrdersMapper {

	/**
	 * The private constructor keeps the class static-only.
	 */
	private GoldDepositeOrdersMapper() {
		// Do nothing
	}
	
	/**
	 * Sets neither the own code nor the passing fields, which getKycUpdatedFields writes. The
	 * header always starts with currentStatus false and an empty remark, whatever the model holds.
	 */
	public static void scmGoldDepositeMainMappper(GoldDepositeMainModel goldDepositeMainModel,
			GoldDepositeMain goldDepositeMain) {
		
		new ArrayList<GoldDepositeDetailsModel>();
		
		goldDepositeMain.setCompCode(goldDepositeMainModel.getCompCode());
		goldDepositeMain.setTenantCode(goldDepositeMainModel.getTenantCode());
		goldDepositeMain.setDocumentDate(goldDepositeMainModel.getDocumentDate());
		goldDepositeMain.setDocumentOwnCode(goldDepositeMainModel.getDocumentOwnCode());
		goldDepositeMain.setVoucherOwnCode(goldDepositeMainModel.getVoucherOwnCode());
		goldDepositeMain.setVoucherSeries(goldDepositeMainModel.getVoucherSeries());
		goldDepositeMain.setVoucherNo(goldDepositeMainModel.getVoucherNo());
		goldDepositeMain.setCurrentStatus(false);
		goldDepositeMain.setLocationCode(goldDepositeMainModel.getLocationCode());
		goldDepositeMain.setNomineeName(goldDepositeMainModel.getNomineeName());
		goldDepositeMain.setPanNo(goldDepositeMainModel.getPanNo());
		goldDepositeMain.setPersonCode(goldDepositeMainModel.getPersonCode());
		goldDepositeMain.setPinNo(goldDepositeMainModel.getPinNo());
		goldDepositeMain.setRemark("");
		goldDepositeMain.setNarration(goldDepositeMainModel.getNarration());

		// A null reference order number is stored as an empty string, so the entity never carries
		// null in this field after mapping.
		if(goldDepositeMainModel.getRefOrderNo() !=null) {
		goldDepositeMain.setRefOrderNo(goldDepositeMainModel.getRefOrderNo());
		}else {
			goldDepositeMain.setRefOrderNo("");
		}
		goldDepositeMain.setHasAadharCard(goldDepositeMainModel.isHasAadharCard());
		goldDepositeMain.setHasRashanCard(goldDepositeMainModel.isHasRashanCard());
		goldDepositeMain.setHasBankPassBook(goldDepositeMainModel.isHasBankPassBook());
		
		goldDepositeMain.setHasPassport(goldDepositeMainModel.isHasPassport());
		goldDepositeMain.setIsNri(goldDepositeMainModel.isNri());
		goldDepositeMain.setHasDrivingLicence(goldDepositeMainModel.isHasDrivingLicence());
		goldDepositeMain.setOtherKyc(goldDepositeMainModel.getOtherKyc());
		goldDepositeMain.setHasPanCard(goldDepositeMainModel.isHasPanCard());
	}
	
	/**
	 * The cess, interest, surcharge and TDS amounts and the four quantity fields are each wrapped
	 * in a new BigDecimal built from the model's value. Each line starts with cancelFlag false,
	 * and the own code is not set here.
	 */
	public static void  scmGoldDepositeDetailsMapper(GoldDepositeDetailsModel goldDepositeDetailsModel,GoldDepositeDetails goldDepositeDetails) {
		

		goldDepositeDetails.setCancelFlag(false);
		
		goldDepositeDetails.setGoldDepositeOrderOwnCode(goldDepositeDetailsModel.getGoldDepositeOrderOwnCode());
		goldDepositeDetails.setCategoryCode(goldDepositeDetailsModel.getCategoryCode());
		goldDepositeDetails.setCessAmount(new BigDecimal(goldDepositeDetailsModel.getCessAmount()));
		goldDepositeDetails.setCompCode(goldDepositeDetailsModel.getCompCode());
		goldDepositeDetails.setDocumentDate(goldDepositeDetailsModel.getDocumentDate());
		goldDepositeDetails.setDocumentOwnCode(goldDepositeDetailsModel.getDocumentOwnCode());
		goldDepositeDetails.setItemCode(goldDepositeDetailsModel.getItemCode());
		goldDepositeDetails.setLocationCode(goldDepositeDetailsModel.getLocationCode());
		goldDepositeDetails.setPaidInterest(new BigDecimal(goldDepositeDetailsModel.getPaidInterest()));
		goldDepositeDetails.setQtyInPacking(new BigDecimal(goldDepositeDetailsModel.getQtyInPacking()));
		goldDepositeDetails.setQtyInUnitFine(new BigDecimal(goldDepositeDetailsModel.getQtyInUnitFine()));
		goldDepositeDetails.setQtyInUnitGross(new BigDecimal(goldDepositeDetailsModel.getQtyInUnitGross()));
		goldDepositeDetails.setQtyInUnitNet(new BigDecimal(goldDepositeDetailsModel.getQtyInUnitNet()));
		goldDepositeDetails.setSurchargeAmount(new BigDecimal(goldDepositeDetailsModel.getSurchargeAmount()));
		goldDepositeDetails.setTdsAmount(new BigDecimal(goldDepositeDetailsModel.getTdsAmount()));
		goldDepositeDetails.setTenantCode(goldDepositeDetailsModel.getTenantCode());
		goldDepositeDetails.setTransactionType(goldDepositeDetailsModel.getTransactionType());
		goldDepositeDetails.setVoucherNo(goldDepositeDetailsModel.getVoucherNo());
		goldDepositeDetails.setVoucherOwnCode(goldDepositeDetailsModel.getVoucherOwnCode());
		goldDepositeDetails.setVoucherSeries(goldDepositeDetailsModel.getVoucherSeries());
		goldDepositeDetails.setPurity(goldDepositeDetailsModel.getPurity());
		goldDepositeDetails.setPurityCode(goldDepositeDetailsModel.getPurityCode());
		goldDepositeDetails.setInventoryOwnCode(goldDepositeDetailsModel.getInventoryOwnCode());
		
	}
	
	/**
	 * Sets the header's own code from the order own code so the update targets that order, and
	 * records who passed it. passingDateTime is stamped with the current local time from the
	 * system clock and default zone, and the KYC flags and remark are overwritten with the
	 * update's values.
	 */
	public static void getKycUpdatedFields(UpdationKycDetailsModel updationKycDetailsModel,GoldDepositeMain goldDepositeMain) {
		
		goldDepositeMain.setOwnCode(updationKycDetailsModel.getOrderOwnCode());
		goldDepositeMain.setIsPassed(updationKycDetailsModel.isIsPassed());
		goldDepositeMain.setPassedByUsedCode(updationKycDetailsModel.getPassedByUsedCode());
		goldDepositeMain.setPassedByUserName(updationKycDetailsModel.getPassedByUserName());
		goldDepositeMain.setHasAadharCard(updationKycDetailsModel.isHasAadharCard());
		goldDepositeMain.setHasBankPassBook(updationKycDetailsModel.isHasBankPassBook());
		goldDepositeMain.setHasDrivingLicence(updationKycDetailsModel.isHasDrivingLicence());
		goldDepositeMain.setHasPassport(updationKycDetailsModel.isHasPassport());
		goldDepositeMain.setHasRashanCard(updationKycDetailsModel.isHasRashanCard());
		goldDepositeMain.setIsNri(updationKycDetailsModel.isIsNri());
		goldDepositeMain.setRemark(updationKycDetailsModel.getRemark());
		goldDepositeMain.setOtherKyc(updationKycDetailsModel.getOtherKyc());
		goldDepositeMain.setHasPanCard(updationKycDetailsModel.isHasPanCard());
		goldDepositeMain.setPassingDateTime(LocalDateTime.now());
	}
	
}
