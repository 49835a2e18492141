/*
 * Maps customer_bank_account_info rows to an entity whose whole state is its embedded
 * CustomerBankAccountInfoId, so every column, including bank name, account number and branch,
 * belongs to the identifier. The overrides here restate the column names and lengths that the key
 * class also declares. Hibernate does not let the identifier of a managed entity change, so
 * editing any bank detail means removing the row and saving a new one.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "customer_bank_account_info"
)
@SelectBeforeUpdate
@DynamicUpdate
public class CustomerBankAccountInfo implements Serializable, BaseEntityForSCM {

    private static final long serialVersionUID = 1L;
    private CustomerBankAccountInfoId id;
    // Constructors

    /**
     * default constructor
     */
    public CustomerBankAccountInfo() {
    }

    /**
     * full constructor
     */
    public CustomerBankAccountInfo(CustomerBankAccountInfoId id) {
        this.id = id;
    }

    // Property accessors
    @EmbeddedId
    @AttributeOverrides({
        // Each override binds one key property to its column. The four int codes are not null,
        // while the text columns and the two code columns may be null; the lower-case customerCode
        // column name matches the key class.
        @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
        @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
        @AttributeOverride(name = "customerCode", column = @Column(name = "customerCode", nullable = false)),
        @AttributeOverride(name = "bankDetailsCode", column = @Column(name = "BankDetailsCode", nullable = false)),
        @AttributeOverride(name = "bankName", column = @Column(name = "BankName", length = 40)),
        @AttributeOverride(name = "bankAccountNo", column = @Column(name = "BankAccountNo", length = 20)),
        @AttributeOverride(name = "bankBranch", column = @Column(name = "BankBranch", length = 40)),
        @AttributeOverride(name = "nameAsPerBranch", column = @Column(name = "NameAsPerBranch", length = 45)),
		@AttributeOverride(name = "bankCode", column = @Column(name = "BankCode")),
		@AttributeOverride(name = "bankBranchCode", column = @Column(name = "BankBranchCode"))})
    public CustomerBankAccountInfoId getId() {
        return this.id;
    }

    public void setId(CustomerBankAccountInfoId id) {
        this.id = id;
    }

}
