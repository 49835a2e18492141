/*
 * Maps one row of the scheme_Type_change_log table. Each row records a change of scheme on a
 * voucher as paired old and new values for scheme code, maturity date and duration, along with the
 * voucher, document and order references it belongs to. The mapping annotations sit on the
 * getters, so Hibernate uses property access and reads and writes state through these accessors
 * rather than the fields directly. Because of SelectBeforeUpdate and DynamicUpdate, updating a
 * detached instance first reads the current row and then writes only the columns whose values
 * differ.
 */
package com.acme.scm.core.persistence;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "scheme_Type_change_log")
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class SchemeTypeChangeLog implements java.io.Serializable,
    BaseEntityForSCM
{

  // Fields

  private Long ownCode;
  /**
   * Primitive fields hold 0 when never set, so the non-null columns below always receive a value
   * even if a caller forgets to fill one in. An unset field then cannot be told apart from an
   * explicit zero.
   */
  private int compCode;
  private int tenantCode;
  private LocalDate documentDate;
  private long voucherOwnCode;
  private String voucherSeries;
  private int voucherNo;
  private int voucherMasterCode;
  private int oldSchemeCode;
  private int newSchemeCode;
  /**
   * The old and new maturity dates may be null, since their columns carry no nullable=false,
   * unlike the scheme codes and durations.
   */
  private LocalDate oldMaturityDate;
  private LocalDate newMaturityDate;
  private int oldDuration;
  private int newDuration;
  /**
   * This and orderReferenceCode are primitive longs, so an unset reference is written as 0 rather
   * than NULL even though neither column forbids NULL.
   */
  private long documentOwnCode;
  private long orderReferenceCode;

  // Property accessors
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)

  @Column(name = "OwnCode", unique = true, nullable = false)
  public Long getOwnCode()
  {
    return ownCode;
  }

  public void setOwnCode(Long ownCode)
  {
    this.ownCode = ownCode;
  }

  @Column(name = "CompCode", nullable = false)
  public int getCompCode()
  {
    return compCode;
  }

  public void setCompCode(int compCode)
  {
    this.compCode = compCode;
  }

  @Column(name = "TenantCode", nullable = false)
  public int getTenantCode()
  {
    return tenantCode;
  }

  public void setTenantCode(int tenantCode)
  {
    this.tenantCode = tenantCode;
  }

  /**
   * LocalDateType stores the value as a SQL date. The length of 10 only matters when the schema is
   * generated from these mappings.
   */
  @Type(type = "org.hibernate.type.LocalDateType")
  @Column(name = "DocumentDate", length = 10)
  public LocalDate getDocumentDate()
  {
    return documentDate;
  }

  public void setDocumentDate(LocalDate documentDate)
  {
    this.documentDate = documentDate;
  }

  @Column(name = "VoucherOwnCode", nullable = false)
  public long getVoucherOwnCode()
  {
    return voucherOwnCode;
  }

  public void setVoucherOwnCode(long voucherOwnCode)
  {
    this.voucherOwnCode = voucherOwnCode;
  }

  @Column(name = "VoucherSeries", length = 45)
  public String getVoucherSeries()
  {
    return voucherSeries;
  }

  public void setVoucherSeries(String voucherSeries)
  {
    this.voucherSeries = voucherSeries;
  }

  @Column(name = "VoucherNo", nullable = false)
  public int getVoucherNo()
  {
    return voucherNo;
  }

  public void setVoucherNo(int voucherNo)
  {
    this.voucherNo = voucherNo;
  }

  @Column(name = "VoucherMasterCode", nullable = false)
  public int getVoucherMasterCode()
  {
    return voucherMasterCode;
  }

  public void setVoucherMasterCode(int voucherMasterCode)
  {
    this.voucherMasterCode = voucherMasterCode;
  }

  @Column(name = "OldSchemeCode", nullable = false)
  public int getOldSchemeCode()
  {
    return oldSchemeCode;
  }

  public void setOldSchemeCode(int oldSchemeCode)
  {
    this.oldSchemeCode = oldSchemeCode;
  }

  @Column(name = "NewSchemeCode", nullable = false)
  public int getNewSchemeCode()
  {
    return newSchemeCode;
  }

  public void setNewSchemeCode(int newSchemeCode)
  {
    this.newSchemeCode = newSchemeCode;
  }

  @Type(type = "org.hibernate.type.LocalDateType")
  @Column(name = "NewMaturityDate", length = 10)
  public LocalDate getNewMaturityDate()
  {
    return newMaturityDate;
  }

  public void setNewMaturityDate(LocalDate newMaturityDate)
  {
    this.newMaturityDate = newMaturityDate;
  }

  @Column(name = "OldDuration", nullable = false)
  public int getOldDuration()
  {
    return oldDuration;
  }

  public void setOldDuration(int oldDuration)
  {
    this.oldDuration = oldDuration;
  }

  @Column(name = "NewDuration", nullable = false)
  public int getNewDuration()
  {
    return newDuration;
  }

  public void setNewDuration(int newDuration)
  {
    this.newDuration = newDuration;
  }

  @Column(name = "DocumentOwnCode")
  public long getDocumentOwnCode()
  {
    return documentOwnCode;
  }

  public void setDocumentOwnCode(long documentOwnCode)
  {
    this.documentOwnCode = documentOwnCode;
  }

  @Column(name = "OrderReferenceCode")
  public long getOrderReferenceCode()
  {
    return orderReferenceCode;
  }

  public void setOrderReferenceCode(long orderReferenceCode)
  {
    this.orderReferenceCode = orderReferenceCode;
  }

  /**
   * Mapped the same way as the new maturity date. Its getter sits last, but that changes nothing
   * in how the column is read or written.
   */
  @Type(type = "org.hibernate.type.LocalDateType")
  @Column(name = "OldMaturityDate", length = 10)
  public LocalDate getOldMaturityDate()
  {
    return oldMaturityDate;
  }

  public void setOldMaturityDate(LocalDate oldMaturityDate)
  {
    this.oldMaturityDate = oldMaturityDate;
  }

}
