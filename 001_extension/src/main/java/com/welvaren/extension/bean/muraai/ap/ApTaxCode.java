/*
 * Maps one row of the ap_tax_code table to a JPA entity whose BigInteger key is generated by the
 * database. Each row ties a tax code to a country, a procedure and an ERP id. It also carries a
 * description, a decimal tax value, a term in days and a gl code. The class only holds these
 * values through getters and setters, and ApTaxCodeServiceImpl reads it in pages.
 */
package com.welvaren.extension.bean.muraai.ap;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ap_tax_code")
public class ApTaxCode implements Serializable {

    private static final long serialVersionUID = -1195072243161964187L;

    /**
     * The id comes from the database's identity column, so on a new entity it stays null until the
     * insert is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "tax_code_id")
    @ApiModelProperty(notes = "The database generated ID")
    private BigInteger apTaxCodeId;

    @Column(name = "tax_country")
    private String taxCountry;

    @Column(name = "tax_procedure")
    private String taxProcedure;

    @Column(name = "tax_code")
    private String taxCode;

    @Column(name = "erp_id")
    private String erpId;

    @Column(name = "tax_desc")
    private String taxDesc;

    /**
     * BigDecimal keeps the tax value exact and avoids binary floating-point rounding.
     */
    @Column(name = "tax_val")
    private BigDecimal taxVal;

    /**
     * A boxed Integer lets a missing term be stored as null rather than zero.
     */
    @Column(name = "term_days")
    private Integer termDays;

    @Column(name = "gl_code")
    private String glCode;

    public BigInteger getApTaxCodeId() {
        return apTaxCodeId;
    }

    public void setApTaxCodeId(BigInteger apTaxCodeId) {
        this.apTaxCodeId = apTaxCodeId;
    }

    public String getTaxCountry() {
        return taxCountry;
    }

    public void setTaxCountry(String taxCountry) {
        this.taxCountry = taxCountry;
    }

    public String getTaxProcedure() {
        return taxProcedure;
    }

    public void setTaxProcedure(String taxProcedure) {
        this.taxProcedure = taxProcedure;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getTaxDesc() {
        return taxDesc;
    }

    public void setTaxDesc(String taxDesc) {
        this.taxDesc = taxDesc;
    }

    public BigDecimal getTaxVal() {
        return taxVal;
    }

    public void setTaxVal(BigDecimal taxVal) {
        this.taxVal = taxVal;
    }

    public Integer getTermDays() {
        return termDays;
    }

    public void setTermDays(Integer termDays) {
        this.termDays = termDays;
    }

    public String getGlCode() {
        return glCode;
    }

    public void setGlCode(String glCode) {
        this.glCode = glCode;
    }

}
