/*
 * Maps an attribute set keyed by tenant, company and master code, holding a name and the item
 * attributes that point at it. The collection is the inverse side of
 * ScmItemAttributes.scmAttributeSet, so its contents are loaded from that side and changes made to
 * this set are not written to the database.
 */
package com.acme.scm.core.persistence;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scm_attribute_set")
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class ScmAttributeSet implements java.io.Serializable,
    BaseEntityForSCM
{

  private ScmAttributeSetId id;
  private String name;
  /**
   * Starts as an empty LinkedHashSet, so a new set never returns null and keeps insertion order.
   * Hibernate swaps in its own collection when it loads the entity.
   */
  private Set<ScmItemAttributes> scmItemAttributeses = new LinkedHashSet<ScmItemAttributes>(
      0);

  public ScmAttributeSet()
  {
  }

  public ScmAttributeSet(ScmAttributeSetId id)
  {
    this.id = id;
  }

  @EmbeddedId
  @AttributeOverrides({
      @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
      @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
      @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
  public ScmAttributeSetId getId()
  {
    return this.id;
  }

  public void setId(ScmAttributeSetId id)
  {
    this.id = id;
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

  /**
   * Lazy, so reading the members after the session has closed raises a
   * LazyInitializationException.
   */
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "scmAttributeSet")
  public Set<ScmItemAttributes> getScmItemAttributeses()
  {
    return this.scmItemAttributeses;
  }

  public void setScmItemAttributeses(
      Set<ScmItemAttributes> scmItemAttributeses)
  {
    this.scmItemAttributeses = scmItemAttributeses;
  }

}
