/*
 * JPA entity mapped to the invoice_status_rules table, holding one status description per numeric
 * status id; the id column is the primary key, and InvoiceStatusRulesServiceImpl looks
 * descriptions up by it.
 */
package com.welvaren.extension.bean.muraai.ap;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="invoice_status_rules")
public class InvoiceStatusRules {
	
	@Id
	@Column(name="invoice_status_id")
	private Integer invoiceStatusId;
	
	@Column(name="invoice_status_Desc")
	private String invoiceStatusDesc;


	public Integer getInvoiceStatusId() {
		return invoiceStatusId;
	}

	public void setInvoiceStatusId(Integer invoiceStatusId) {
		this.invoiceStatusId = invoiceStatusId;
	}

	public String getInvoiceStatusDesc() {
		return invoiceStatusDesc;
	}

	public void setInvoiceStatusDesc(String invoiceStatusDesc) {
		this.invoiceStatusDesc = invoiceStatusDesc;
	}

}
