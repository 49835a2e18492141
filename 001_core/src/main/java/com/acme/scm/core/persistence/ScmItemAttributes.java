/*
 * Maps an item attribute keyed by tenant, company and master code, with a name, data type, entry
 * mode, cancel flag, picture text and an optional attribute set. The link to ScmAttributeSet
 * reuses this row's TenantCode and CompCode together with SetCode, and that link is read-only. The
 * stored set is therefore chosen by setSetCode and the key, not by setScmAttributeSet. The unique
 * constraint allows each name only once per tenant and company.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scm_item_attributes", uniqueConstraints = @UniqueConstraint(columnNames = {
    "TenantCode", "CompCode", "Name" }))
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class ScmItemAttributes implements java.io.Serializable,
    BaseEntityForSCM
{

  private ScmItemAttributesId id;
  // Owning side of ScmAttributeSet.scmItemAttributeses, loaded lazily as a proxy until it is first
  // accessed.
  private ScmAttributeSet scmAttributeSet;
  private String name;
  private int dataType;
  private int entryMode;
  private boolean cancelFlag;
  private Integer setCode;
  private String picture;

  public ScmItemAttributes()
  {
  }

  // Sets only the key and the association; setCode stays null. Persisting an instance built this
  // way stores no set link unless setSetCode is also called.
  public ScmItemAttributes(ScmItemAttributesId id,
      ScmAttributeSet scmAttributeSet)
  {
    this.id = id;
    this.scmAttributeSet = scmAttributeSet;
  }

  @EmbeddedId
  @AttributeOverrides({
      @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
      @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
      @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
  public ScmItemAttributesId getId()
  {
    return this.id;
  }

  public void setId(ScmItemAttributesId id)
  {
    this.id = id;
  }

  // The join columns are insertable=false and updatable=false because SetCode, TenantCode and
  // CompCode are already mapped by setCode and the embedded id. Hibernate rejects a column mapped
  // twice as writable.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumns({
      @JoinColumn(name = "SetCode", referencedColumnName = "MasterCode", insertable = false, updatable = false),
      @JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode", insertable = false, updatable = false),
      @JoinColumn(name = "CompCode", referencedColumnName = "CompCode", insertable = false, updatable = false) })
  public ScmAttributeSet getScmAttributeSet()
  {
    return this.scmAttributeSet;
  }

  public void setScmAttributeSet(ScmAttributeSet scmAttributeSet)
  {
    this.scmAttributeSet = scmAttributeSet;
  }

  @Column(name = "Name", length = 50)
  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  @Column(name = "DataType", nullable = false)
  public int getDataType()
  {
    return this.dataType;
  }

  public void setDataType(int dataType)
  {
    this.dataType = dataType;
  }

  @Column(name = "EntryMode", nullable = false)
  public int getEntryMode()
  {
    return this.entryMode;
  }

  public void setEntryMode(int entryMode)
  {
    this.entryMode = entryMode;
  }

  // Nullable Integer; null leaves the row without a set. Keep it in step with scmAttributeSet in
  // memory, because nothing here syncs the two.
  @Column(name = "SetCode")
  public Integer getSetCode()
  {
    return this.setCode;
  }

  public void setSetCode(Integer setCode)
  {
    this.setCode = setCode;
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

  @Column(name = "Picture")
  public String getPicture()
  {
    return picture;
  }

  public void setPicture(String picture)
  {
    this.picture = picture;
  }

}
