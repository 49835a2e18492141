/*
 * Looks up plain customer orders (OrderMain) and saving-scheme orders (SavingSchemeMain) for the
 * current tenant and company and builds the view models a screen needs: customer, item charges,
 * advance and metal totals, the scheme ledger, maturity state and interest. The entry point
 * getOrderDetails runs both searches, rejects combinations that do not fit the requested order
 * type, and hands the matches to getallOrderDetails. That method sends them to single-order
 * builders that fill one model, or to list builders that return a pick list (model type 3). Lookup
 * methods report problems by appending texts to a caller-supplied message list and return a blank
 * or partial model, so callers must check that list. Smaller lookups, three bulk HQL updates run
 * under the SCM transaction manager, and a PDC listing that calls getOrderDetails once per cheque
 * complete the service.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.persistence.MasterRole;
import com.acme.common.core.persistence.MasterUser;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.repository.CommonDataRepository;
import com.acme.common.service.CommonService;
import com.acme.common.service.model.PdcPaymentDetailsModel;
import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.VoucherInventoryViewModel;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.Customer;
import com.acme.scm.core.persistence.CustomerNominee;
import com.acme.scm.core.persistence.LabourChargesType;
import com.acme.scm.core.persistence.LocationMaster;
import com.acme.scm.core.persistence.LocationMasterId;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SavingSchemePdc;
import com.acme.scm.core.persistence.SubcontractorMaster;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.CustomerDetailsViewModel;
import com.acme.scm.service.model.OrderAdvanceAndMetalDetailsModel;
import com.acme.scm.service.model.OrderComponentMainViewModel;
import com.acme.scm.service.model.OrderDataViewModel;
import com.acme.scm.service.model.OrderItemDetailsViewModel;
import com.acme.scm.service.model.OrderMultipleInstanceModel;
import com.acme.scm.service.model.OrderRequestViewModel;
import com.acme.scm.service.model.SavingSchemeInterest;
import com.acme.scm.service.model.SchemeDataViewModel;
import com.acme.scm.service.model.SchemeOrderDetailsModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as a Spring service bean; its only fields are the collaborators set in the
 * constructor, and the methods work on their arguments and on fresh query results.
 */
@Service
public class ScmServiceImpl extends BaseTransactionServiceForSCM implements ScmService {

	/**
	 * Converts bill-date strings to LocalDate and back, and supplies the default date that
	 * validateSchemeOrderDate uses when no bill date is given.
	 */
	private DateUtility dateUtility;
	
	/**
	 * Creates the Criteria and HQL queries and exposes the tenant identity whose tenant and
	 * company codes scope the lookups; it also supplies the user and role that unlockCustOrder
	 * writes.
	 */
	private SCMDataRepository scmDataRepository;

	/**
	 * Supplies scheme master details (SchemeDetailsViewModel) by scheme code to
	 * fillSavingSchemeAllDetails and getOrderByDocumentOwnCode.
	 */
	private ScmDetailsService scmDetailsService;

	private CalculateSchemeInterest calculateSchemeInterest;

	/**
	 * Resolves message keys into the texts added to the message lists; every call in this class
	 * passes null as the second argument.
	 */
	private CustomMessageSource customMessageSource;

	/**
	 * Used for the branch code of a location and for loading MasterUser and MasterRole rows by id
	 * when unlock details are shown.
	 */
	private CommonDataRepository commonRepository;

	/**
	 * Loads the SubcontractorMaster record for order type 4 and the child locations that
	 * getPendingListOfPdcs searches.
	 */
	private ScmMasterService scmMasterService;
	
	/**
	 * Used only by getOrderNoAndSeries to split an order number string into its series and
	 * document number.
	 */
	private CommonService commonService;
	
	
	/**
	 * Spring injects all eight collaborators through this constructor; nothing else in the class
	 * assigns the fields.
	 */
	@Autowired
	public ScmServiceImpl(SCMDataRepository scmDataRepository, ScmDetailsService scmDetailsService,
			CalculateSchemeInterest calculateSchemeInterest, DateUtility dateUtility, CustomMessageSource customMessageSource,
			CommonDataRepository commonRepository, ScmMasterService scmMasterService, CommonService commonService) {
		super();
		this.scmDataRepository = scmDataRepository;
		this.scmDetailsService = scmDetailsService;
		this.calculateSchemeInterest = calculateSchemeInterest;
		this.dateUtility = dateUtility;
		this.customMessageSource = customMessageSource;
		this.commonRepository = commonRepository;
		this.scmMasterService = scmMasterService;
		this.commonService = commonService;
	}


	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getOrderDetails(com.acme.scm.service.model.OrderRequestViewModel, java.util.List)
	 */
	@Override
	public OrderComponentMainViewModel getOrderDetails(OrderRequestViewModel orderRequestViewModel,
			List<String> listOfErrorMessage) {
		// For Plain customer orders master's constant value is 1, for Saving Scheme is greater than 2
		if (orderRequestViewModel.getOrderType() == 0) {
			// The request object itself is changed, so both searches and the caller see type 1
			// from here on.
			orderRequestViewModel.setOrderType(1); // Plain Order
		}
		// Both searches run on every call; whether each one returns rows decides which of the
		// mismatch branches below applies.
		List<SavingSchemeMain> savingSchemeMain = new ArrayList<SavingSchemeMain>();
		OrderComponentMainViewModel orderComponentMainViewModel = new OrderComponentMainViewModel();
		
		List<OrderMain> orderMain = new ArrayList<OrderMain>();
		orderMain = searchPlainOrder(orderRequestViewModel, listOfErrorMessage);
		savingSchemeMain = searchSchemeOrder(orderRequestViewModel, listOfErrorMessage);
		
		// If either search added a message (for example a bad order number), the blank model is
		// returned without any lookups.
		if (listOfErrorMessage.isEmpty()) {
					
			//No order entity found at all
			if (orderMain.isEmpty() && savingSchemeMain.isEmpty()) {
				//Flag 1 suppresses the not-found message
				if (orderRequestViewModel.getFlag() != 1) {
					listOfErrorMessage.add(customMessageSource.getMessage("order_scm_msg1", null));
				}
					// The blank model is returned even when flag 1 suppresses the message, so a
					// caller that sets flag 1 must test the model itself.
					return orderComponentMainViewModel;
			
			//Only plain order derived, but scheme details is selected
			} else if (savingSchemeMain.isEmpty() && orderRequestViewModel.getOrderType() > 2 && orderRequestViewModel.getOrderType() != 6 && !orderMain.isEmpty()) {
					// Order types above 2, other than 6, ask for a scheme. Example: type 3 where
					// only one OrderMain matched lands here and gets order_scm_msg2.
					listOfErrorMessage.add(customMessageSource.getMessage("order_scm_msg2", null));
					return orderComponentMainViewModel;
					
			//Only scheme order derived, but plain order is selected
			} else if (orderMain.isEmpty() && (orderRequestViewModel.getOrderType() == 2 || orderRequestViewModel.getOrderType() == 6) && !savingSchemeMain.isEmpty()) {
					// Types 2 and 6 ask for a plain order. Example: type 6 where only a
					// SavingSchemeMain matched gets order_scm_msg3.
					listOfErrorMessage.add(customMessageSource.getMessage("order_scm_msg3", null));
					return orderComponentMainViewModel;
			
			//Either plain or scheme order derived, but one is not selected
			} else if ((orderMain.isEmpty() && (orderRequestViewModel.getOrderType() == 2 || orderRequestViewModel.getOrderType() == 6)) 
					|| (savingSchemeMain.isEmpty() && orderRequestViewModel.getOrderType() > 2 && orderRequestViewModel.getOrderType() != 6)) {
				listOfErrorMessage.add(customMessageSource.getMessage("order_scm_msg4", null));
				return orderComponentMainViewModel;
			}
			// The item type check runs only when an item type was requested and exactly one plain
			// order matched; with several matches or item type 0 it is skipped.
			if(orderRequestViewModel.getItemType()>0 && orderMain.size()==1)
			{ 
				if(orderMain.get(0).getItemType()!=orderRequestViewModel.getItemType()){
					listOfErrorMessage.add(customMessageSource.getMessage("order_item_type_mismatch", null));
					return orderComponentMainViewModel;
				}
			}
		
			
			// Which builder runs depends on which request field is set; getallOrderDetails
			// documents the order in which they override each other.
			orderComponentMainViewModel = getallOrderDetails(orderRequestViewModel,orderMain,savingSchemeMain,listOfErrorMessage);
		}
		return orderComponentMainViewModel;
	}
	
	
	/**
	 * @purpose This method is used fetch plain order details		
	 */
	private OrderComponentMainViewModel getOrderDetailsViewModel(List<OrderMain> orderMain, List<String> listOfErrorMsgs, OrderRequestViewModel orderRequestViewModel){
		
		// An empty list leaves this blank model as the result and adds no message, unlike
		// getOrderFromSavingScheme.
		OrderComponentMainViewModel orderComponentMainViewModel = new OrderComponentMainViewModel();
		//Multiple Instances of Plain Order for selection
		if (orderMain.size() > 1) {
			// Model type 3 tells the caller to show a pick list; status code 0 and this fixed text
			// go with it.
			orderComponentMainViewModel.setModelType(3);
			orderComponentMainViewModel.setStatusCode(0);
			orderComponentMainViewModel.setStatusMessage("Pending Orders Multiple List");
			// Only pending orders, or all orders when isOrderStatus is 1, are listed, so the pick
			// list can be empty even with several matches.
			List<OrderMultipleInstanceModel> multipleInstanceModel = fillMultipleInstancesOfPlainOrder(orderMain,
					listOfErrorMsgs,orderRequestViewModel);
			orderComponentMainViewModel.setMultipleInstanceModel(multipleInstanceModel);

			//Only single Plain Order for selection
		} else if (orderMain.size() == 1) {
			// The single-order builder may replace the model passed in with a freshly filled one,
			// so its return value must be used.
			orderComponentMainViewModel = getSingleInstancePlainOrder(orderMain, listOfErrorMsgs, orderRequestViewModel,orderComponentMainViewModel);

		}
		return orderComponentMainViewModel;

	}
	

	/**
	 * @purpose This method is used fetch scheme order details
	 * @param listOfErrorMsgs 
	 * @param savingSchemeMain 
	 * @param orderRequestViewModel 
	 */
	private OrderComponentMainViewModel getOrderFromSavingScheme(List<String> listOfErrorMsgs, List<SavingSchemeMain> savingSchemeMain, OrderRequestViewModel orderRequestViewModel) {
		OrderComponentMainViewModel mainOrderViewModel = new OrderComponentMainViewModel();
		List<OrderMultipleInstanceModel> resultList = new ArrayList<OrderMultipleInstanceModel>();

		if (savingSchemeMain.isEmpty()) {
			// An empty scheme list is reported here with order_scm_msg5, which also happens when
			// getOrderAsAllType calls this with plain orders only.
			listOfErrorMsgs.add(customMessageSource.getMessage("order_scm_msg5", null));
		//Multiple Instances of Scheme Order for selection
		}else if (savingSchemeMain.size() > 1) {
			mainOrderViewModel.setModelType(3);
			mainOrderViewModel.setStatusCode(0);
			mainOrderViewModel.setStatusMessage("Pending Orders Multiple List");
			// As with plain orders, fillMultipleInstancesOfSchemeOrder drops non-pending schemes
			// unless isOrderStatus is 1.
			resultList.addAll(fillMultipleInstancesOfSchemeOrder(savingSchemeMain, listOfErrorMsgs, orderRequestViewModel));
			mainOrderViewModel.setMultipleInstanceModel(resultList);

			//Only single Scheme Order for selection
		} else if (savingSchemeMain.size() == 1) {
			// A single scheme is filled, or its status is reported, according to the request rules
			// in getSingleInstanceSchemeOrder.
			mainOrderViewModel = getSingleInstanceSchemeOrder(savingSchemeMain, listOfErrorMsgs,orderRequestViewModel,mainOrderViewModel);

		}
		return mainOrderViewModel;
	}
	
	/**
	 * Turns the non-cancelled OrderMetalAdvance rows of one order into
	 * OrderAdvanceAndMetalDetailsModel rows that getSingleInstance sums.
	 */
	private List<OrderAdvanceAndMetalDetailsModel> getPendingAdvanceMetalDetails(Long orderOwnCode, int skipOwnCode) {
		
		List<OrderAdvanceAndMetalDetailsModel> resultList = new ArrayList<OrderAdvanceAndMetalDetailsModel>();
		List<OrderMetalAdvance> orderMetalAdvance = new ArrayList<>();
		
		Criteria criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("orderMainOwnCode", orderOwnCode))
		.add(Restrictions.eq("cancelFlag",false));
		// Zero disables the exclusion; any other value leaves out rows whose documentOwnCode
		// equals skipOwnCode.
		if(skipOwnCode!=0){
			criteria.add(Restrictions.neOrIsNotNull("documentOwnCode", (long) skipOwnCode));
		}
		
		orderMetalAdvance =criteria.list();
		
		if(!orderMetalAdvance.isEmpty())
		{
			for(OrderMetalAdvance orderMetalAdvance2 : orderMetalAdvance){
						OrderAdvanceAndMetalDetailsModel orderAdvanceAndMetalDetail = new OrderAdvanceAndMetalDetailsModel();
						orderAdvanceAndMetalDetail.setDate(orderMetalAdvance2.getDocumentDate());
						orderAdvanceAndMetalDetail.setPurity(orderMetalAdvance2.getPurity());
						// Voucher text is series, a hyphen, then number; series AD and number 12
						// give AD-12.
						orderAdvanceAndMetalDetail.setVoucherNo(orderMetalAdvance2.getVoucherSeries()+"-"+orderMetalAdvance2.getVoucherNo());
						orderAdvanceAndMetalDetail.setVoucherOwnCode(orderMetalAdvance2.getVoucherOwnCode());
						orderAdvanceAndMetalDetail.setDocumentOwnCode(orderMetalAdvance2.getDocumentOwnCode());
						orderAdvanceAndMetalDetail.setRate(orderMetalAdvance2.getRate());
						// Type 1 rows keep their signs and type 2 rows are negated, so a plain sum
						// over the list nets them. Rows of any other type keep only date, purity,
						// voucher and rate, with the amount fields left unset.
						if(orderMetalAdvance2.getTransactionType()==1)
						{
							orderAdvanceAndMetalDetail.setAdvance(orderMetalAdvance2.getAdvance());
							orderAdvanceAndMetalDetail.setMetal(orderMetalAdvance2.getMetal());
							orderAdvanceAndMetalDetail.setTaxOnAdvance(orderMetalAdvance2.getTaxOnAdvance());
							// inclusive advance value
							orderAdvanceAndMetalDetail.setInclusiveAdvance(
									orderMetalAdvance2.getAdvance().subtract(orderMetalAdvance2.getTaxOnAdvance()));
						}else if(orderMetalAdvance2.getTransactionType()==2) {
							orderAdvanceAndMetalDetail.setAdvance(orderMetalAdvance2.getAdvance().negate());
							orderAdvanceAndMetalDetail.setMetal(orderMetalAdvance2.getMetal().negate());
							orderAdvanceAndMetalDetail.setTaxOnAdvance(orderMetalAdvance2.getTaxOnAdvance().negate());
							// inclusive advance value
							orderAdvanceAndMetalDetail.setInclusiveAdvance(orderMetalAdvance2.getAdvance().subtract(orderMetalAdvance2.getTaxOnAdvance()).negate());
						}
					resultList.add(orderAdvanceAndMetalDetail);		
			}

		}
	
