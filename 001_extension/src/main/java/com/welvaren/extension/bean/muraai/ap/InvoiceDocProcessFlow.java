/*
 * Maps one row of invoice_doc_process_flow. Each row ties an inbound invoice id to an integer
 * process status and a description, with created and modified audit columns. The key comes from a
 * table generator in ap_sequence, and both constructors leave it unset so the provider fills it on
 * persist.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class InvoiceDocProcessFlow is JPA entity class for invoice_doc_process_flow
 */
@Entity
@Table(name = "invoice_doc_process_flow")
public class InvoiceDocProcessFlow implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids are taken from the ap_sequence row whose seq_name is invoice_doc_process_flow_seq, while
	 * other entities use their own rows in the same table. With the default allocation size, ids
	 * are handed out in blocks, so gaps between stored ids can appear.
	 */
	@Id
	@TableGenerator(name = "invoice_doc_process_flow_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "invoice_doc_process_flow_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "invoice_doc_process_flow_gen")
	@Column(name = "process_flow_id")
	private Integer processFlowId;

	/**
	 * This is a plain integer column, not an association, so the mapping loads no related object
	 * and checks no link.
	 */
	@Column(name = "invoice_inbound_id")
	private Integer invoiceInboundId;

	/**
	 * An integer code; this entity attaches no meaning to its values.
	 */
	@Column(name = "process_status")
	private Integer processStatus;

	@Column(name = "process_desc")
	private String processDesc;

	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "modified_on")
	private Date modifiedOn;

	@Column(name = "modified_by")
	private String modifiedBy;

	/**
	 * The JPA provider uses this no-argument constructor to build instances when loading rows.
	 */
	public InvoiceDocProcessFlow() {
	}

	/**
	 * Arguments follow the column order after the id. processFlowId stays null so the generator
	 * assigns it on persist.
	 */
	public InvoiceDocProcessFlow(Integer invoiceInboundId, Integer processStatus, String processDesc, Date createdOn, String createdBy, Date modifiedOn, String modifiedBy) {
		this.invoiceInboundId = invoiceInboundId;
		this.processStatus = processStatus;
		this.processDesc = processDesc;
		this.createdOn = createdOn;
		this.createdBy = createdBy;
		this.modifiedOn = modifiedOn;
		this.modifiedBy = modifiedBy;
	}

	public Integer getProcessFlowId() {
		return processFlowId;
	}

	public void setProcessFlowId(Integer processFlowId) {
		this.processFlowId = processFlowId;
	}

	public Integer getInvoiceInboundId() {
		return invoiceInboundId;
	}

	public void setInvoiceInboundId(Integer invoiceInboundId) {
		this.invoiceInboundId = invoiceInboundId;
	}

	public Integer getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(Integer processStatus) {
		this.processStatus = processStatus;
	}

	public String getProcessDesc() {
		return processDesc;
	}

	public void setProcessDesc(String processDesc) {
		this.processDesc = processDesc;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}
}
