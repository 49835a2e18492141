/*
 * Maps one attribute value row keyed by tenant, company, a boolean option, master code and
 * attribute code. Each row holds free text in AttributeValue, an optional lookup code and a second
 * text in AttributeToValue. All three are nullable, so a row may carry any mix of them. As with
 * the other entities here, updating a detached instance reads the row first and writes only the
 * changed columns.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scm_item_attribute_definition")
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class ScmItemAttributeDefinition implements java.io.Serializable,
    BaseEntityForSCM
{

  // Fields

  private ScmItemAttributeDefinitionId id;
  private String attributeValue;
  /**
   * Integer rather than int, so a row without a lookup code maps to NULL instead of 0.
   */
  private Integer attributeLookupCode;
  private String attributeToValue;

  // Constructors

  /** default constructor */
  public ScmItemAttributeDefinition()
  {
  }

  /** minimal constructor */
  public ScmItemAttributeDefinition(ScmItemAttributeDefinitionId id)
  {
    this.id = id;
  }

  /**
   * Leaves attributeToValue null; set it afterwards through setAttributeToValue when needed.
   */
  public ScmItemAttributeDefinition(ScmItemAttributeDefinitionId id,
      String attributeValue, Integer attributeLookupCode)
  {
    this.id = id;
    this.attributeValue = attributeValue;
    this.attributeLookupCode = attributeLookupCode;
  }

  // Property accessors
  @EmbeddedId
  @AttributeOverrides({
      @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
      @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
      @AttributeOverride(name = "option1", column = @Column(name = "Option1", nullable = false)),
      @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)),
      @AttributeOverride(name = "attributeCode", column = @Column(name = "AttributeCode", nullable = false)) })
  public ScmItemAttributeDefinitionId getId()
  {
    return this.id;
  }

  public void setId(ScmItemAttributeDefinitionId id)
  {
    this.id = id;
  }

  @Column(name = "AttributeValue", length = 100)
  public String getAttributeValue()
  {
    return this.attributeValue;
  }

  public void setAttributeValue(String attributeValue)
  {
    this.attributeValue = attributeValue;
  }

  @Column(name = "AttributeLookupCode")
  public Integer getAttributeLookupCode()
  {
    return this.attributeLookupCode;
  }

  public void setAttributeLookupCode(Integer attributeLookupCode)
  {
    this.attributeLookupCode = attributeLookupCode;
  }

  /**
   * No length is given, so a generated schema uses the provider's default string length rather
   * than the 100 used for AttributeValue.
   */
  @Column(name = "AttributeToValue")
  public String getAttributeToValue()
  {
    return attributeToValue;
  }

  public void setAttributeToValue(String attributeToValue)
  {
    this.attributeToValue = attributeToValue;
  }

}