		 return resultList;
	}


	@Override
	public List<SchemeOrderDetailsModel> getSchemeLedger(Long ownCode, int skipOwnCode, byte allowVarInst, int voucherType, boolean printFlag, int isOrderStatus) {
		
		List<SchemeOrderDetailsModel> resultList = new ArrayList<SchemeOrderDetailsModel>();
		
		List<SavingSchemeLedger> savingSchemeLedger = new ArrayList<>();
		
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		 criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("cancelflag",false));
		
		//If print button is clicked send all the values(whether returned or not)
		if(!printFlag) {
			if (isOrderStatus == 0) {
				criteria.add(Restrictions.eq("returned", false));
			}
		}
		
		criteria.add(Restrictions.eq("savingSchemeMainOwnCode", ownCode)).addOrder(Order.asc("documentDate"));
		// Zero disables the exclusion of the current document's rows, as in
		// getPendingAdvanceMetalDetails.
		if(skipOwnCode!=0){
			criteria.add(Restrictions.neOrIsNotNull("documentOwnCode", (long) skipOwnCode));
		}
		
		// && binds tighter than ||, so voucher types 4 and 2 always drop returned rows, while type
		// 3 drops them only when allowVarInst is 1. fillSavingSchemeAllDetails passes voucherType
		// 0 for its first call, so this filter is not added there.
		if(allowVarInst == 1 && voucherType == 3 || voucherType == 4 || voucherType == 2) {
			criteria.add(Restrictions.neOrIsNotNull("returned", true));
		}
		
		savingSchemeLedger =criteria.list();
		
		if(!savingSchemeLedger.isEmpty())
		{
			for(SavingSchemeLedger schemeLedger : savingSchemeLedger){
				
						SchemeOrderDetailsModel  schemeOrderDetailsModel = new SchemeOrderDetailsModel();
						schemeOrderDetailsModel.setTransactionType(schemeLedger.getTransactionType());
						schemeOrderDetailsModel.setOwnCode(schemeLedger.getOwnCode());
						schemeOrderDetailsModel.setMonth(schemeLedger.getMonth());
						schemeOrderDetailsModel.setReturned(schemeLedger.isReturned());
						schemeOrderDetailsModel.setCancelflag(schemeLedger.isCancelflag());
						schemeOrderDetailsModel.setDate(schemeLedger.getDocumentDate());
						schemeOrderDetailsModel.setLateDays(schemeLedger.getLateDays());
						schemeOrderDetailsModel.setMetalBooked(schemeLedger.getMetalBooked());
						schemeOrderDetailsModel.setOtherCharges(schemeLedger.getOtherCharges());
						schemeOrderDetailsModel.setPurity(schemeLedger.getPurity());
						schemeOrderDetailsModel.setRate(schemeLedger.getRate());
						schemeOrderDetailsModel.setVoucherNo(schemeLedger.getVoucherSeries()+"-"+schemeLedger.getVoucherNo());
						schemeOrderDetailsModel.setVoucherOwncode(schemeLedger.getVoucherOwnCode());
						schemeOrderDetailsModel.setDocumentOwnCode(schemeLedger.getDocumentOwnCode());
						schemeOrderDetailsModel.setYear(schemeLedger.getYear());
						schemeOrderDetailsModel.setVoucherTypeCode(schemeLedger.getVoucherTypeCode());
						schemeOrderDetailsModel.setOrderComplete(schemeLedger.isIsOrderComplete());
						schemeOrderDetailsModel.setPaymentMode(schemeLedger.getPaymentMode());
					// A type 2 benefit is negated only when it is present; for other types the
					// stored value, null included, is copied as is.
					if(schemeLedger.getTransactionType()==2){
						if(schemeLedger.getBenefitValue()!=null) {
							schemeOrderDetailsModel.setBenefitValue(schemeLedger.getBenefitValue().multiply(BigDecimal.ONE.negate()));
						}
					}else {
						schemeOrderDetailsModel.setBenefitValue(schemeLedger.getBenefitValue());
					}
					
					//Set benefit point (benefit value * 100 / installment amt)
					if(schemeLedger.getBenefitValue() != null && schemeLedger.getBenefitValue().compareTo(BigDecimal.ZERO)==1 
							&& schemeLedger.getInstallmentAmount().compareTo(BigDecimal.ZERO)==1){
						BigDecimal point=BigDecimal.ZERO;
						point = schemeLedger.getBenefitValue().divide(schemeLedger.getInstallmentAmount(), 2, RoundingMode.HALF_EVEN);
						BigDecimal benefitPoint = point.multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_EVEN);
						schemeOrderDetailsModel.setBenefitPoint(benefitPoint);
					}else{
						schemeOrderDetailsModel.setBenefitPoint(BigDecimal.ZERO);
					}	
							// Instalment amount is copied unsigned for both types;
							// fillSavingSchemeAllDetails subtracts type 2 instalments itself
							// instead of relying on a sign.
							if(schemeLedger.getTransactionType()==1){
								schemeOrderDetailsModel.setAdvance(schemeLedger.getAdvance());
								schemeOrderDetailsModel.setMetal(schemeLedger.getMetal());
								schemeOrderDetailsModel.setInstallmentAmount(schemeLedger.getInstallmentAmount());
								schemeOrderDetailsModel.setTaxOnAdvance(schemeLedger.getTaxOnAdvance());
								// inclusive advance value
									schemeOrderDetailsModel.setInclusiveAdvance(
											schemeLedger.getAdvance().subtract(schemeLedger.getTaxOnAdvance()));
								schemeOrderDetailsModel.setTax(schemeLedger.getTax());
						    }else if(schemeLedger.getTransactionType()==2) {
									schemeOrderDetailsModel.setAdvance(schemeLedger.getAdvance().negate());
									schemeOrderDetailsModel.setMetal(schemeLedger.getMetal().negate());
									schemeOrderDetailsModel.setInstallmentAmount(schemeLedger.getInstallmentAmount());
									schemeOrderDetailsModel.setTaxOnAdvance(schemeLedger.getTaxOnAdvance().negate());
								// inclusive advance value
									schemeOrderDetailsModel.setInclusiveAdvance(
											schemeLedger.getAdvance().subtract(schemeLedger.getTaxOnAdvance()).negate());
									schemeOrderDetailsModel.setTax(schemeLedger.getTax().negate());
									// This replaces the unsigned metalBooked set earlier in the
									// loop, so type 2 rows carry a negative booked metal.
									schemeOrderDetailsModel.setMetalBooked(schemeLedger.getMetalBooked().negate());
							}
				
				resultList.add(schemeOrderDetailsModel);	
			}

		}
	
		 return resultList;
	}


	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getCustomerDetails(int, java.util.List)
	 */
	@Override
	public CustomerDetailsViewModel getCustomerDetails(int customerCode, List<String> listOfErrorMsgs) {
		
		
		// The model is returned in every case; a code of 0 or an unknown customer leaves it blank
		// and adds a message.
		CustomerDetailsViewModel customerDetails = new CustomerDetailsViewModel();
		
		if(customerCode!=0) {
		Criteria criteria =scmDataRepository.createCriteria(Customer.class);
		criteria.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("id.masterCode", customerCode));
		// The criteria fix all three parts of the composite id, so at most one Customer can match.
		Customer customer = (Customer)criteria.uniqueResult();
		
			if(customer!=null)
			{
				customerDetails.setName(customer.getName());
				customerDetails.setPhoneNo(customer.getPhoneNo());
				customerDetails.setAddressLine1(customer.getAddress1());
				customerDetails.setAddressLine2(customer.getAddress2());
				customerDetails.setArea(customer.getArea());
				customerDetails.setCity(customer.getCity());
				customerDetails.setCode(customer.getId().getMasterCode());
				customerDetails.setPanNo(customer.getPanNo());				
				customerDetails.setMobileNo(Long.valueOf(customer.getMobileNo()));
				// A missing pin code is sent as the text 0 so the view never gets null there.
				if(customer.getPinCode()==null) {
					customerDetails.setPinCode("0");
				}else {
					customerDetails.setPinCode(customer.getPinCode());
				}
			}else {
				listOfErrorMsgs.add(customMessageSource.getMessage("order_scm_msg6", null));
			}
			
		}else {
			listOfErrorMsgs.add(customMessageSource.getMessage("order_scm_msg7", null));
		}
		
		
		return customerDetails;
	}


	/**
	 * Fills an OrderDataViewModel from the orders in the list. Per-order fields are overwritten on
	 * each pass, so the last order's values remain, while the totals keep adding across orders.
	 */
	private OrderDataViewModel getSingleInstance(List<OrderMain> orderMain, int skipOwnCode, int orderOwnCode) {
		
		 OrderDataViewModel orderData = new OrderDataViewModel();
		
		 List<OrderAdvanceAndMetalDetailsModel> orderAdvanceAndMetalDetail;
		 BigDecimal totalAdvance = new BigDecimal(0);
		 BigDecimal totalTax=new BigDecimal(0);
		 BigDecimal totalMetal = new BigDecimal(0);
		 BigDecimal rateFreezeAdvance =new BigDecimal(0);
		 BigDecimal totalMetalAmount =new BigDecimal(0);
			
			for (OrderMain orderObj : orderMain) {		
				orderData.setItemType(orderObj.getItemType());
				orderData.setOrderType(orderObj.getOrderType());
				orderData.setTag(orderObj.getTag());
				
				// The stored flag is a number; only 1 means rate freezed.
				if(orderObj.getRateFreezed()==1)
				{
					orderData.setRateFreezed(true);
				}
				else {
					orderData.setRateFreezed(false);
				}
				
				// A positive freeze instance code takes the place of the normal rate instance, and
				// only then is the freeze date copied.
				if(orderObj.getRateFreezeInstanceCode() > 0)
				{
					orderData.setRateInstanceCode(orderObj.getRateFreezeInstanceCode());
					orderData.setAdvanceRateFreezeDate(orderObj.getRateFreezeDate());
				}
				else{
					orderData.setRateInstanceCode(orderObj.getRateInstanceCode());
				}
				// Advance rows of the document skipOwnCode are left out, so the totals exclude
				// that document.
				orderAdvanceAndMetalDetail = getPendingAdvanceMetalDetails(orderObj.getOwnCode(),skipOwnCode);
				orderData.setOrderAdvanceMetalDetails(orderAdvanceAndMetalDetail);
				if (!orderAdvanceAndMetalDetail.isEmpty()) {
					for (OrderAdvanceAndMetalDetailsModel transDetails : orderAdvanceAndMetalDetail) {
						totalAdvance = totalAdvance.add(transDetails.getAdvance());
						totalMetal=totalMetal.add(transDetails.getMetal());
						totalTax=totalTax.add(transDetails.getTaxOnAdvance());
						// Old metal value adds metal times rate per row; 10 g at 5000 adds 50000.
						// Type 2 rows already carry negative metal, so they subtract.
						totalMetalAmount=totalMetalAmount.add(transDetails.getMetal().multiply(transDetails.getRate()));
						if(orderObj.getRateFreezed()==1) {
							// With D freeze days above 0, rows dated before documentDate plus D
							// add metal times rate plus advance. Example: order on the 1st with D
							// = 10 counts a row on the 5th but not one on the 11th. With D = 0
							// every row counts; negative D adds nothing.
							if(transDetails.getDate().compareTo(orderObj.getDocumentDate().plusDays(orderObj.getFreezePerFulFilDays()))<0 && orderObj.getFreezePerFulFilDays()>0) {
								rateFreezeAdvance=rateFreezeAdvance.add(transDetails.getMetal().multiply(transDetails.getRate()).add(transDetails.getAdvance()));
								continue;
							}
							else if(orderObj.getFreezePerFulFilDays()==0){
								rateFreezeAdvance=rateFreezeAdvance.add(transDetails.getMetal().multiply(transDetails.getRate()).add(transDetails.getAdvance()));
							}
					}
					}
				}

				// Totals are written inside the loop, so after several orders the model holds the
				// running sums of all of them.
				orderData.setTotalAdvance(totalAdvance);
				orderData.setTotalMetal(totalMetal);
				orderData.setTotalTaxOnAdvance(totalTax);
				orderData.setRateFreezePercentage(orderObj.getRateFreezePercentage());
				orderData.setRateFreezeAdvance(rateFreezeAdvance);
				orderData.setPinNo(orderObj.getPinNo());
				orderData.setTotalOldMetalValue(totalMetalAmount);
			}
		return orderData;
	}
	
	
	
	/**
	 * @purpose This method is used to fill main fields of Order Model
	 */
	private OrderComponentMainViewModel getMainFieldsOfOrderModel(List<OrderMain> orderMain){
		// One model is reused for every order, so with several orders the last one's fields
		// remain; an empty list gives a blank model.
		OrderComponentMainViewModel orderComponentMainViewModel = new OrderComponentMainViewModel();
		for (OrderMain orderObj : orderMain) {
			orderComponentMainViewModel.setModelType(1);
			// The branch code is derived from the order's location through the common repository.
			orderComponentMainViewModel.setBranchCode(commonRepository.getBranchCode(orderObj.getLocationCode()));
			orderComponentMainViewModel.setCustomerCode(orderObj.getPersonCode());
			orderComponentMainViewModel.setDate(orderObj.getDocumentDate());
			orderComponentMainViewModel.setOwnCode(orderObj.getOwnCode());
			orderComponentMainViewModel.setStatusCode(orderObj.getCurrentStatus());
			// The status switch writes the message on the same model and returns it, so this
			// reassignment keeps the same object.
			orderComponentMainViewModel = getOrderStatusForModel(orderObj.getCurrentStatus(), orderComponentMainViewModel);
			orderComponentMainViewModel.setVoucherNo(orderObj.getVoucherSeries()+"-"+orderObj.getVoucherNo());
			// The rate instance code is copied only for rate-freezed orders; otherwise the model
			// keeps its default.
			if(orderObj.getRateFreezed()==1) {
				orderComponentMainViewModel.setRateInstanceCode(orderObj.getRateInstanceCode());
			}
		}
		return orderComponentMainViewModel;
	}
	
	
	/**
	 * @param schemeDetails 
	 * @param errorMsgs 
	 * @param skipOwnCode 
	 * @purpose This method is used to fill main fields of SchemeModel
	 */
	private OrderComponentMainViewModel getMainFieldsForSavingScheme(List<SavingSchemeMain> schemeMain, String billDate,
			SchemeDetailsViewModel schemeDetails, int voucherType, List<String> errorMsgs, int skipOwnCode, int isRedumption){
		
		// An empty billDate leaves orderBillDate null. setIsPrematuredFlag compares it with the
		// maturity date, so voucher type 5 and redemption requests need a bill date whenever the
		// scheme has a maturity date.
		LocalDate orderBillDate = null;
		if(!"".equals(billDate)) {
			orderBillDate = dateUtility.getLocalDateFormattedString(billDate);
		}
		
		OrderComponentMainViewModel mainOrderViewModel = new OrderComponentMainViewModel();
			
		// Fields are overwritten on each pass, so with several schemes the last one in the list
		// supplies them.
		for (SavingSchemeMain orderObj : schemeMain) {
			mainOrderViewModel.setModelType(2);
			mainOrderViewModel.setBranchCode(commonRepository.getBranchCode(orderObj.getLocationCode()));
			mainOrderViewModel.setCustomerCode(orderObj.getPersonCode());
			mainOrderViewModel.setDate(orderObj.getDocumentDate());
			mainOrderViewModel.setOwnCode(orderObj.getOwnCode());
			mainOrderViewModel.setStatusCode(orderObj.getCurrentStatus());
			mainOrderViewModel = getOrderStatusForModel(orderObj.getCurrentStatus(), mainOrderViewModel);
			mainOrderViewModel.setVoucherNo(orderObj.getVoucherSeries()+"-"+orderObj.getVoucherNo());
			mainOrderViewModel.setMaturityDate(orderObj.getMaturityDate());
			mainOrderViewModel.setEffectiveMaturityDate(orderObj.getEffectiveMaturitydate());
			mainOrderViewModel.setBankDetailsCode(orderObj.getBankDetailsCode());
			mainOrderViewModel.setNomineeCode(orderObj.getNomineeCode());
			// Nominee name, relation and PAN default to empty strings and stay empty when the
			// nominee row or a field is missing.
			String nomineeName = "";
			String relation = "";
			String panNo = "";
			// Nominee codes of 0 or below mean no nominee and skip the lookup.
			if (orderObj.getNomineeCode() > 0) {
				CustomerNominee nominee = getNomineeEntity(orderObj.getNomineeCode(),orderObj.getPersonCode());
				if (nominee != null) {
					if(nominee.getNomineeName()!=null) {
						nomineeName =nominee.getNomineeName();
					}
					if(nominee.getRelation()!=null) {
						 relation = nominee.getRelation();
					}
					if(nominee.getPanno()!=null) {
						panNo=nominee.getPanno();
					}	
				}
			}
			mainOrderViewModel.setNomineeName(nomineeName);
			mainOrderViewModel.setNomineeRelation(relation);
			mainOrderViewModel.setNomineePan(panNo);
			mainOrderViewModel.setPassbookNo(orderObj.getPassbookNo());
			mainOrderViewModel.setTdsAmount(orderObj.getTdsAmount());
			
			//setIsMaturityExceeded and IsPrematured flag for Full amount selection(voucherType = 5) and For Redumption(isRedumption = 1)
			if(voucherType == 5 || isRedumption == 1) {
				setIsPrematuredFlag(mainOrderViewModel,orderBillDate,schemeDetails,orderObj.getEffectiveMaturitydate(),orderObj.getOwnCode(),errorMsgs, skipOwnCode);
			}
		}
		return mainOrderViewModel;
	}
	
	
	/**
	 * Finds the nominee by nominee code and customer code within the tenant and company;
	 * setMaxResults(1) keeps uniqueResult to one row, and null is returned when none exists.
	 */
	private  CustomerNominee getNomineeEntity(int nomineeCode,int customerCode){
		
		CustomerNominee customerNomiee = (CustomerNominee) scmDataRepository
				.createQuery("from CustomerNominee  where id.nomineeCode=:nomineeCode and id.tenantCode=:tenantCode and id.compCode=:compCode and id.customerCode=:customerCode ")
				.setParameter("nomineeCode", nomineeCode).setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
				.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode()).setParameter("customerCode", customerCode).setMaxResults(1)
				.uniqueResult();
			return customerNomiee;
		}
	
	
	
	/**
	 * @purpose This method is used to check current status of Plain Order
	 */
	private List<String> getOrderStatus(Byte statusCode,List<String> listOfErrorMsgs){
		
		switch (statusCode) {
		case 1:
				listOfErrorMsgs.add("Given Order is completed  ");
				break;
		case 2:
				listOfErrorMsgs.add("Given Order is partially completed");
			break;
		case 3:
				listOfErrorMsgs.add("Given Order is closed by customer ");
		break;
		default: 
				listOfErrorMsgs.add("Current status of this order not get properly.Please contact Administrator!! ");
			break;
		}
		
		return listOfErrorMsgs;
	}
	
	/**
	 * @purpose This method is used to check current status of Plain Order
	 */
	private OrderComponentMainViewModel getOrderStatusForModel(Byte statusCode,OrderComponentMainViewModel orderComponentMainViewModel){
		
		switch (statusCode) {
		case 0:
			orderComponentMainViewModel.setStatusMessage("This order is pending..");
			break;
		case 1:
			orderComponentMainViewModel.setStatusMessage("This order is completed");
			break;
		case 2:
			orderComponentMainViewModel.setStatusMessage("This order is partially complete");
			break;
		case 3:
				orderComponentMainViewModel.setStatusMessage("This order is closed by customer ");
		break;
		default:
			orderComponentMainViewModel.setStatusMessage("Sorry Current status of this order not get properly.Please contact Administrator!! ");
			break;
		}
		
		return orderComponentMainViewModel;
	}
	
	
	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getTotalOrderWt(long, int, long)
	 */
	@Override
	public double getTotalOrderWt(long orderReferenceCode, int itemType, long documentOwnCode) {
	
		// totalOrderWt starts at 0, so the first check below copies orderWt into it.
		double orderWt=0.0,orderAdvanceWt=0.0,totalOrderWt=0.0;
		// Sums the net quantity of the order's top-level items (entryClubPosition 1) whose
		// ItemMaster row has the requested item type.
		String queryString = "select sum(a.qtyInUnitNet) as totalWt from OrderItem a  join ItemMaster b "
				+ "on a.itemCode = b.id.masterCode and a.compCode=b.id.compCode and a.tenantCode=b.id.tenantCode "
				+ " where a.orderMainOwnCode =:orderReferenceCode  "
				+ "and a.tenantCode =:tenantCode "
				+ " and b.itemType =:itemType and a.compCode =:compCode "
				+ "and a.entryClubPosition=1 ";
		
		
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderReferenceCode", orderReferenceCode);
		hqlQuery.setParameter("itemType", (byte) itemType);
		// SUM over no rows returns null, which leaves the order weight at 0.
		BigDecimal object = (BigDecimal) hqlQuery.uniqueResult();
		
		if (object!=null) {
			orderWt=object.doubleValue();
		}
	
		
		
		// This second query sums urdMetalWt over the order's non-cancelled advance rows, leaving
		// out the rows of documentOwnCode.
		Criteria criteria1 = scmDataRepository.createCriteria(OrderMetalAdvance.class);
		
			criteria1.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
			.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
			.add(Restrictions.eq("orderMainOwnCode", orderReferenceCode))
			.add(Restrictions.eq("cancelFlag",false))
			.add(Restrictions.ne("documentOwnCode", documentOwnCode)).setProjection(Projections.sum("urdMetalWt"));
			object = (BigDecimal) criteria1.uniqueResult();
				
			if (object!=null) {
				orderAdvanceWt=object.doubleValue();
			}
			
			
			if(totalOrderWt==0.0) {
				totalOrderWt=orderWt;
			}
			
			// Advance weight is subtracted only when positive and the result is clamped at 0.
			// Example: items 50 g and advances 20 g give 30; advances of 60 g give 0.
			if(orderAdvanceWt>0.0) {
				
				totalOrderWt=orderWt-orderAdvanceWt;
				
				if(totalOrderWt<0.0) {
					totalOrderWt=0;
				}
			}
		
		return totalOrderWt;
	}
	

	@Override
	public int getTotalInstallmentsForScheme(Long schemeOwnCode, int skipOwnCode, SchemeDetailsViewModel schemeDetails) {
		
		
		int noOfInstallments = 0;
		List<SavingSchemeLedger> savingSchemeLedger = new ArrayList<>();
		
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		 criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("savingSchemeMainOwnCode", schemeOwnCode))
		.add(Restrictions.eq("returned", false))
		.add(Restrictions.eq("cancelflag",false))
		.add(Restrictions.eq("transactionType", (byte) 1));
		
		savingSchemeLedger =criteria.list();
		
		//Variable installment type 2: count installments by total amount over the first installment amount
		if(!savingSchemeLedger.isEmpty() && schemeDetails.getAllowVariableInst()==2)
		{
		
			BigDecimal installmentAmount = BigDecimal.ZERO;
			BigDecimal totalInstAmt = BigDecimal.ZERO;
			
			// The first row's amount is the divisor and every row adds to the total. Example: rows
			// of 1000, 2000 and 500 sum to 3500; 3500 / 1000 = 3.5, which HALF_UP rounds to 4. No
			// ordering is set, so the first row is whichever the query returns first; a first
			// amount of 0 would make divide throw ArithmeticException.
			for(int i=0;i<savingSchemeLedger.size();i++) {
				
				if(i==0){
					installmentAmount=savingSchemeLedger.get(i).getInstallmentAmount();
					totalInstAmt=totalInstAmt.add(savingSchemeLedger.get(i).getInstallmentAmount());
				}
				else {
					totalInstAmt=totalInstAmt.add(savingSchemeLedger.get(i).getInstallmentAmount());
				}
			}
			
			noOfInstallments=totalInstAmt.divide(installmentAmount, RoundingMode.HALF_UP).intValue();
			
		}else {
			//Otherwise one ledger entry per installment
			noOfInstallments = savingSchemeLedger.size();
		}

		return noOfInstallments;
	}
	
	/**
	 *@purpose check whether the scheme order is prematured or not.
	 */
	private void setIsPrematuredFlag(OrderComponentMainViewModel orderComponentMainViewModel,LocalDate orderBillDate,
			SchemeDetailsViewModel schemeDetails,LocalDate maturityDate, Long schemeOwnCode, List<String> errorMsgs, int skipOwnCode) {
		
		// Sets the premature flag, its reason message, the maturity-exceeded flag and, when
		// matured, the interest on the model; the model must already hold the scheme's TDS amount.
		int noOfInstallments = 0;
		SavingSchemeInterest savingSchemeInterest = new SavingSchemeInterest();
		
		//Get total Number of Installments for the given Scheme
		noOfInstallments = getTotalInstallmentsForScheme(schemeOwnCode,skipOwnCode,schemeDetails);

		
		// Without a maturity date none of the flags or the interest are set.
		if(maturityDate!=null)
		{	
			
			// Variable-instalment type 1 schemes count as matured on or after the maturity date,
			// however many instalments were paid.
			if(schemeDetails.getAllowVariableInst()==1 && (orderBillDate.compareTo(maturityDate) >= 0) ) {
				orderComponentMainViewModel.setIsPrematured(false);
				
				String date = dateUtility.getLocalDateFormattedString(orderBillDate);
				
				Map<String, Object> requestMap = new HashMap<String, Object>();
				
				requestMap.put("schemeOwnCode", schemeOwnCode);
				// The interest calculator gets the scheme own code and the bill date as text under
				// these two keys.
				requestMap.put("documentDate", date);
				
				savingSchemeInterest = calculateSchemeInterest.calculateInterestForSavingScheme(requestMap,errorMsgs);

				orderComponentMainViewModel.setSavingSchemeInterest(savingSchemeInterest);
				
				if(schemeDetails.getSchemeType()==2) {
					// For scheme type 2 a positive TDS amount is taken off the total benefit;
					// benefit 1200.0 with TDS 120 gives 1080.0. The TDS was copied onto the model
					// by getMainFieldsForSavingScheme before this call.
					if(orderComponentMainViewModel.getTdsAmount()!=null && orderComponentMainViewModel.getTdsAmount().compareTo(BigDecimal.ZERO)>0)
					{
						savingSchemeInterest.setTotalBenefit(savingSchemeInterest.getTotalBenefit()-orderComponentMainViewModel.getTdsAmount().doubleValue());
						orderComponentMainViewModel.setSavingSchemeInterest(savingSchemeInterest);
					}
				}
			}
			else if((orderBillDate.compareTo(maturityDate) <= 0 && !orderBillDate.equals(maturityDate)) || schemeDetails.getDuration()!=noOfInstallments)
			{
					orderComponentMainViewModel.setIsPrematured(true);
					
					// The count message wins when fewer instalments were paid; a date message
					// follows only when the count is not short and the bill date is before
					// maturity. More instalments than the duration, billed on or after maturity,
					// gives premature with no message.
					if(schemeDetails.getDuration() > noOfInstallments){
						orderComponentMainViewModel.setPrematurityReasonMessage(customMessageSource.getMessage("order_scm_msg8_part1", null) + noOfInstallments + customMessageSource.getMessage("order_scm_msg8_part2", null));
					}else if(orderBillDate.compareTo(maturityDate) < 0){
						orderComponentMainViewModel.setPrematurityReasonMessage(customMessageSource.getMessage("order_scm_msg9", null) + dateUtility.getLocalDateFormattedString(maturityDate));
					}
					
			}else {			
				// Reached only when the bill date is on or after maturity and the paid count
				// equals the duration.
				orderComponentMainViewModel.setIsPrematured(false);
			
					String date = dateUtility.getLocalDateFormattedString(orderBillDate);
					
					Map<String, Object> requestMap = new HashMap<String, Object>();
					
					requestMap.put("schemeOwnCode", schemeOwnCode);
					requestMap.put("documentDate", date);
					
					savingSchemeInterest = calculateSchemeInterest.calculateInterestForSavingScheme(requestMap,errorMsgs);
					
					orderComponentMainViewModel.setSavingSchemeInterest(savingSchemeInterest);

					if(schemeDetails.getSchemeType()==2) {
						if(orderComponentMainViewModel.getTdsAmount()!=null)
						{
							// Here any non-null TDS is subtracted, zero included, which leaves the
							// benefit unchanged.
							savingSchemeInterest.setTotalBenefit(savingSchemeInterest.getTotalBenefit()-orderComponentMainViewModel.getTdsAmount().doubleValue());
							orderComponentMainViewModel.setSavingSchemeInterest(savingSchemeInterest);
						}
					}	
					
				}
					
			// Maturity counts as exceeded only strictly after the maturity date; billing on the
			// date itself gives false.
			if(orderBillDate.compareTo(maturityDate) > 0){
					orderComponentMainViewModel.setIsMaturityExceeded(true);
				}else{
					orderComponentMainViewModel.setIsMaturityExceeded(false);
				}

			
				
		}
	}


	/**
	 * @purpose This method sets the last date allowed for the next installment (latest installment date plus one month)
	 */
	private void getMaxInstallmentDateAllowed(List<SchemeOrderDetailsModel> schemeOrderDetailsModel, OrderComponentMainViewModel orderComponentMainViewModel) {
		LocalDate maxInstallmentDate = null;
		// get() needs at least one row; fillSavingSchemeAllDetails calls this only when its ledger
		// list is not empty.
		maxInstallmentDate = schemeOrderDetailsModel.stream().map(u->u.getDate()).max(LocalDate::compareTo).get();
		// plusMonths keeps the day when it can and otherwise uses the month's last day, so a last
		// instalment on 31 January allows up to 28 or 29 February.
		LocalDate maxInstallmentDateNew = maxInstallmentDate.plusMonths(1);
		orderComponentMainViewModel.setMaxInstallmentDateAllowed(dateUtility.getLocalDateFormattedString(maxInstallmentDateNew));
	}

	
	/**
	 * Lists an order's top-level items with labour, wastage and other charges merged in from their
	 * service-charge child rows. An order number in the request that starts with # narrows the
	 * items to that original order number.
	 */
	@Override
	public List<OrderItemDetailsViewModel> getItemDetailsAgainstOrder(int orderOwnCode,int orderItemOwnCode,int isItemCodeflag,List<String> validationMessages,List<Long> orderItemCodes,OrderRequestViewModel orderRequestViewModel) {
		
		
		Map<String, Object> orderNoMap1 = new HashMap<>();
		List<String> errorMsgs = new ArrayList<>();
		String orderSeries1 = "";
		int docNo = 0;
		String neworderSeries2 = "";
		
		// The request may be null, as it is in getSingleInstancePlainOrder's callers only when
		// they pass one; a null request skips the order-number filter.
		if(orderRequestViewModel!=null) {
		if(!orderRequestViewModel.getOrderNo().isEmpty()) {
			orderNoMap1 = getOrderNoAndSeries(orderRequestViewModel.getOrderNo(), errorMsgs);
			// Parse problems go to a local list and are not passed back through
			// validationMessages.
			if(errorMsgs.isEmpty()) {
				orderSeries1 = orderNoMap1.get("orderSeries").toString();
				docNo = (int) orderNoMap1.get("docNo");
				if(docNo==0) {
					errorMsgs.add(customMessageSource.getMessage("order_scm_msg1", null));
				}
			}
		}
		}
		
		
		if(orderSeries1!=null) {
			// Only a series that begins with # switches on original-order filtering; series #AB
			// with number 7 gives AB-7.
			if (orderSeries1.length() > 0 && orderSeries1.startsWith("#")) {
				orderSeries1 = orderSeries1.startsWith("#") ? orderSeries1.substring(1) : orderSeries1;
				neworderSeries2 = orderSeries1 + "-" + docNo;
			}
		}
		
		List<OrderItemDetailsViewModel> orderItemsList = new ArrayList<OrderItemDetailsViewModel>();
		Long orderOwnCode1 = (long)orderOwnCode;
		Long orderItemOwnCode1 = (long)orderItemOwnCode;
		StringBuilder sqlQuery = new StringBuilder(600);
		// Charge columns come out as 0 placeholders to be filled from child rows below. The
		// aliases must match OrderItemDetailsViewModel property names for aliasToBean, and
		// coalesce gives an empty employee name when there is no employee row.
		sqlQuery.append("SELECT a.ownCode AS ownCode, a.currentStatus AS currentStatus,0 AS balQty,a.rate AS rate , 0 AS labourRate,"
							+" 0 AS labourCalOn ,"
							+" 0 AS labourType,"
							+" 0 AS wastageRate,0 AS wastageCalOn,0 AS otherCharges ,"
							+" a.referenceEmployeeCode as referenceEmployeeCode ,coalesce(b.name,'') as referenceEmployeeName"
							+" FROM OrderItem a  left join EmployeeMaster b on a.compCode = b.id.compCode and a.tenantCode= b.id.tenantCode and a.referenceEmployeeCode = b.id.masterCode"
							+" WHERE a.compCode =:compCode AND a.orderMainOwnCode =:orderCode AND a.entryClubPosition=1");
	
		// Flag 1 restricts the result to the single item orderItemOwnCode.
		if (isItemCodeflag == 1) {
			sqlQuery.append(" AND a.ownCode =:itemOwnCode");
		}
		// Items whose own codes are in orderItemCodes are left out.
		if(orderItemCodes!= null &&  !orderItemCodes.isEmpty()) {
			sqlQuery.append(" AND a.ownCode not in (:itemOwnCode)");			
		}
		// The original order number is compared with like; the text carries no wildcards.
		if (neworderSeries2!= null && neworderSeries2.length()>0 && !neworderSeries2.equals("")) {
				sqlQuery.append(" AND a.orgOrderNo like :orgOrderNo");
		}
			
		Query hqlQuery = scmDataRepository.createQuery(sqlQuery.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("orderCode", orderOwnCode1);
		if(orderItemCodes != null && !orderItemCodes.isEmpty()) {
			hqlQuery.setParameterList("itemOwnCode", orderItemCodes);
		}
		
		if(isItemCodeflag==1)
		hqlQuery.setParameter("itemOwnCode", orderItemOwnCode1);
		
		if (neworderSeries2!= null && neworderSeries2.length()>0 && !neworderSeries2.equals("")) {
			hqlQuery.setParameter("orgOrderNo", neworderSeries2);
		}
		
		hqlQuery.setResultTransformer(Transformers.aliasToBean(OrderItemDetailsViewModel.class));
		
		if(hqlQuery.list().isEmpty() == false) {
			orderItemsList = hqlQuery.list();
		}
		
		// Each item's SERVICECHARGES rows are those whose entryClubCode equals the item's own
		// code.
		for(OrderItemDetailsViewModel orderItemDetailsViewModel:orderItemsList) {
			List<OrderItem> orderItems = new ArrayList<>();
			
			Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
			criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("entryClubCode", Integer.parseInt(orderItemDetailsViewModel.getOwnCode().toString())))
					.add(Restrictions.eq("entryClubPosition", EntryClubPosition.SERVICECHARGES.ordinal()));
			
			if (neworderSeries2 != null && neworderSeries2.length() > 0 && !neworderSeries2.equals("")) {
				criteria.add(Restrictions.eq("orgOrderNo", neworderSeries2));
			}

			orderItems  = criteria.list();
			
			if(!orderItems.isEmpty())
			{		
			for(OrderItem orderItem:orderItems) {
				
				// When the row's category code names a LabourChargesType, its calc-on settings are
				// used; otherwise the row's own valueCalculationMethod is.
				LabourChargesType labourChargesType = getLabourChargesDetails(orderItem.getCategoryCode());
				if(labourChargesType != null) {
					// Unit code 1 fills the labour fields, 2 the wastage fields and 3 the other
					// charges; if several rows share a unit code, the last one wins.
					if(orderItem.getUnitCode()==1){
						orderItemDetailsViewModel.setLabourCalOn(labourChargesType.getLabourCalcOn().byteValue());
						orderItemDetailsViewModel.setLabourRate(orderItem.getRate().doubleValue());
						orderItemDetailsViewModel.setLabourType(orderItem.getCategoryCode());
							
					}
					if(orderItem.getUnitCode()==2){
						orderItemDetailsViewModel.setWastageRate(orderItem.getRate().doubleValue());
						orderItemDetailsViewModel.setWastageCalOn(labourChargesType.getWastageCalcOn().byteValue());
						orderItemDetailsViewModel.setLabourType(orderItem.getCategoryCode());
					}
				}else {
					if(orderItem.getUnitCode()==1){
						orderItemDetailsViewModel.setLabourCalOn(orderItem.getValueCalculationMethod().byteValue());
						orderItemDetailsViewModel.setLabourRate(orderItem.getRate().doubleValue());
					}
					if(orderItem.getUnitCode()==2){
						orderItemDetailsViewModel.setWastageRate(orderItem.getRate().doubleValue());
						orderItemDetailsViewModel.setWastageCalOn(orderItem.getValueCalculationMethod().byteValue());
					}
				}
				if(orderItem.getUnitCode()==3){
					orderItemDetailsViewModel.setOtherCharges(orderItem.getItemAmount().doubleValue());
				}
				
					
				}
			}
		}

		return orderItemsList;
	}

	/**
	 * @purpose This method is used to fetch the order details.
	 * @param errorMsgs 
	 */
	private List<OrderMain> searchPlainOrder(OrderRequestViewModel orderRequestViewModel, List<String> errorMsgs) {
		
		// Finds OrderMain rows by original order number, voucher series and number, own code or
		// customer code, and returns an empty list when none of these is given.
		Map<String, Object> orderNoMap = new HashMap<>();
		String orderSeries = new String();
		int docNo = 0;
		List<OrderMain> orderMain = new ArrayList<>();
		List<OrderItem> orderItem = new ArrayList<>();
		Long orderMainCode = 0l;
		if(!orderRequestViewModel.getOrderNo().isEmpty()) {
			// Order number parse problems are added to the caller's list.
			orderNoMap = getOrderNoAndSeries(orderRequestViewModel.getOrderNo(), errorMsgs);
			if(errorMsgs.isEmpty()) {
				orderSeries = orderNoMap.get("orderSeries").toString();
				docNo = (int) orderNoMap.get("docNo");
				if(docNo==0) {
					// A document number of 0 is reported as order not found.
					errorMsgs.add(customMessageSource.getMessage("order_scm_msg1", null));
				}
			}
		}
		
		// Any message in the list stops the search, including one the caller added before this
		// call.
		if(!errorMsgs.isEmpty()) return orderMain;
		else {
			// With a # series the order is found through an item carrying that original order
			// number; the first such item's orderMainOwnCode is loaded, and with no such item own
			// code 0 is queried.
			if (orderSeries != null && orderSeries.length() > 0 && orderSeries.startsWith("#")) {
				String neworderSeries = "";
				orderSeries = orderSeries.startsWith("#") ? orderSeries.substring(1) : orderSeries;
				neworderSeries = orderSeries + "-" + docNo;
				
				Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
				criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("cancelFlag", false))
				.add(Restrictions.eq("orgOrderNo", neworderSeries));
				
				orderItem = criteria.list();
				
				if(!orderItem.isEmpty() && orderItem!=null) {
					orderMainCode = orderItem.get(0).getOrderMainOwnCode();
				}
				
				Criteria criteria11 = scmDataRepository.createCriteria(OrderMain.class);
				criteria11.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
						.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
						.add(Restrictions.eq("cancelFlag", false))
						.add(Restrictions.eq("ownCode", orderMainCode));
				
				orderMain = criteria11.list();
			}else {
				Criteria criteria = scmDataRepository.createCriteria(OrderMain.class);
				criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
						.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
						.add(Restrictions.eq("cancelFlag", false));
			
					if(!orderRequestViewModel.getOrderNo().isEmpty()) {
						// The series and number filters apply only to plain types (below 3, or 6).
						if (orderRequestViewModel.getOrderType() < 3 || orderRequestViewModel.getOrderType() == 6) {
							criteria.add(Restrictions.eq("voucherSeries", orderSeries));
							criteria.add(Restrictions.eq("voucherNo", docNo));
						}
					}					
					
					if(orderRequestViewModel.getOrderOwnCode()!=0) {
						criteria.add(Restrictions.eq("ownCode", (long)orderRequestViewModel.getOrderOwnCode()));
					}
					
					if(orderRequestViewModel.getCustomerCode()!=0) {
						criteria.add(Restrictions.eq("personCode", orderRequestViewModel.getCustomerCode()));
					}
				
					// The query runs only when some key was given and the request is not a scheme
					// search by number. Example: number AB-5 with type 3 runs no query and returns
					// an empty list, while customer code 42 alone runs it.
					if((orderRequestViewModel.getOrderNo().isEmpty() || orderRequestViewModel.getOrderType() <= 2 || orderRequestViewModel.getOrderType() == 6)	&& (!orderRequestViewModel.getOrderNo().isEmpty() || orderRequestViewModel.getOrderOwnCode()!=0 || orderRequestViewModel.getCustomerCode()!=0)) {
						orderMain = criteria.list();
						for (OrderMain orderMain2 : orderMain) {
							if(orderMain.size() == 1 && orderMain2.getCurrentStatus() == 3) {
								//check on gated flag while calling from Sales
							}
						}
					}
				
				
			}
		}
		
		return orderMain;
	}

	
	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getOrderNoAndSeries(java.lang.String, java.util.List)
	 */
	@Override
	public Map<String, Object> getOrderNoAndSeries(String orderNoString, List<String> listOfErrorMessage) {
		// Splits an order number into a series and a numeric document number; on success the map
		// holds orderSeries and docNo.
		String orderSeries = new String();
		int docNo = 0;
		Map<String, Object> resultMap = new HashMap<>();
		if (!orderNoString.isEmpty()) {
			// Code for Splitting voucher series and Document no
			String[] parts = commonService.getDocumentSeriesNo(orderNoString);
			// At least two parts are needed and the second must be all digits. Example: parts AB
			// and 15 give series AB and docNo 15; AB and 1X add order_scm_msg10; a single part
			// adds order_scm_msg11. A digit string above 2147483647 would make parseInt throw.
			if (parts != null && parts.length > 1) {
				orderSeries = parts[0];
				String checkDocNO = parts[1];
				if (checkDocNO.matches("[0-9]+")) {
					docNo = Integer.parseInt(parts[1]);
					resultMap.put("orderSeries", orderSeries);
					resultMap.put("docNo", docNo);
				}else {
					listOfErrorMessage.add(customMessageSource.getMessage("order_scm_msg10", null));
				}
			} else {
				listOfErrorMessage.add(customMessageSource.getMessage("order_scm_msg11", null));
			}
		}
		// An empty input returns an empty map without a message; callers read the keys only when
		// their list stayed empty.
		return resultMap;
	}
	
	/**
	 * @purpose This method is used to fetch the Scheme Order details.
	 * @return 
	 */
	private List<SavingSchemeMain> searchSchemeOrder(OrderRequestViewModel orderRequestViewModel, List<String> errorMsgs) {
		
		// Scheme counterpart of searchPlainOrder, returning SavingSchemeMain rows instead.
		Map<String, Object> orderNoMap = new HashMap<>();
		String orderSeries = new String();
		int docNo = 0;
		List<SavingSchemeMain> savingSchemeMain = new ArrayList<>();
		List<OrderItem> orderItem = new ArrayList<>();
		Long orderMainCode = 0l;
		if(!orderRequestViewModel.getOrderNo().isEmpty()) {
			orderNoMap = getOrderNoAndSeries(orderRequestViewModel.getOrderNo(), errorMsgs);
			// If the list already holds any message, the series stays empty and docNo 0, so the
			// plain-criteria path below is taken.
			if(errorMsgs.isEmpty()) {
				orderSeries = orderNoMap.get("orderSeries").toString();
				docNo = (int) orderNoMap.get("docNo");
			}
		}
		
		// The # path loads the SavingSchemeMain whose own code equals the orderMainOwnCode of the
		// first item carrying that original order number.
		if (orderSeries != null && orderSeries.length() > 0 && orderSeries.startsWith("#")) {
			String neworderSeries = "";
			orderSeries = orderSeries.startsWith("#") ? orderSeries.substring(1) : orderSeries;
			neworderSeries = orderSeries + "-" + docNo;
			
			Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
			criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
			.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
			.add(Restrictions.eq("cancelFlag", false))
			.add(Restrictions.eq("orgOrderNo", neworderSeries));
			orderItem = criteria.list();
			
			if(!orderItem.isEmpty() && orderItem!=null) {
				orderMainCode = orderItem.get(0).getOrderMainOwnCode();
			}
			
			Criteria criteria11 = scmDataRepository.createCriteria(SavingSchemeMain.class);
			criteria11.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
			.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
			.add(Restrictions.eq("cancelFlag", false))
			.add(Restrictions.eq("ownCode", orderMainCode));
			savingSchemeMain = criteria11.list();
		}else {
		
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("cancelFlag", false));
			
			

			// A scheme own code pins the search to one scheme.
			if(orderRequestViewModel.getSchemeOwnCode()!=0) {
				criteria.add(Restrictions.eq("ownCode", (long)orderRequestViewModel.getSchemeOwnCode()));
			}
		
			if(!orderRequestViewModel.getOrderNo().isEmpty()) {
				if (orderRequestViewModel.getOrderType() != 2 || orderRequestViewModel.getOrderType() != 6) {
					criteria.add(Restrictions.eq("voucherSeries", orderSeries));
					criteria.add(Restrictions.eq("voucherNo", docNo));
					
					// Order types 3, 4 and 5 map to scheme types 1, 3 and 2.
					if(orderRequestViewModel.getOrderType()==3) {
						Byte schemeType=1;
						criteria.add(Restrictions.eq("schemeType", schemeType));
					}
					if(orderRequestViewModel.getOrderType()==4) {
						Byte schemeType=3;
						criteria.add(Restrictions.eq("schemeType", schemeType));
					}
					if(orderRequestViewModel.getOrderType()==5) {
						Byte schemeType=2;
						criteria.add(Restrictions.eq("schemeType", schemeType));
					}
				}
			}
			
			// A customer search applies the same mapping of order type to scheme type.
			if(orderRequestViewModel.getCustomerCode()!=0) {
				
				criteria.add(Restrictions.eq("personCode", orderRequestViewModel.getCustomerCode()));
				
				if(orderRequestViewModel.getOrderType()==3) {
					Byte schemeType=1;
					criteria.add(Restrictions.eq("schemeType", schemeType));
				}
				if(orderRequestViewModel.getOrderType()==4) {
					Byte schemeType=3;
					criteria.add(Restrictions.eq("schemeType", schemeType));
				}
				if(orderRequestViewModel.getOrderType()==5) {
					Byte schemeType=2;
					criteria.add(Restrictions.eq("schemeType", schemeType));
				}
			}
			// As in searchPlainOrder, the query runs only when a key was given and the search by
			// number is not for a plain type.
			if ((orderRequestViewModel.getOrderNo().isEmpty()
					|| (orderRequestViewModel.getOrderType() != 2 && orderRequestViewModel.getOrderType() != 6))
					&& (!orderRequestViewModel.getOrderNo().isEmpty()
							|| orderRequestViewModel.getSchemeOwnCode() != 0 || orderRequestViewModel.getCustomerCode() != 0)) {
				savingSchemeMain = criteria.list();
			}
			
			if(orderRequestViewModel.getOrderType()==5) {
				Byte schemeType=2;
				criteria.add(Restrictions.eq("schemeType", schemeType));
			}
			if ((orderRequestViewModel.getOrderNo().isEmpty()
					|| (orderRequestViewModel.getOrderType() != 2 && orderRequestViewModel.getOrderType() != 6))
					&& (!orderRequestViewModel.getOrderNo().isEmpty()
							|| orderRequestViewModel.getSchemeOwnCode() != 0 || orderRequestViewModel.getCustomerCode() != 0)) {
				savingSchemeMain = criteria.list();
			}
		}
		
		return savingSchemeMain;
	}
	
	
	/**
	 * @purpose This method is used to fetch all Order details.
	 */
	private OrderComponentMainViewModel getallOrderDetails(OrderRequestViewModel orderRequestViewModel, List<OrderMain> orderMain,
			List<SavingSchemeMain> savingSchemeMain, List<String> errorMessages) {
		
		// Stays blank when none of the request keys is set.
		OrderComponentMainViewModel orderComponentMainViewModel = new OrderComponentMainViewModel();
		
		// The checks are not exclusive and later ones replace earlier results, so schemeOwnCode
		// wins over customerCode, which wins over orderOwnCode, which wins over the order number;
		// messages from every branch that ran remain in the list.
		if ((!orderRequestViewModel.getOrderNo().isEmpty() && orderRequestViewModel.getOrderType() == 1)) {
			orderComponentMainViewModel = getOrderAsAllType(orderMain, savingSchemeMain, errorMessages, orderRequestViewModel);
		}
		
		if ((!orderRequestViewModel.getOrderNo().isEmpty() && (orderRequestViewModel.getOrderType() == 2 || orderRequestViewModel.getOrderType() == 6)) ) {
			orderComponentMainViewModel = getOrderDetailsViewModel(orderMain, errorMessages, orderRequestViewModel);
		}
		
		if ((!orderRequestViewModel.getOrderNo().isEmpty() && orderRequestViewModel.getOrderType() > 2 && orderRequestViewModel.getOrderType() != 6)) {
			orderComponentMainViewModel = getOrderFromSavingScheme(errorMessages, savingSchemeMain, orderRequestViewModel);
		}
		
		if(orderRequestViewModel.getOrderOwnCode()!=0) {
			orderComponentMainViewModel = getOrderDetailsViewModel(orderMain,errorMessages,orderRequestViewModel);
		}
		
		if(orderRequestViewModel.getCustomerCode()!=0) {
			orderComponentMainViewModel = getOrderAsAllType(orderMain, savingSchemeMain, errorMessages, orderRequestViewModel);
		}
		
		if(orderRequestViewModel.getSchemeOwnCode()!=0) {
			orderComponentMainViewModel = getOrderFromSavingScheme(errorMessages, savingSchemeMain, orderRequestViewModel);
		}
		return orderComponentMainViewModel;
	}

	/**
	 * @purpose This method is used to fetch plain and scheme orders together, as a single instance or as a multiple instance list
	 */
	private OrderComponentMainViewModel getOrderAsAllType(List<OrderMain> orderMain, List<SavingSchemeMain> savingSchemeMain, List<String> errorMessages, OrderRequestViewModel orderRequestViewModel){
		
		// Handles searches that may match both kinds of order: a single pending match is filled,
		// several give a pick list.
		OrderComponentMainViewModel orderComponentMainViewModel = new OrderComponentMainViewModel();
		List<OrderMultipleInstanceModel> orderMultipleInstanceModel = new ArrayList<OrderMultipleInstanceModel>();
		//Checks whether pending instance for the either plain or scheme order or both  
		int checkPendingCount = 0;
		
		//Both Multiple Instance of Plain Order and Scheme Order present at the same time
		if (savingSchemeMain.size() > 1 || orderMain.size() > 1 || (savingSchemeMain.size() == 1 && orderMain.size() == 1)) {
			// The customer code is copied onto the model only for the pick-list and two-order
			// cases.
			if (orderRequestViewModel.getCustomerCode() != 0) {
				orderComponentMainViewModel.setCustomerCode(orderRequestViewModel.getCustomerCode());
			}
			// getPendingOrdersCount exceeds 1 when any plain order is pending or at least two
			// schemes are pending.
			checkPendingCount = getPendingOrdersCount(orderMain, savingSchemeMain);
			
			// isOrderStatus 1 forces the pick list even when nothing is pending.
			if(checkPendingCount > 1 || orderRequestViewModel.getIsOrderStatus()==1) {
				orderComponentMainViewModel.setModelType(3);
				orderComponentMainViewModel.setStatusCode(0);
				orderComponentMainViewModel.setStatusMessage("Pending Orders Multiple List");
				//Multiple Instance of Both Plain and Scheme Order
				if (!orderMain.isEmpty()) {
					orderMultipleInstanceModel.addAll(
							fillMultipleInstancesOfPlainOrder(orderMain, errorMessages,orderRequestViewModel));
				}
				if (!savingSchemeMain.isEmpty()) {
					orderMultipleInstanceModel.addAll(fillMultipleInstancesOfSchemeOrder(savingSchemeMain, errorMessages, orderRequestViewModel));
				}
				orderComponentMainViewModel.setMultipleInstanceModel(orderMultipleInstanceModel);
			}else {
				// The scheme result is passed into the plain builder, which replaces it when it
				// fills a plain order; otherwise it only overwrites the status fields and adds the
				// plain order's status as a message. An empty scheme list adds order_scm_msg5
				// first.
				orderComponentMainViewModel = getOrderFromSavingScheme(errorMessages, savingSchemeMain, orderRequestViewModel);
				orderComponentMainViewModel = getSingleInstancePlainOrder(orderMain, errorMessages, orderRequestViewModel,orderComponentMainViewModel);	
			}
		//Only Either Plain or Scheme Order	
		}else{
				//Single Order Instance in Scheme Order
			if (savingSchemeMain.size() == 1) {
				// Exactly one scheme and no plain order.
				orderComponentMainViewModel = getOrderFromSavingScheme(errorMessages, savingSchemeMain, orderRequestViewModel);
				//Single Order Instance in Plain Order
			} else if (orderMain.size() == 1) {
				orderComponentMainViewModel = getSingleInstancePlainOrder(orderMain, errorMessages, orderRequestViewModel,orderComponentMainViewModel);
			}
			//No order entity found at all
			else if(orderRequestViewModel.getCustomerCode()!=0) {
				// The customer-search and other-search cases report different message keys when
				// nothing matched.
				errorMessages.add(customMessageSource.getMessage("order_scm_msg12", null));
			}else {
				errorMessages.add(customMessageSource.getMessage("order_scm_msg13", null));
			}
		}
		
		return orderComponentMainViewModel;
	}
	
	/**
	 * @purpose This method is used to fill Multiple Instance of Plain Order as a Model for popup
	 */
	private List<OrderMultipleInstanceModel> fillMultipleInstancesOfPlainOrder(List<OrderMain> orderMain,
			List<String> listOfValidations, OrderRequestViewModel orderRequestViewModel) {

		// Builds pick-list rows of model type 1 that carry the plain order's own code.
		List<OrderMultipleInstanceModel> orderMultipleInstanceModel = new ArrayList<OrderMultipleInstanceModel>();
		for (OrderMain orderObj : orderMain) {
			// Only pending orders are listed unless isOrderStatus is 1.
			if(orderObj.getCurrentStatus()==0 || orderRequestViewModel.getIsOrderStatus()==1) {
			OrderMultipleInstanceModel multipleInstScheme = new OrderMultipleInstanceModel();
			// One customer lookup per order, so each order with an unknown customer adds a
			// message.
			CustomerDetailsViewModel customerDetailsViewModel = getCustomerDetails(orderObj.getPersonCode(),
					listOfValidations);
			StringBuilder customerName = new StringBuilder();
			// In a customer search the label is the name followed by [ series-number ], for
			// example NAME [ AB-12 ]; otherwise the series is appended right after the name with
			// no separator.
			if(orderRequestViewModel.getCustomerCode()!=0) {
				customerName.append(customerDetailsViewModel.getName()).append(" [ ")
				.append(orderObj.getVoucherSeries()).append("-").append(orderObj.getVoucherNo()).append(" ]");
			}else {
				customerName.append(customerDetailsViewModel.getName()).append(orderObj.getVoucherSeries());
			}
			multipleInstScheme.setCustomerName(customerName.toString());
			multipleInstScheme.setDate(orderObj.getDocumentDate());
			multipleInstScheme.setModelType(1);
			multipleInstScheme.setOrderOwnCode(orderObj.getOwnCode());
			orderMultipleInstanceModel.add(multipleInstScheme);
			}
		}
		return orderMultipleInstanceModel;
	}
	
	/**
	 * @purpose This method is used to fill Multiple Instance of Scheme Order as a Model for popup
	 */
	private List<OrderMultipleInstanceModel> fillMultipleInstancesOfSchemeOrder(List<SavingSchemeMain> savingSchemeMain,
			List<String> listOfValidations, OrderRequestViewModel orderRequestViewModel) {

		List<OrderMultipleInstanceModel> orderMultipleInstanceModel = new ArrayList<OrderMultipleInstanceModel>();
		for (SavingSchemeMain savingSchemeMain2 : savingSchemeMain) {
			OrderMultipleInstanceModel multipleInstScheme = new OrderMultipleInstanceModel();
			if(savingSchemeMain2.getCurrentStatus()==0 || orderRequestViewModel.getIsOrderStatus()==1) {
			CustomerDetailsViewModel custDetails = getCustomerDetails(savingSchemeMain2.getPersonCode(),
					listOfValidations);
			StringBuilder customerName = new StringBuilder();
			if(orderRequestViewModel.getCustomerCode()!=0) {
				customerName.append(custDetails.getName()).append(" [ ")
				.append(savingSchemeMain2.getVoucherSeries())
				.append("-").append(savingSchemeMain2.getVoucherNo()).append(" ]");
			}else {
				customerName.append(custDetails.getName()).append(savingSchemeMain2.getVoucherSeries());
			}
			multipleInstScheme.setCustomerName(customerName.toString());
			multipleInstScheme.setDate(savingSchemeMain2.getDocumentDate());
			// Model type 2 marks a scheme row, which carries the scheme own code instead of the
			// order own code.
			multipleInstScheme.setModelType(2);
			multipleInstScheme.setSchemeOwnCode(savingSchemeMain2.getOwnCode());
			orderMultipleInstanceModel.add(multipleInstScheme);
			}
		}
		return orderMultipleInstanceModel;
	}

	/**
	 * @purpose This method is used to fill Single Instance of Order Scheme
	 */
	private OrderComponentMainViewModel getSingleInstanceSchemeOrder(List<SavingSchemeMain> savingSchemeMain, List<String> listOfErrorMsgs,
			OrderRequestViewModel orderRequestViewModel,OrderComponentMainViewModel orderComponentMainViewModel) {
		
		for (SavingSchemeMain savingSchemeMain2 : savingSchemeMain) {
			
			// A pending scheme is filled when neither a scheme own code nor isOrderStatus was
			// given.
			if(savingSchemeMain2.getCurrentStatus()==0 && orderRequestViewModel.getSchemeOwnCode()==0 && orderRequestViewModel.getIsOrderStatus()==0){
				orderComponentMainViewModel = fillSavingSchemeAllDetails(orderComponentMainViewModel, savingSchemeMain2, listOfErrorMsgs, orderRequestViewModel, savingSchemeMain);
				validateSchemeOrderDate(orderComponentMainViewModel,orderRequestViewModel);
			} else if(orderRequestViewModel.getSchemeOwnCode()==0 && orderRequestViewModel.getIsOrderStatus()!=1) {
				listOfErrorMsgs = getOrderStatus(savingSchemeMain2.getCurrentStatus(), listOfErrorMsgs);
			}else {
				// An explicit scheme own code or isOrderStatus 1 fills the scheme whatever its
				// status.
				orderComponentMainViewModel = fillSavingSchemeAllDetails(orderComponentMainViewModel, savingSchemeMain2, listOfErrorMsgs, orderRequestViewModel, savingSchemeMain);
				validateSchemeOrderDate(orderComponentMainViewModel,orderRequestViewModel);
			}
		}
		return orderComponentMainViewModel;
	}

	/**
	 * @purpose This method is used to fill Single Instance of Plain Order
	 */
	private OrderComponentMainViewModel getSingleInstancePlainOrder(List<OrderMain> orderMain, List<String> listOfErrorMsgs,
			OrderRequestViewModel orderRequestViewModel, OrderComponentMainViewModel orderComponentMainViewModel) {
		List<OrderItemDetailsViewModel> orderItemDetails =new ArrayList<>();
		for (OrderMain orderMain2 : orderMain) {
			// A pending order is filled when no own code and no isOrderStatus was given; the else
			// branch below fills any order when one of them was given.
			if(orderMain2.getCurrentStatus()==0 && orderRequestViewModel.getOrderOwnCode()==0 && orderRequestViewModel.getIsOrderStatus()==0){
			orderComponentMainViewModel = getMainFieldsOfOrderModel(orderMain);
			int orderType = orderMain2.getOrderType();
			
			//Customer details to be filled differently for the repair job order
			if(orderType == 4) {
				// For order type 4 the person code is read as a SubcontractorMaster. If none is
				// found an empty customer model is set and, unlike getCustomerDetails, no message
				// is added.
				Object custDetails = scmMasterService.getMasterObject(orderMain2.getPersonCode(), SubcontractorMaster.class);
				SubcontractorMaster subcontractorMaster = (SubcontractorMaster) custDetails;
				CustomerDetailsViewModel customerDetailsViewModel = new CustomerDetailsViewModel();
				if(subcontractorMaster != null)
				{
					customerDetailsViewModel.setName(subcontractorMaster.getName());
					customerDetailsViewModel.setPhoneNo(subcontractorMaster.getPhoneNo());
					customerDetailsViewModel.setAddressLine1(subcontractorMaster.getAddress1());
					customerDetailsViewModel.setAddressLine2(subcontractorMaster.getAddress2());
					customerDetailsViewModel.setArea(subcontractorMaster.getArea());
					customerDetailsViewModel.setCity(subcontractorMaster.getCity());
					customerDetailsViewModel.setCode(subcontractorMaster.getId().getMasterCode());
				}
				orderComponentMainViewModel.setCustomerDetailsViewModel(customerDetailsViewModel);
			}else {
			CustomerDetailsViewModel customerDetailsViewModel = getCustomerDetails(orderMain2.getPersonCode(),
					listOfErrorMsgs);
			orderComponentMainViewModel.setCustomerDetailsViewModel(customerDetailsViewModel);
			}
			
			// All top-level items of the order are loaded; the request is passed so a # order
			// number narrows them.
			orderItemDetails = getItemDetailsAgainstOrder(orderMain2.getOwnCode().intValue(),0, 0, listOfErrorMsgs,null,orderRequestViewModel);
			orderComponentMainViewModel.setOrderItemDetailsViewModel(orderItemDetails);
			
			// Advance rows of the request's skipOwnCode document are left out of the totals.
			OrderDataViewModel orderData = getSingleInstance(orderMain,orderRequestViewModel.getSkipOwnCode(),orderRequestViewModel.getOrderOwnCode());
			
			// For unlocked orders the unlock details written by unlockCustOrder are shown: the
			// user's holders code, the role description and the unlock time, with 0 and an empty
			// name when the user or role is missing.
			if(orderMain2.getUnlockOrder()==0) {
				orderData.setUnlockOrder(false);
			}else {
				orderData.setUnlockOrder(true);
				if(orderMain2.getUserCode()>0) {
					MasterUser masterUser = (MasterUser) commonRepository.getById(MasterUser.class, orderMain2.getUserCode());
					if(masterUser != null) {
						orderData.setUserCode(masterUser.getHoldersCode());
					}else {
						orderData.setUserCode(0);
					}
				}else {
					orderData.setUserCode(0);
				}
				if(orderMain2.getRoleCode()>0) {
					MasterRole role = (MasterRole) commonRepository.getById(MasterRole.class, orderMain2.getRoleCode());
					if(role != null) {
						orderData.setRoleNm(role.getDescription());
					}else {
						orderData.setRoleNm("");
					}
				}else {
					orderData.setRoleNm("");
				}
				orderData.setRoleCode(orderMain2.getRoleCode());
				orderData.setUnlockDateTime(orderMain2.getOperationDateTime());
			}
			orderComponentMainViewModel.setOrderDataViewModel(orderData);
			validatePlainOrderDate(orderComponentMainViewModel,orderRequestViewModel);
		}else {
			if(orderRequestViewModel.getOrderOwnCode()==0 && orderRequestViewModel.getIsOrderStatus()!=1) {
				// The status text is set on the model passed in and also added as a message; the
				// model keeps any fields set before.
				orderComponentMainViewModel = getOrderStatusForModel(orderMain2.getCurrentStatus(), orderComponentMainViewModel);
				orderComponentMainViewModel.setStatusCode(orderMain2.getCurrentStatus());
				listOfErrorMsgs.add(orderComponentMainViewModel.getStatusMessage());
			}else {
				orderComponentMainViewModel = getMainFieldsOfOrderModel(orderMain);
				int orderType = orderMain2.getOrderType();
				
				//Customer details to be filled differently for the repair job order
				if(orderType == 4) {
					Object custDetails = scmMasterService.getMasterObject(orderMain2.getPersonCode(), SubcontractorMaster.class);
					SubcontractorMaster subcontractorMaster = (SubcontractorMaster) custDetails;
					CustomerDetailsViewModel customerDetailsViewModel = new CustomerDetailsViewModel();
					if(subcontractorMaster != null)
					{
						customerDetailsViewModel.setName(subcontractorMaster.getName());
						customerDetailsViewModel.setPhoneNo(subcontractorMaster.getPhoneNo());
						customerDetailsViewModel.setAddressLine1(subcontractorMaster.getAddress1());
						customerDetailsViewModel.setAddressLine2(subcontractorMaster.getAddress2());
						customerDetailsViewModel.setArea(subcontractorMaster.getArea());
						customerDetailsViewModel.setCity(subcontractorMaster.getCity());
						customerDetailsViewModel.setCode(subcontractorMaster.getId().getMasterCode());
					}
					orderComponentMainViewModel.setCustomerDetailsViewModel(customerDetailsViewModel);
				}else {
				CustomerDetailsViewModel customerDetailsViewModel = getCustomerDetails(orderMain2.getPersonCode(),
						listOfErrorMsgs);
				orderComponentMainViewModel.setCustomerDetailsViewModel(customerDetailsViewModel);
				}
				
				orderItemDetails = getItemDetailsAgainstOrder(orderMain2.getOwnCode().intValue(),0, 0, listOfErrorMsgs,null,orderRequestViewModel);
				orderComponentMainViewModel.setOrderItemDetailsViewModel(orderItemDetails);
				
				OrderDataViewModel orderData = getSingleInstance(orderMain,orderRequestViewModel.getSkipOwnCode(),orderRequestViewModel.getOrderOwnCode());
				
				if(orderMain2.getUnlockOrder()==0) {
					orderData.setUnlockOrder(false);
				}else {
					orderData.setUnlockOrder(true);
					if(orderMain2.getUserCode()>0) {
						MasterUser masterUser = (MasterUser) commonRepository.getById(MasterUser.class, orderMain2.getUserCode());
						if(masterUser != null) {
							orderData.setUserCode(masterUser.getHoldersCode());
						}else {
							orderData.setUserCode(0);
						}
					}else {
						orderData.setUserCode(0);
					}
					if(orderMain2.getRoleCode()>0) {
						MasterRole role = (MasterRole) commonRepository.getById(MasterRole.class, orderMain2.getRoleCode());
						if(role != null) {
							orderData.setRoleNm(role.getDescription());
						}else {
							orderData.setRoleNm("");
						}
					}else {
						orderData.setRoleNm("");
					}
					orderData.setRoleCode(orderMain2.getRoleCode());
					orderData.setUnlockDateTime(orderMain2.getOperationDateTime());
				}
				orderComponentMainViewModel.setOrderDataViewModel(orderData);
				validatePlainOrderDate(orderComponentMainViewModel,orderRequestViewModel);
			}
			}		
		}	
		return orderComponentMainViewModel;
	}
	
	
	
	
	
	/**
	 * @purpose This method is used get pending orders (Both Plain & Scheme)
	 */
	private int getPendingOrdersCount(List<OrderMain> orderMain, List<SavingSchemeMain> savingSchemeMain) {
		// The result grows by doubling rather than counting. Any pending plain order makes it 2
		// after the first loop; each pending scheme then sets 1 from 0 or doubles it. Examples:
		// one pending scheme alone gives 1, two give 2, one pending plain and one pending scheme
		// give 4. Callers only test whether it exceeds 1.
		int checkCount = 0;
		
		for (OrderMain orderMain2 : orderMain) {
			if(orderMain2.getCurrentStatus()==0){
				checkCount = 1;
				checkCount += checkCount;
			}
		}
		
		
		for (SavingSchemeMain savingSchemeMain2 : savingSchemeMain) {
			if(savingSchemeMain2.getCurrentStatus()==0){
				if(checkCount==0) {
					checkCount = 1;
				}else {
					checkCount += checkCount;
				}
			}
		}
		
		return checkCount;
	}
	
	
	/**
	 * @purpose This method is used to get Scheme pdc count
	 */
	private int getPdcCountAgainstSchemeOrder(int schemeMainOwnCode) {
		// Counts the scheme's post-dated cheques that are not yet generated, not cancelled and not
		// returned.
		List<SavingSchemePdc> savingSchemePdc = new ArrayList<>();
		int pdcCount = 0;
	
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("generated", false))
		.add(Restrictions.eq("cancelflag",false))
		.add(Restrictions.eq("returned", false))
		.add(Restrictions.eq("schemeMainOwnCode", (long)schemeMainOwnCode))
		;
				
		savingSchemePdc =criteria.list();

		if(!savingSchemePdc.isEmpty())
		{
			pdcCount=savingSchemePdc.size();
		}

		return pdcCount;
	}
	
	
	/**
	 * @purpose This method is used to get the count of generated Scheme pdcs
	 */
	private int getPdcReturnCountAgainstSchemeOrder(int schemeMainOwnCode) {
		// Counts the scheme's generated cheques that are neither cancelled nor returned.
		List<SavingSchemePdc> savingSchemePdc = new ArrayList<>();
		int pdcCount = 0;
	
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("generated", true))
		.add(Restrictions.eq("cancelflag",false))
		.add(Restrictions.eq("returned", false))
		.add(Restrictions.eq("schemeMainOwnCode", (long)schemeMainOwnCode))
		;
				
		savingSchemePdc =criteria.list();

		if(!savingSchemePdc.isEmpty())
		{
			pdcCount=savingSchemePdc.size();
		}

		return pdcCount;
	}
	
	
	/**
	 * @purpose This method is used to get all the detail fields of Saving Scheme
	 */
	private OrderComponentMainViewModel fillSavingSchemeAllDetails(OrderComponentMainViewModel orderComponentMainViewModel,
			SavingSchemeMain savingSchemeMain, List<String> listOfErrorMsgs, OrderRequestViewModel orderRequestViewModel,List<SavingSchemeMain> savingSchemeMainList) {
		
		SchemeDetailsViewModel schemeDetails = new SchemeDetailsViewModel();
		SchemeDataViewModel schemeData = new SchemeDataViewModel();
		List<SchemeOrderDetailsModel> orderDetails = new ArrayList<SchemeOrderDetailsModel>();
		List<SchemeOrderDetailsModel> returnSchemeDetails = new ArrayList<SchemeOrderDetailsModel>();
		BigDecimal totalAdvance = new BigDecimal(0);
		BigDecimal totalMetal = new BigDecimal(0);
		BigDecimal totalTaxOnAdv = new BigDecimal(0);
		BigDecimal totalTax = new BigDecimal(0);
		BigDecimal totalInstallmentAmount = new BigDecimal(0);
		byte varInst = 0;
		BigDecimal totalMetalBooked =new BigDecimal(0);
		
		// Problems loading the scheme master go into the same message list.
		schemeDetails = scmDetailsService.getSchemeMasterDetails(savingSchemeMain.getSchemeCode(), listOfErrorMsgs);
		// Main fields come from the whole list, so with several schemes the last one supplies
		// them, while the ledger below is that of savingSchemeMain.
		orderComponentMainViewModel = getMainFieldsForSavingScheme(savingSchemeMainList, orderRequestViewModel.getBillDate(), schemeDetails,
				orderRequestViewModel.getVoucherType(), listOfErrorMsgs, orderRequestViewModel.getSkipOwnCode(), orderRequestViewModel.getIsRedumption());
		orderComponentMainViewModel.setModelType(2);
		schemeData.setSchemeDetails(schemeDetails);
		// varInst 0, voucher type 0 and printFlag true load every non-cancelled row, returned ones
		// included.
		orderDetails = getSchemeLedger(savingSchemeMain.getOwnCode(),orderRequestViewModel.getSkipOwnCode(), varInst, 0, true, orderRequestViewModel.getIsOrderStatus());
		if (!orderDetails.isEmpty()) {
			for (SchemeOrderDetailsModel schemeLedgerDetails : orderDetails) {
				// Type 2 rows arrive negated, so these totals are net. Metal booked is summed only
				// for scheme type 2 and metal only for scheme type 3.
				totalAdvance = totalAdvance.add(schemeLedgerDetails.getAdvance());	
				
				totalTax = totalTax.add(schemeLedgerDetails.getTax());	
				if(schemeDetails.getSchemeType()==2) {
					totalMetalBooked = totalMetalBooked.add(schemeLedgerDetails.getMetalBooked());
				}
				if(schemeDetails.getSchemeType()==3) {
					totalMetal = totalMetal.add(schemeLedgerDetails.getMetal());
				}
				totalTaxOnAdv=totalTaxOnAdv.add(schemeLedgerDetails.getTaxOnAdvance());
				// Instalments arrive unsigned, so type 1 adds and other types subtract; two
				// instalments of 1000 and one type 2 row of 1000 give 1000.
				if(schemeLedgerDetails.getTransactionType()==1) {
					totalInstallmentAmount = totalInstallmentAmount.add(schemeLedgerDetails.getInstallmentAmount());
				}else
				{
					totalInstallmentAmount = totalInstallmentAmount.subtract(schemeLedgerDetails.getInstallmentAmount());
				}
			}
		}
		schemeData.setTotalAdvance(totalAdvance);
		schemeData.setTotalMetal(totalMetal);
		schemeData.setTotalMetalBooked(totalMetalBooked);
		schemeData.setTotalInstallmentAmount(totalInstallmentAmount);
		schemeData.setTotalTaxOnAdvance(totalTaxOnAdv);
		schemeData.setTotalTax(totalTax);
		schemeData.setPinNo(savingSchemeMain.getPinNo());
		schemeData.setGiftVoucherRefNo(savingSchemeMain.getGiftVoucherRefNo());
		
		// As in getSchemeLedger, && binds first, so voucher types 4 and 2 load the returnable rows
		// whatever allowVariableInst is, and type 3 only when it is 1.
		if(schemeDetails.getAllowVariableInst()==1 && orderRequestViewModel.getVoucherType()==3 || orderRequestViewModel.getVoucherType()==4 || orderRequestViewModel.getVoucherType()==2) {
			returnSchemeDetails = getSchemeLedger(savingSchemeMain.getOwnCode(), orderRequestViewModel.getSkipOwnCode(), schemeDetails.getAllowVariableInst(), orderRequestViewModel.getVoucherType(), false, orderRequestViewModel.getIsOrderStatus());
		}
		
		if(schemeDetails.getAllowVariableInst() != 1) {
			if(orderRequestViewModel.getOrderType() > 2) {
			// Both checks parse the bill date, so this block needs a parseable bill date whenever
			// a scheme order type is requested.
			Predicate<SchemeOrderDetailsModel> currentDate = s -> s.getDate().equals(dateUtility.getLocalDateFormattedString(orderRequestViewModel.getBillDate()));
			Predicate<SchemeOrderDetailsModel> currentMonth = s -> (dateUtility.getLocalDateFormattedString(orderRequestViewModel.getBillDate())).getMonthValue() == s.getMonth();

			Boolean matchDateFlag = orderDetails.stream().anyMatch(currentDate);
			Boolean matchMonthFlag = orderDetails.stream().anyMatch(currentMonth);

			// Messages need more than one ledger row and a voucher type below 3. A row on the bill
			// date gives order_scm_msg14 unless this is a redemption; otherwise a row in the same
			// month gives order_scm_msg15. Only the month value is compared, so a March row
			// matches any March bill.
			if(orderDetails.size()>1 && matchDateFlag && orderRequestViewModel.getVoucherType()<3 && orderRequestViewModel.getIsRedumption() == 0){
				listOfErrorMsgs.add(customMessageSource.getMessage("order_scm_msg14", null));
			}else if(orderDetails.size()>1 && matchMonthFlag && orderRequestViewModel.getVoucherType()<3) {
				listOfErrorMsgs.add(customMessageSource.getMessage("order_scm_msg15", null));
			}
			
			}
		}
		
		schemeData.setSchemeEligibleToReturn(returnSchemeDetails);
		schemeData.setSchemeOrderDetailsModel(orderDetails);
		
		// Own codes are narrowed to int here and widened to long again inside the count queries.
		schemeData.setPdcCount(getPdcCountAgainstSchemeOrder(savingSchemeMain.getOwnCode().intValue()));
		schemeData.setPdcReturnCount(getPdcReturnCountAgainstSchemeOrder(savingSchemeMain.getOwnCode().intValue()));
		
		orderComponentMainViewModel.setSchemeDataViewModel(schemeData);
		CustomerDetailsViewModel customerDetailsViewModel = getCustomerDetails(savingSchemeMain.getPersonCode(),
				listOfErrorMsgs);
		orderComponentMainViewModel.setCustomerDetailsViewModel(customerDetailsViewModel);

		// The latest allowed instalment date is set only when the ledger has rows.
		if (!orderDetails.isEmpty()) {
			getMaxInstallmentDateAllowed(orderDetails, orderComponentMainViewModel);
		}
		return orderComponentMainViewModel;
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getOrderPaymentTypeForTCS(java.util.List)
	 */
	@Override
	public int getOrderPaymentTypeForTCS(List<Object[]> orderList) {
		// Returns 1 as soon as any listed order has a non-cancelled, cash-paid type 1 receipt,
		// otherwise 0; an empty list gives 0.
		int cashAdvance=0; //(Cash Advance)
		Long orderOwnCode =0L;
		String orderDescription = "Customer Order";	
		if(orderList.isEmpty()){
			return 0;
		}
		
		for (Object[] objects : orderList) {
			
			// Column 4 holds the description and column 3 the own code. Rows described as Customer
			// Order, in any letter case, are checked against OrderMetalAdvance; all other rows
			// against SavingSchemeLedger.
			if(orderDescription.compareToIgnoreCase(objects[4].toString()) == 0) {		
				
				orderOwnCode = Long.parseLong(objects[3].toString());
				Criteria criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
				criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("orderMainOwnCode",orderOwnCode))
				.add(Restrictions.eq("cancelFlag",false))
				.add(Restrictions.eq("paidByCash",true))
				.add(Restrictions.eq("transactionType", Byte.parseByte("1")));	
		  
				if(!criteria.list().isEmpty()){
					++cashAdvance;
					break;
				}
				
			}else{		
				
				orderOwnCode = Long.parseLong(objects[3].toString());
				Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
				criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
						.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
						.add(Restrictions.eq("cancelflag",false))
						.add(Restrictions.eq("savingSchemeMainOwnCode",orderOwnCode))
						.add(Restrictions.eq("paidByCash",true))
						.add(Restrictions.eq("transactionType", Byte.parseByte("1")));
				
				if(!criteria.list().isEmpty()){
					++cashAdvance;
					break;
				}
			}
		}
		
		return cashAdvance;
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getSchemePdclist(long, java.util.List)
	 */
	@Override
	public List<SavingSchemePdc> getSchemePdclist(long schemeMainOwnCode, List<String> validationMessages) {
		
		// Returns every cheque of the scheme, in any state; an empty result adds
		// get_pending_pdc_msg.
		List<SavingSchemePdc> savingSchemePdcList = new ArrayList<>();
		
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("schemeMainOwnCode", schemeMainOwnCode));
		
		if(criteria.list().isEmpty()) {
			validationMessages.add(customMessageSource.getMessage("get_pending_pdc_msg", null));	
			return savingSchemePdcList;
		}
		
		savingSchemePdcList = criteria.list(); 
		
		return savingSchemePdcList;
	}
	
	@Override
	public List<PdcSchemeDetailsViewModel> getPendingListOfPdcs(String documentDate, int locationCode, List<String> validationMessages) {
		
		List<PdcSchemeDetailsViewModel> listOfPdcSchemeDetails = new ArrayList<>();
		
		List<SavingSchemePdc> savingSchemePdcList = new ArrayList<>();
		
		List<Integer> locationList = new ArrayList<>();
		
		int schemeOwnCode = 0;
		
		int totalInstallments = 0;
		
		// Cheques dated on or before this date count as due.
		LocalDate currentDate = dateUtility.getLocalDateFormattedString(documentDate);
		
		// The search covers the child locations of the branch that locationCode belongs to.
		locationList = scmMasterService.getChildList(commonRepository.getBranchCode(locationCode), "com.acme.scm.core.persistence.LocationMaster", false);
		
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.le("chequeDate", currentDate))
		.add(Restrictions.eq("generated", false))
		.add(Restrictions.eq("cancelflag", false))
		.add(Restrictions.eq("returned", false))
		.add(Restrictions.eq("cancelled", false))
		.add(Restrictions.in("locationCode", locationList));
		// Sorting by scheme keeps cheques of one scheme next to each other, which the instalment
		// numbering in mapOrderViewModel depends on.
		criteria.addOrder(Order.asc("schemeMainOwnCode"));
		
		
		if(criteria.list().isEmpty()) {
			validationMessages.add(customMessageSource.getMessage("get_pending_pdc_msg", null));	
			return listOfPdcSchemeDetails;
		}
		
		savingSchemePdcList = criteria.list();
		
		for(SavingSchemePdc savingSchemePdc : savingSchemePdcList) {
			PdcSchemeDetailsViewModel pdcSchemeDetailsViewModel = new PdcSchemeDetailsViewModel();	
			PdcPaymentDetailsModel pdcViewModel = new PdcPaymentDetailsModel();
			OrderComponentMainViewModel orderComponentMainViewModel = new OrderComponentMainViewModel();
			OrderRequestViewModel orderRequestViewModel = new OrderRequestViewModel();
			
			// Cheques without a scheme own code are skipped and produce no row.
			if(savingSchemePdc.getSchemeMainOwnCode() > 0) {
				orderRequestViewModel.setSchemeOwnCode((int)savingSchemePdc.getSchemeMainOwnCode());
				orderRequestViewModel.setVoucherType(1);
				orderRequestViewModel.setOrderNo("");
				orderRequestViewModel.setBillDate("");
				List<String> pdcOrderMessages = new ArrayList<>();
				// getOrderDetails with a scheme own code ends in getSingleInstanceSchemeOrder,
				// which fills the scheme whatever its status; its messages are passed on to the
				// caller.
				orderComponentMainViewModel = getOrderDetails(orderRequestViewModel,pdcOrderMessages);
				validationMessages.addAll(pdcOrderMessages);
				// schemeOwnCode and totalInstallments still hold the previous cheque's scheme and
				// instalment number.
				pdcSchemeDetailsViewModel = mapOrderViewModel(orderComponentMainViewModel,schemeOwnCode,totalInstallments);
				pdcViewModel.setAmount(savingSchemePdc.getAmount().doubleValue());
				pdcViewModel.setChequeDate(savingSchemePdc.getChequeDate());
				pdcViewModel.setChequeNo(savingSchemePdc.getChequeNo());
				pdcViewModel.setPartyBankBranchCode(savingSchemePdc.getPartyBankBranchCode());
				pdcViewModel.setPartyBankBranchName(savingSchemePdc.getPartyBankBranchName());
				pdcViewModel.setPartyBankCode(savingSchemePdc.getPartyBankCode());
				pdcViewModel.setPartyBankName(savingSchemePdc.getPartyBankName());
				
				LocationMasterId id =new LocationMasterId();
				id.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
				id.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
				id.setMasterCode(savingSchemePdc.getLocationCode());
				LocationMaster locationMstr = (LocationMaster)scmDataRepository.getById(LocationMaster.class, id);
				// A missing location gives an empty cheque location name.
				if(locationMstr==null) {
					pdcViewModel.setChqLoc("");
				}else {
					pdcViewModel.setChqLoc(locationMstr.getName());
				}
				pdcSchemeDetailsViewModel.setPdcViewModel(pdcViewModel);
				pdcSchemeDetailsViewModel.setPdcOwnCode(savingSchemePdc.getOwnCode());
				listOfPdcSchemeDetails.add(pdcSchemeDetailsViewModel);
				// Carried forward so the next cheque of the same scheme gets the following number.
				// Example: a scheme with five paid instalments and three due cheques gives 6, 7
				// and 8.
				schemeOwnCode = (int)savingSchemePdc.getSchemeMainOwnCode();
				totalInstallments = pdcSchemeDetailsViewModel.getNextInstallmentNo();
			}
			
		}
		
		return listOfPdcSchemeDetails;
		
		
	}
	
	/**
	 * @purpose This method is used to map the order/scheme details into pdc view model
	 */
	private PdcSchemeDetailsViewModel mapOrderViewModel(OrderComponentMainViewModel orderComponentMainViewModel,
			int schemeOwnCode, int nextInstallment) {
		
		// Expects a filled scheme model: scheme data, scheme details and customer details are read
		// without null checks.
		long totalInstallments = 0;
		PdcSchemeDetailsViewModel pdcSchemeDetailsViewModel = new PdcSchemeDetailsViewModel();
		
		int nextInst = 0;
		int count = 0;
		
		// When the cheque belongs to the same scheme as the previous one, the number follows the
		// previous cheque's; otherwise it follows the count of paid rows.
		if(schemeOwnCode != 0 && schemeOwnCode == orderComponentMainViewModel.getOwnCode())
		{			
			//same scheme as the previous pdc: next installment no follows the previous one
			if(schemeOwnCode == orderComponentMainViewModel.getOwnCode()) {
							
				for(SchemeOrderDetailsModel orderDetailsVm : orderComponentMainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel())
				{
					// Only ledger rows that are neither cancelled nor returned count as
					// instalments.
					if(!(orderDetailsVm.isCancelflag() || orderDetailsVm.isReturned()))
					{
						++count;
						++totalInstallments;
					}	
				}
				nextInst = (nextInstallment+1);
			}
		}
		else {
			
			//different scheme: next installment no follows the paid installments
			for(SchemeOrderDetailsModel orderDetailsVm : orderComponentMainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel())
			{
				if(!(orderDetailsVm.isCancelflag() || orderDetailsVm.isReturned()))
				{
					++count;
					++totalInstallments;
				}
				
			}
			// A scheme with four counted rows gets next instalment 5.
			nextInst = (count+1);
		}
		
			pdcSchemeDetailsViewModel.setCustomerAddress(orderComponentMainViewModel.getCustomerDetailsViewModel().getAddressLine1());
			pdcSchemeDetailsViewModel.setCustomerCode(orderComponentMainViewModel.getCustomerCode());
			pdcSchemeDetailsViewModel.setCustomerName(orderComponentMainViewModel.getCustomerDetailsViewModel().getName());
			pdcSchemeDetailsViewModel.setItemCode(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getItemCode());
			pdcSchemeDetailsViewModel.setItemTypeCode(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getItemTypeCode());
			pdcSchemeDetailsViewModel.setOrderNo(orderComponentMainViewModel.getVoucherNo());
			pdcSchemeDetailsViewModel.setPurity(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getPurity().doubleValue());
			pdcSchemeDetailsViewModel.setRateInstanceCode(orderComponentMainViewModel.getRateInstanceCode());
			pdcSchemeDetailsViewModel.setSchemeCode((int)orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getSchemeCode());
			pdcSchemeDetailsViewModel.setSchemeName(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getName());
			pdcSchemeDetailsViewModel.setSchemeOwnCode((int)orderComponentMainViewModel.getOwnCode());
			pdcSchemeDetailsViewModel.setNoOfInstallments((int)totalInstallments);
			pdcSchemeDetailsViewModel.setNextInstallmentNo(nextInst);
			pdcSchemeDetailsViewModel.setSchemeType(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getSchemeType());
			pdcSchemeDetailsViewModel.setSchemeAccountCode(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getAccountCode());
			pdcSchemeDetailsViewModel.setMaturityDate(orderComponentMainViewModel.getMaturityDate());
			pdcSchemeDetailsViewModel.setOrderDate(orderComponentMainViewModel.getDate());
			pdcSchemeDetailsViewModel.setAllowVariableInstallment(orderComponentMainViewModel.getSchemeDataViewModel().getSchemeDetails().getAllowVariableInst());
		
		return pdcSchemeDetailsViewModel;
	}
	
	@Override
	public List<Long> getValidOrderReference(LocalDate docDate, List<Long> orderReference, List<Integer> branchCode,
			int CheckFlag, List<String> validationMsgs) {

		// Returns the own codes from orderReference that pass the chosen check, or an empty list.
		List<Long> orderReferencenewList = new ArrayList<>();
		byte ststus = 0;

		Criteria criteria = scmDataRepository.createCriteria(OrderMain.class);

		// Flag 1 keeps orders of the listed branches dated on or before docDate.
		if (CheckFlag == 1) {
			criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.in("locationCode", branchCode))
					.add(Restrictions.in("ownCode", orderReference))
					.add(Restrictions.le("documentDate", docDate))
					.setProjection(Projections.property("ownCode"));
		}
		
		// Flag 2 keeps orders dated on or before docDate whose status is not 0, in any branch.
		if (CheckFlag == 2) {
			criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.ne("currentStatus", ststus))
					.add(Restrictions.in("ownCode", orderReference))
					.add(Restrictions.le("documentDate", docDate))
					.setProjection(Projections.property("ownCode"));
		}
		if (!criteria.list().isEmpty()) {
			orderReferencenewList = criteria.list();
		}

		return orderReferencenewList;
	}
	
	/**
	 * @purpose This method is used to validate the order date
	 * @param orderRequestViewModel 
	 */
	private void validateSchemeOrderDate(OrderComponentMainViewModel orderComponentMainViewModel, OrderRequestViewModel orderRequestViewModel) {
		// Sets an alert only when the ledger has rows; both comparisons stay 0 without a bill date
		// or order date, so no alert is set then.
		if(!orderComponentMainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel().isEmpty()) {
			LocalDate maxInstallmentDate=dateUtility.getLocalDate();
			int compareDate = 0;
			int compareInstDate =0;
			if(!orderRequestViewModel.getBillDate().isEmpty() && orderComponentMainViewModel.getDate() != null)
			{
				maxInstallmentDate = orderComponentMainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel().stream().map(u->u.getDate()).max(LocalDate::compareTo).get();
				compareDate= orderComponentMainViewModel.getDate().compareTo(dateUtility.getLocalDateFormattedString(orderRequestViewModel.getBillDate()));
				compareInstDate = maxInstallmentDate.compareTo(dateUtility.getLocalDateFormattedString(orderRequestViewModel.getBillDate()));
			}			
		
		// An order dated after the bill date alerts for voucher types below 6, for example an
		// order of the 10th billed on the 8th. Otherwise, for voucher type 5 only, an instalment
		// after the bill date alerts with the latest instalment date.
		if(compareDate > 0 && orderRequestViewModel.getVoucherType() < 6) {
			orderComponentMainViewModel.setAlertMessage(customMessageSource.getMessage("order_scm_msg16", null) + dateUtility.getLocalDateFormattedString(orderComponentMainViewModel.getDate()));
		}else if(compareInstDate > 0 && orderRequestViewModel.getVoucherType() == 5) {
			orderComponentMainViewModel.setAlertMessage(customMessageSource.getMessage("order_scm_msg17", null) +dateUtility.getLocalDateFormattedString(maxInstallmentDate));	
		}		
		}
	}
	
	/**
	 * @purpose This method is used to validate the order date
	 */
	private void validatePlainOrderDate(OrderComponentMainViewModel orderComponentMainViewModel, OrderRequestViewModel orderRequestViewModel) {
		int compareDate = 0;
		if(!orderRequestViewModel.getBillDate().isEmpty() && orderComponentMainViewModel.getDate() != null)
		{
			// A positive result means the order date is after the bill date, which alerts for
			// voucher types below 6.
			compareDate= orderComponentMainViewModel.getDate().compareTo(dateUtility.getLocalDateFormattedString(orderRequestViewModel.getBillDate()));
		}		
	
		if(compareDate > 0 && orderRequestViewModel.getVoucherType() < 6) {
			orderComponentMainViewModel.setAlertMessage(customMessageSource.getMessage("order_scm_msg16", null) + dateUtility.getLocalDateFormattedString(orderComponentMainViewModel.getDate()));
		}
	}
	
	/**
	 * @purpose This method is used to check labour charges
	 */
	private LabourChargesType getLabourChargesDetails(int labourType) {
		// Returns null when no labour charges type exists for the code.
		LabourChargesType labourChargesType = null;
		Criteria criteria = scmDataRepository.createCriteria(LabourChargesType.class);
		criteria.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("id.masterCode", labourType));
		
		if (criteria.uniqueResult() != null) {
			labourChargesType = (LabourChargesType) criteria.uniqueResult();
			}
		
		return labourChargesType;
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getOrderDetails(int, long)
	 */
	@Override
	public long getOrderDetails(int orderType,long orderOwnCode) {
		
		Criteria criteria;
		// Type 2 reads OrderMain; any other type reads SavingSchemeMain.
		if(orderType==2) {
			criteria = scmDataRepository.createCriteria(OrderMain.class);
		}else {
			criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
		}
		
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("ownCode",orderOwnCode))
				.setProjection(Projections.property("documentOwnCode"));
			
			// Returns the documentOwnCode of the matching row, or 0 when none matches.
			Object object = criteria.uniqueResult();
			if (object!=null) {
				return (long)object;
			}
		return 0;
	}
	
	/** {@inheritDoc} */
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	@Override
	public void replaceOrderCustomer(int orderType,int customerCode,long orderOwnCode) {
		// Bulk HQL update, so OrderMain or SavingSchemeMain objects already loaded in the session
		// keep the old person code; type 2 selects OrderMain as in getOrderDetails(int, long).
		StringBuilder queryString = new StringBuilder(200);
		if(orderType==2) {
		queryString.append("update OrderMain ");
		}else {
			queryString.append("update SavingSchemeMain ");
		}
		
		queryString.append(" set personCode =:customerCode where compCode=:compCode and tenantCode =:tenantCode and ownCode =:orderOwnCode");
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderOwnCode",orderOwnCode);
		hqlQuery.setParameter("customerCode",customerCode);
		
        // The number of updated rows is not checked, so an own code that matches nothing changes
        // nothing without an error.
        hqlQuery.executeUpdate();
	}
	
	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getOrderByDocumentOwnCode(long, java.util.List)
	 */
	@Override
	public Map<String, Object> getOrderByDocumentOwnCode(long documentOwncode, List<String> listOfMessage) {
		// Finds the order a document belongs to, trying its advance rows first and then its scheme
		// ledger rows; the result is null when neither matches.
		Map<String, Object> orderMap = new HashMap<>();
		List<String> str1 = new ArrayList<>();
		// Advance rows report orderType 0; when orderNo is null the series-number text is built
		// instead.
		String queryString1 = "select COALESCE(a.orderNo,concat(a.voucherSeries,'-',a.voucherNo)) as orderNo , a.orderMainOwnCode as orderOwnCode, 0 as orderType "
				+ " from OrderMetalAdvance a "
				+ " where a.compCode =:compCode and a.tenantCode =:tenantCode "
				+ " and a.documentOwnCode =:documentOwnCode ";
		
		str1.add(queryString1);
		
		// Ledger rows report the scheme type as orderType and add metal, rate, purity, schemeCode
		// and the ledger own code as returnedInstCode.
		String queryString2 = "select concat(b1.voucherSeries,'-',b1.voucherNo) as orderNo , a.savingSchemeMainOwnCode as orderOwnCode, b1.schemeType as orderType,a.metal as metal,a.rate as rate , a.purity as purity "
							+" ,b1.schemeCode as schemeCode,a.ownCode as returnedInstCode "
				+" from SavingSchemeLedger a "
				+" join SavingSchemeMain b1 on a.compCode=b1.compCode and a.tenantCode =b1.tenantCode and a.savingSchemeMainOwnCode = b1.ownCode"
				+" where a.compCode =:compCode and a.tenantCode =:tenantCode "
				+" and a.documentOwnCode =:documentOwnCode ";
		
		str1.add(queryString2);
		
		for (String string : str1) {
			Query hqlQuery = scmDataRepository.createQuery(string);
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("documentOwnCode", documentOwncode);
			// setMaxResults(1) lets uniqueResult return one row even when the document has
			// several.
			hqlQuery.setMaxResults(1);
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			orderMap = (Map<String, Object>) hqlQuery.uniqueResult();
			
			// Only the ledger query returns schemeCode; the scheme details are stored under the
			// scheme's own name as the key.
			if(orderMap!= null && orderMap.containsKey("schemeCode")){
				SchemeDetailsViewModel schemeDataViewModel = scmDetailsService.getSchemeMasterDetails(Integer.valueOf(orderMap.get("schemeCode").toString()), listOfMessage);
				orderMap.put(schemeDataViewModel.getName(), schemeDataViewModel);
			}
			
			// The first query that returns a row wins, so the ledger query runs only when no
			// advance row exists.
			if(orderMap!= null)
				break;
			
		}
		return orderMap;
	}

	@Override
	public int getSchemeType(long schemeMainOwncode) {
		// Returns the scheme's schemeCode, or 0 when no scheme has this own code.
		int schemeCode = 0;
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("ownCode", schemeMainOwncode))
		.setProjection(Projections.property("schemeCode"));
		Object obj = criteria.uniqueResult();
		
		if(obj!=null) {
			schemeCode = (int) obj;
		}
		return schemeCode;
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.service.ScmService#getOriginalOrderInfo(long, long)
	 */
	@Override
	public Map<String, Object> getOriginalOrderInfo(long orderMainOwnCode, long orderItemOwnCode) {
		
		Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
		Map<String, Object> resultMap = new HashMap<>();
		
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("ownCode", orderItemOwnCode))
				.add(Restrictions.eq("orderMainOwnCode", orderMainOwnCode));
		List<OrderItem> result = criteria.list();
		
		// The map gets orgOrderNo, orgOrderRefCode, ownCode and orderMainOwnCode from the matched
		// item, or stays empty.
		if (result != null && !result.isEmpty()) {
			resultMap.put("orgOrderNo", result.get(0).getOrgOrderNo());
			resultMap.put("orgOrderRefCode", result.get(0).getOrgOrderRefCode());
			resultMap.put("ownCode", result.get(0).getOwnCode());
			resultMap.put("orderMainOwnCode", result.get(0).getOrderMainOwnCode());
		}
		
		return resultMap;
	}

	@Override
	public long getOrderMainOwnCode(long orderItemOwnCode) {
		
		Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
		// Stays 0 when no item has this own code.
		long orderMainOwncode = 0;
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("ownCode", orderItemOwnCode))
		.setProjection(Projections.property("orderMainOwnCode"));
		
		Object obj = criteria.uniqueResult();
		
		if(obj != null) {
			orderMainOwncode = (long) obj;
		}
		return orderMainOwncode;
	}

	@Override
	public long getOrderTrackingCode(long orderMainOwnCode, long orderItemOwnCode) {
		
		Criteria criteria = scmDataRepository.createCriteria(OrderItemTracking.class);
		long trackingOwncode = 0;
		// Only tracking rows whose disposeVoucherTypeCode is 23 count; uniqueResult expects at
		// most one such row, and 0 is returned when none exists.
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("orderMainOwnCode", orderMainOwnCode))
		.add(Restrictions.eq("orderItemOwnCode", orderItemOwnCode))
		.add(Restrictions.eq("disposeVoucherTypeCode", 23))
		.setProjection(Projections.property("ownCode"));
		
		Object obj = criteria.uniqueResult();
		
		if(obj != null) {
			trackingOwncode = (long) obj;
		}
		return trackingOwncode;
	}

	@Override
	public List<SchemeOrderDetailsModel> getSchemeLedgerDetails(List<SchemeOrderDetailsModel> schemeDetails,
			OrderComponentMainViewModel mainViewModel) {
		
		
		// Fills the display columns of each ledger row in place and returns the same list; the
		// scheme type decides which source fields are used.
		int schemeType=mainViewModel.getSchemeDataViewModel().getSchemeDetails().getSchemeType();
		for (SchemeOrderDetailsModel schemeOrderDetailsModel : schemeDetails) {
			schemeOrderDetailsModel.getVoucherTypeCode();
			boolean isOrdeComplete = schemeOrderDetailsModel.isOrderComplete();
			// The date is also supplied as formatted text.
			schemeOrderDetailsModel.setDateStr(dateUtility.getLocalDateFormattedString(schemeOrderDetailsModel.getDate()));
			
			// Scheme type 3 works from instalment amount and metal received or returned. Positive
			// metal counts as a receipt; otherwise an incomplete order gives a negative receipt
			// and a completed one a payment or issue of the absolute value. Example: metal -2 on
			// an incomplete order gives a metal receipt of minus the absolute metal returned.
			if(schemeType==3) {
				if(schemeOrderDetailsModel.getMetal().compareTo(BigDecimal.ZERO)>0) {
					schemeOrderDetailsModel.setAdvReceipt(schemeOrderDetailsModel.getInstallmentAmount());
				}else if(!isOrdeComplete) {
					schemeOrderDetailsModel.setAdvReceipt(schemeOrderDetailsModel.getInstallmentAmount().abs().negate());
				}else {
					schemeOrderDetailsModel.setAdvPayment(schemeOrderDetailsModel.getInstallmentAmount().abs());
				}
				
				
				if(schemeOrderDetailsModel.getMetal().compareTo(BigDecimal.ZERO)>0) {
					schemeOrderDetailsModel.setMetalReceipt(schemeOrderDetailsModel.getMetalReceived());
				}else if(!isOrdeComplete) {
					schemeOrderDetailsModel.setMetalReceipt(schemeOrderDetailsModel.getMetalReturn().abs().negate());
				}else {
					schemeOrderDetailsModel.setMetalIssue(schemeOrderDetailsModel.getMetalReturn().abs());
				}
					
			}else {
				// Other scheme types apply the same three-way rule to the advance.
				if(schemeOrderDetailsModel.getAdvance().compareTo(BigDecimal.ZERO)>0) {
					schemeOrderDetailsModel.setAdvReceipt(schemeOrderDetailsModel.getAdvance());
				}else if(!isOrdeComplete) {
					schemeOrderDetailsModel.setAdvReceipt(schemeOrderDetailsModel.getAdvance().abs().negate());
				}else {
					schemeOrderDetailsModel.setAdvPayment(schemeOrderDetailsModel.getAdvance().abs());
				}
					
			}
			
			// Scheme type 2 also fills the metal columns from metal booked by the same rule.
			if(schemeType==2) {
				if(schemeOrderDetailsModel.getAdvance().compareTo(BigDecimal.ZERO)>0) {
					schemeOrderDetailsModel.setAdvReceipt(schemeOrderDetailsModel.getAdvance());
				}else if(!isOrdeComplete) {
					schemeOrderDetailsModel.setAdvReceipt(schemeOrderDetailsModel.getAdvance().abs().negate());
				}else {
					schemeOrderDetailsModel.setAdvPayment(schemeOrderDetailsModel.getAdvance().abs());
				}
				
				if(schemeOrderDetailsModel.getMetalBooked().compareTo(BigDecimal.ZERO)>0) {
					schemeOrderDetailsModel.setMetalReceipt(schemeOrderDetailsModel.getMetalBooked().abs());
				}else if(!isOrdeComplete) {
					schemeOrderDetailsModel.setMetalReceipt(schemeOrderDetailsModel.getMetalBooked().abs().negate());
				}else {
					schemeOrderDetailsModel.setMetalIssue(schemeOrderDetailsModel.getMetalBooked().abs());
				}
					
			}
			
		}
		return schemeDetails;
	}

	@Override
	public List<Map<String, Object>> getCustomerDetails(long orderOwnCode, List<String> listOfErrorMsgs) {
		// Returns one map per matching scheme, keyed by name, address1, address2, mobileNo,
		// schemeCode and customerCode; an unknown own code gives an empty list.
		List<Map<String, Object>> customerDetails= new ArrayList<>();
		StringBuilder string = new StringBuilder();
		string.append(" SELECT  b.name as name,b.address1 as address1,"
				+ " b.address2 as address2 ,b.mobileNo as mobileNo, "
				+" a.schemeCode as schemeCode ,b.id.masterCode as customerCode FROM  SavingSchemeMain a  "
				+" JOIN  Customer b ON a.compCode=b.id.compCode"
				+" AND a.tenantCode=b.id.tenantCode  AND a.personCode=b.id.masterCode  "
				+" WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode "
				+" AND a.ownCode=:ownCode ");
		
		
		
		Query hqlQuery1 = scmDataRepository.createQuery(string.toString());
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("ownCode", orderOwnCode);
		
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		customerDetails=hqlQuery1.list();

		
		return customerDetails;
	}
	

	@Override
	public List<Map<String, Object>> getTotalMetalAndGrossAmount(long orderOwnCode, List<String> listOfErrorMsgs) {
		List<Map<String, Object>> list= new ArrayList<>();
		StringBuilder string = new StringBuilder();
		// The metal amount is the item amount less clubbed item and service charge amounts over
		// the top-level items. Example: item 10000, stones 2000 and service 500 give 7500. Map
		// keys follow the aliases, ServiceCharges included.
		string.append(" SELECT SUM(itemAmount) AS totalGrossAmt,clubbedItemAmount AS stoneAmount, "
				+" clubbedServiceChargesAmount AS ServiceCharges  ,SUM(itemAmount-clubbedItemAmount-clubbedServiceChargesAmount) AS metalAmount  "
				+" FROM  OrderItem a  WHERE  a.compCode =:compCode "
				+" AND a.tenantCode =:tenantCode  AND a.orderMainOwnCode =:orderOwnCode AND entryClubPosition =1 ");
		
		Query hqlQuery1 = scmDataRepository.createQuery(string.toString());
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("orderOwnCode", orderOwnCode);
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		list= hqlQuery1.list();
		return list;	
	}
	

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void updateRateFreeze(long ownCode) {
		
		// Clears the rate freeze of a non-cancelled order; getSingleInstance then stops counting
		// rate-freeze advances for it.
		String updateString= " Update OrderMain a "
				+ " SET a.rateFreezed =0"
				+ " WHERE a.compCode=:compCode"
				+ " AND a.tenantCode=:tenantCode"
				+ " AND a.ownCode=:ownCode"
				+ " AND a.cancelFlag=:cancelFlag";

		Query hqlQuery = scmDataRepository.createQuery(updateString);
		
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("ownCode", ownCode);
		hqlQuery.setParameter("cancelFlag", false);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is wrapped in AcmeException; rollbackFor Exception rolls the transaction
			// back.
			throw new AcmeException("Can Not update rateFreezedStatus  :-" + e);

		}
	}

	
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void unlockCustOrder(long ownCode) {
		
		// Writes the unlock flag, the time and the current user and role, which
		// getSingleInstancePlainOrder later shows for the order.
		String updateString= " Update OrderMain "
				+ " SET unlockOrder=:unlockOrder,"
				+ " operationDateTime=:opDtTm,"
				+ " userCode=:uCode,"
				+ " roleCode=:rCode "
				+ " WHERE compCode=:compCode"
				+ " AND tenantCode=:tenantCode"
				+ " AND ownCode=:ownCode"
				+ " AND cancelFlag=:cancelFlag ";

		Query hqlQuery = scmDataRepository.createQuery(updateString);
		
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("ownCode", ownCode);
		hqlQuery.setParameter("unlockOrder", (byte) 1);
		// The unlock time is the server's local date and time at the moment of the update.
		hqlQuery.setParameter("opDtTm", LocalDateTime.now());
		hqlQuery.setParameter("uCode", scmDataRepository.getTenantIdentity().getUserCode());
		hqlQuery.setParameter("rCode", scmDataRepository.getTenantIdentity().getCurrentSelectedRole());
		hqlQuery.setParameter("cancelFlag", false);
		
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			// As in updateRateFreeze, a failure is wrapped and rolls the transaction back.
			throw new AcmeException("Can Not Unlock Customer Order.  :-" + e);

		}
	}
	
	@Override
	public void getOriginalOrderNo(Long itemRefCode,
			VoucherInventoryViewModel voucherInventoryViewModels) {
		Map<String, Object> map = new HashMap<>();	
		
		StringBuilder string = new StringBuilder();
		// coalesce turns a missing original order number into an empty string.
		string.append(" SELECT coalesce(orgOrderNo,'') AS orgOrderNo "
				+ " FROM  OrderItem  "
				+ " WHERE  compCode =:compCode "
				+ " AND tenantCode =:tenantCode "
				+ " AND ownCode =:itemRefCode ");
		
		Query hqlQuery1 = scmDataRepository.createQuery(string.toString());
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("itemRefCode", itemRefCode);
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		map = (Map<String, Object>) hqlQuery1.uniqueResult();
		// Expects the item to exist: with no matching row the map is null and this line throws.
		// The number is written into the model passed in, and nothing is returned.
		voucherInventoryViewModels.setOrgOrderNo((String) map.get("orgOrderNo"));
	}

}
