/*
 * Maps one entry of a pick list for an item attribute: a named choice keyed by tenant, company and
 * master code, tied to an attribute code and flagged when cancelled. The unique constraint lets a
 * name appear at most once per attribute within a tenant and company, so saving a second entry
 * with the same four values fails in the database.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scm_attribute_picklist", uniqueConstraints = @UniqueConstraint(columnNames = {
    "TenantCode", "CompCode", "AttributeCode", "Name" }))
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class ScmAttributePicklist implements java.io.Serializable,
    BaseEntityForSCM
{

  private ScmAttributePicklistId id;
  private int attributeCode;
  private String name;
  // Primitive, so an entry built with the no-argument constructor starts out as not cancelled.
  private boolean cancelFlag;

  public ScmAttributePicklist()
  {
  }

  public ScmAttributePicklist(ScmAttributePicklistId id, int attributeCode,
      String name, boolean cancelFlag)
  {
    this.id = id;
    this.attributeCode = attributeCode;
    this.name = name;
    this.cancelFlag = cancelFlag;
  }

  // The overrides pin each key property of ScmAttributePicklistId to its column. Each override
  // name must match a property of that key class to take effect.
  @EmbeddedId
  @AttributeOverrides({
      @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
      @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
      @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
  public ScmAttributePicklistId getId()
  {
    return this.id;
  }

  public void setId(ScmAttributePicklistId id)
  {
    this.id = id;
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

  @Column(name = "Name", nullable = false, length = 45)
  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  @Column(name = "CancelFlag", nullable = false)
  public boolean isCancelFlag()
  {
    return this.cancelFlag;
  }

  public void setCancelFlag(boolean cancelFlag)
  {
    this.cancelFlag = cancelFlag;
  }

}
