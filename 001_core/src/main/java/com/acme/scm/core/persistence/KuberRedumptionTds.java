package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * Maps one row of kuber_redumption_tds. The mapping annotations sit on the getters, so Hibernate
 * reads and writes through these accessors, and a getter's name is the property name used in
 * queries.
 */
@Entity
@Table(name = "kuber_redumption_tds")
@SelectBeforeUpdate() 
@DynamicUpdate @DynamicInsert
public class KuberRedumptionTds implements Serializable, BaseEntityForSCM
{

	/**
	 * Assigned by the database identity column on insert. A new instance holds 0 until then.
	 */
	private long ownCode;
	/**
	 * Primitive fields can never be null, so DynamicInsert always writes them, including 0 and
	 * false. Only the BigDecimal and String fields can be left out of the INSERT to take column
	 * defaults.
	 */
	private int compCode;
	private int tenantCode;
	private int customerCode;
	private int custAccCode;
	private long docOwnCode;
	private byte tdsFlag;
	private BigDecimal interestAmount;
	private BigDecimal tdsAmount;
	private String orderNo; 
	/**
	 * The query property is orderownCode, with a lowercase "own" taken from the getter, while the
	 * column is OrderOwnCode.
	 */
	private long orderownCode;
	private boolean cancelFlag;
	private String tdsRefCode;
	
	
	
	
	public KuberRedumptionTds()
	{
		super();
	}
	
	
	/**
	 * @return the ownCode
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public long getOwnCode()
	{
		return ownCode;
	}
	/**
	 * @param ownCode the ownCode to set
	 */
	public void setOwnCode(long ownCode)
	{
		this.ownCode = ownCode;
	}
	/**
	 * @return the compCode
	 */
	@Column(name = "CompCode")
	public int getCompCode()
	{
		return compCode;
	}
	/**
	 * @param compCode the compCode to set
	 */
	public void setCompCode(int compCode)
	{
		this.compCode = compCode;
	}
	/**
	 * @return the tenantCode
	 */
	@Column(name = "TenantCode")
	public int getTenantCode()
	{
		return tenantCode;
	}
	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(int tenantCode)
	{
		this.tenantCode = tenantCode;
	}
	
	/**
	 * @return the customerCode
	 */
	@Column(name = "CustomerCode")
	public int getCustomerCode()
	{
		return customerCode;
	}
	/**
	 * @param customerCode the customerCode to set
	 */
	public void setCustomerCode(int customerCode)
	{
		this.customerCode = customerCode;
	}
	/**
	 * @return the docOwnCode
	 */
	@Column(name = "DocOwnCode")
	public long getDocOwnCode()
	{
		return docOwnCode;
	}
	/**
	 * @param docOwnCode the docOwnCode to set
	 */
	public void setDocOwnCode(long docOwnCode)
	{
		this.docOwnCode = docOwnCode;
	}
	/**
	 * @return the tdsFlag
	 */
	@Column(name = "TdsFlag")
	public byte getTdsFlag()
	{
		return tdsFlag;
	}
	/**
	 * @param tdsFlag the tdsFlag to set
	 */
	public void setTdsFlag(byte tdsFlag)
	{
		this.tdsFlag = tdsFlag;
	}
	/**
	 * @return the interestAmount
	 */
	@Column(name = "InterestAmount")
	public BigDecimal getInterestAmount()
	{
		return interestAmount;
	}
	/**
	 * @param interestAmount the interestAmount to set
	 */
	public void setInterestAmount(BigDecimal interestAmount)
	{
		this.interestAmount = interestAmount;
	}
	/**
	 * @return the tdsAmount
	 */
	@Column(name = "TdsAmount")
	public BigDecimal getTdsAmount()
	{
		return tdsAmount;
	}
	/**
	 * @param tdsAmount the tdsAmount to set
	 */
	public void setTdsAmount(BigDecimal tdsAmount)
	{
		this.tdsAmount = tdsAmount;
	}


	/**
	 * @return the orderNo
	 */
	@Column(name = "OrderNo")
	public String getOrderNo()
	{
		return orderNo;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	/**
	 * @return the orderownCode
	 */
	@Column(name = "OrderOwnCode")
	public long getOrderownCode()
	{
		return orderownCode;
	}

	/**
	 * @param orderownCode the orderownCode to set
	 */
	public void setOrderownCode(long orderownCode)
	{
		this.orderownCode = orderownCode;
	}

	/**
	 * @return the cancelFlag
	 */
	@Column(name = "CancelFlag")
	public boolean isCancelFlag()
	{
		return cancelFlag;
	}

	/**
	 * @param cancelFlag the cancelFlag to set
	 */
	public void setCancelFlag(boolean cancelFlag)
	{
		this.cancelFlag = cancelFlag;
	}
	/**
	 * @return the custAccCode
	 */
	
	@Column(name = "CustAccCode")
	public int getCustAccCode()
	{
		return custAccCode;
	}
	/**
	 * @param custAccCode the custAccCode to set
	 */
	public void setCustAccCode(int custAccCode)
	{
		this.custAccCode = custAccCode;
	}
	
	@Column(name = "TdsRefCode")
	public String getTdsRefCode()
	{
		return tdsRefCode;
	}
	public void setTdsRefCode(String tdsRefCode)
	{
		this.tdsRefCode = tdsRefCode;
	}

	


}
