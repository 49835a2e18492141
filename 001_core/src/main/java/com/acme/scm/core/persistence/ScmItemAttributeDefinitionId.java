/*
 * Composite key of an attribute value row, identifying it by tenant, company, a boolean flag,
 * master code and attribute code. Equality and hashing cover all five parts, so two rows that
 * differ only in the flag are distinct keys.
 */
package com.acme.scm.core.persistence;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ScmItemAttributeDefinitionId
    implements
      java.io.Serializable,
      BaseEntityForSCM
{

  // Fields

  private int tenantCode;
  private int compCode;
  private boolean option1;
  private int masterCode;
  private int attributeCode;

  // Constructors

  /** default constructor */
  public ScmItemAttributeDefinitionId()
  {
  }

  /** full constructor */
  public ScmItemAttributeDefinitionId(int tenantCode, int compCode,
      boolean option, int masterCode, int attributeCode)
  {
    this.tenantCode = tenantCode;
    this.compCode = compCode;
    this.option1 = option;
    this.masterCode = masterCode;
    this.attributeCode = attributeCode;
  }

  // Property accessors

  @Column(name = "TenantCode", nullable = false)
  public int getTenantCode()
  {
    return this.tenantCode;
  }

  public void setTenantCode(int tenantCode)
  {
    this.tenantCode = tenantCode;
  }

  @Column(name = "CompCode", nullable = false)
  public int getCompCode()
  {
    return this.compCode;
  }

  public void setCompCode(int compCode)
  {
    this.compCode = compCode;
  }

  @Column(name = "Option1", nullable = false)
  public boolean isOption()
  {
    return this.option1;
  }

  public void setOption(boolean option)
  {
    this.option1 = option;
  }

  @Column(name = "MasterCode", nullable = false)
  public int getMasterCode()
  {
    return this.masterCode;
  }

  public void setMasterCode(int masterCode)
  {
    this.masterCode = masterCode;
  }

  @Column(name = "AttributeCode", nullable = false)
  public int getAttributeCode()
  {
    return this.attributeCode;
  }

  public void setAttributeCode(int attributeCode)
  {
    this.attributeCode = attributeCode;
  }

  /**
   * Checks all five parts in key order, after returning false early for null or an object of
   * another type.
   */
  public boolean equals(Object other)
  {
    if ((this == other))
      return true;
    if ((other == null))
      return false;
    if (!(other instanceof ScmItemAttributeDefinitionId))
      return false;
    ScmItemAttributeDefinitionId castOther = (ScmItemAttributeDefinitionId) other;

    return (this.getTenantCode() == castOther.getTenantCode())
        && (this.getCompCode() == castOther.getCompCode())
        && (this.isOption() == castOther.isOption())
        && (this.getMasterCode() == castOther.getMasterCode())
        && (this.getAttributeCode() == castOther.getAttributeCode());
  }

  public int hashCode()
  {
    int result = 17;

    result = 37 * result + this.getTenantCode();
    result = 37 * result + this.getCompCode();
    // The flag adds 1 when true and 0 when false. For tenant 1, company 2, flag true, master 3 and
    // attribute 4, the running value goes 630, 23312, 862545, 31914168 and finally 1180824220.
    result = 37 * result + (this.isOption() ? 1 : 0);
    result = 37 * result + this.getMasterCode();
    result = 37 * result + this.getAttributeCode();
    return result;
  }

}
