/*
 * Holds the composite key of a customer bank account row: four int codes plus six nullable bank
 * fields, and all ten take part in identity. equals and hashCode use the same ten values with the
 * same null rules, so keys that compare equal always share a hash. Changing any field after the
 * key is placed in a HashSet or HashMap changes its hash, and the collection then no longer finds
 * it.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CustomerBankAccountInfoId implements Serializable {

    private static final long serialVersionUID = 1L;
    // Fields    
    private int tenantCode;
    private int compCode;
    private int customerCode;
    private int bankDetailsCode;
    private String bankName;
    private String bankAccountNo;
    private String bankBranch;
    private String nameAsPerBranch;
    /**
     * These two are boxed Long and Integer, unlike the int codes above, so they may hold null.
     */
    private Long bankCode;
    private Integer bankBranchCode;

    // Constructors
    /**
     * default constructor
     */
    public CustomerBankAccountInfoId() {
    }

    // Property accessors
    @Column(name = "TenantCode", nullable = false)
    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }

    @Column(name = "CompCode", nullable = false)
    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    @Column(name = "customerCode", nullable = false)
    public int getCustomerCode() {
        return this.customerCode;
    }

    public void setCustomerCode(int customerCode) {
        this.customerCode = customerCode;
    }

    @Column(name = "BankDetailsCode", nullable = false)
    public int getBankDetailsCode() {
        return this.bankDetailsCode;
    }

    public void setBankDetailsCode(int bankDetailsCode) {
        this.bankDetailsCode = bankDetailsCode;
    }

    @Column(name = "BankName", length = 40)
    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Column(name = "BankAccountNo", length = 20)
    public String getBankAccountNo() {
        return this.bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    @Column(name = "BankBranch", length = 40)
    public String getBankBranch() {
        return this.bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    @Column(name = "NameAsPerBranch", length = 45)
    public String getNameAsPerBranch() {
        return this.nameAsPerBranch;
    }

    public void setNameAsPerBranch(String nameAsPerBranch) {
        this.nameAsPerBranch = nameAsPerBranch;
    }

    @Column(name = "BankCode")
	public Long getBankCode() {
		return bankCode;
	}

	public void setBankCode(Long bankCode) {
		this.bankCode = bankCode;
	}

	@Column(name = "BankBranchCode")
	public Integer getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(Integer bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	/**
	 * Accepts any instance of this class or a subclass. The ints compare with ==, and each
	 * reference field matches when both sides are null, or both are non-null and equal by equals,
	 * so null and an empty string differ. For the Long and Integer fields the first == test passes
	 * only for the same object; other values fall through to equals and still compare by value.
	 */
	@Override
	public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CustomerBankAccountInfoId)) {
            return false;
        }
        CustomerBankAccountInfoId castOther = (CustomerBankAccountInfoId) other;

        return (this.getTenantCode() == castOther.getTenantCode())
                && (this.getCompCode() == castOther.getCompCode())
                && (this.getCustomerCode() == castOther.getCustomerCode())
                && (this.getBankDetailsCode() == castOther.getBankDetailsCode())
                && ((this.getBankName() == castOther.getBankName()) || (this.getBankName() != null && castOther.getBankName() != null && this.getBankName().equals(castOther.getBankName())))
                && ((this.getBankAccountNo() == castOther.getBankAccountNo()) || (this.getBankAccountNo() != null && castOther.getBankAccountNo() != null && this.getBankAccountNo().equals(castOther.getBankAccountNo())))
                && ((this.getBankBranch() == castOther.getBankBranch()) || (this.getBankBranch() != null && castOther.getBankBranch() != null && this.getBankBranch().equals(castOther.getBankBranch())))
                && ((this.getNameAsPerBranch() == castOther.getNameAsPerBranch()) || (this.getNameAsPerBranch() != null && castOther.getNameAsPerBranch() != null && this.getNameAsPerBranch().equals(castOther.getNameAsPerBranch())))
				&& ((this.getBankCode() == castOther.getBankCode()) || (this.getBankCode() != null && castOther.getBankCode() != null && this.getBankCode().equals(castOther.getBankCode())))
                && ((this.getBankBranchCode() == castOther.getBankBranchCode()) || (this.getBankBranchCode() != null && castOther.getBankBranchCode() != null && this.getBankBranchCode().equals(castOther.getBankBranchCode())));
    }

    /**
     * Starts at 17 and folds in each field as 37 * result + value, with null counting as 0 to
     * match equals. For codes 1, 2, 3 and 4 the result goes 17 → 630 → 23312 → 862547 → 31914243.
     * A null bank name then gives 1180826991, and the next multiplication overflows and wraps,
     * which Java int arithmetic does silently and repeatably.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + this.getTenantCode();
        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getCustomerCode();
        result = 37 * result + this.getBankDetailsCode();
        result = 37 * result + (getBankName() == null ? 0 : this.getBankName().hashCode());
        result = 37 * result + (getBankAccountNo() == null ? 0 : this.getBankAccountNo().hashCode());
        result = 37 * result + (getBankBranch() == null ? 0 : this.getBankBranch().hashCode());
        result = 37 * result + (getNameAsPerBranch() == null ? 0 : this.getNameAsPerBranch().hashCode());
		result = 37 * result + (getBankCode() == null ? 0 : this.getBankCode().hashCode());
        result = 37 * result + (getBankBranchCode() == null ? 0 : this.getBankBranchCode().hashCode());
        return result;
    }

}
