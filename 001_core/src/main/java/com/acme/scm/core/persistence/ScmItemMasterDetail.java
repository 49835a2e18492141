/*
 * Maps one row of scm_item_master_detail, which ties an SCM item to an item and a category within
 * a tenant and company. All five columns live in ScmItemMasterDetailId, which alone writes them.
 * The three lazy many-to-one links reuse those columns read-only to reach ScmItemMaster,
 * ItemMaster and CategoryMaster. To create or move a link, set the id fields; assigning an entity
 * to a link property changes only the in-memory object.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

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

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scm_item_master_detail")
@SelectBeforeUpdate
@DynamicUpdate
public class ScmItemMasterDetail implements Serializable, BaseEntityForSCM {

	private ScmItemMasterDetailId id;
	private ScmItemMaster scmItemMaster;
	private ItemMaster itemMaster;
	private CategoryMaster categoryMaster;

	/**
	 * There is only a no-arg constructor, so callers build the id separately and pass it to setId
	 * before persisting.
	 */
	public ScmItemMasterDetail() {
	}

	

	/**
	 * Each override repeats a column name the id's getter already declares. The override wins, so
	 * a renamed column must also be changed here.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "scmItemCode", column = @Column(name = "ScmItemCode", nullable = false)),
			@AttributeOverride(name = "itemCode", column = @Column(name = "ItemCode", nullable = false)),
			@AttributeOverride(name = "categoryCode", column = @Column(name = "CategoryCode", nullable = false)),
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)) })
	public ScmItemMasterDetailId getId() {
		return this.id;
	}

	public void setId(ScmItemMasterDetailId id) {
		this.id = id;
	}

	/**
	 * Resolves the parent by matching ScmItemCode, TenantCode and CompCode to the master's
	 * MasterCode, TenantCode and CompCode. This property is the one named by mappedBy on
	 * ScmItemMaster.scmItemMasterDetails, so that collection is loaded through these columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ScmItemCode", referencedColumnName = "MasterCode", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CompCode", referencedColumnName = "CompCode", nullable = false, insertable = false, updatable = false)  })
	public ScmItemMaster getScmItemMaster() {
		return scmItemMaster;
	}

	public void setScmItemMaster(ScmItemMaster scmItemMaster) {
		this.scmItemMaster = scmItemMaster;
	}
	
	/**
	 * Here ItemCode matches ItemMaster's MasterCode. Because referencedColumnName pairs each local
	 * column with its counterpart, the order in which the join columns are listed does not matter.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CompCode", referencedColumnName = "CompCode", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "ItemCode", referencedColumnName = "MasterCode", nullable = false,insertable = false, updatable = false)  })
	public ItemMaster getItemMaster() {
		return itemMaster;
	}
	
	public void setItemMaster(ItemMaster itemMaster) {
		this.itemMaster = itemMaster;
	}

	/**
	 * Uses the same pattern for the category: CategoryCode from the id is matched to
	 * CategoryMaster's MasterCode within the same tenant and company.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CompCode", referencedColumnName = "CompCode", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CategoryCode", referencedColumnName = "MasterCode", nullable = false,insertable = false, updatable = false)  })
	public CategoryMaster getCategoryMaster() {
		return categoryMaster;
	}

	public void setCategoryMaster(CategoryMaster categoryMaster) {
		this.categoryMaster = categoryMaster;
	}
	

}
