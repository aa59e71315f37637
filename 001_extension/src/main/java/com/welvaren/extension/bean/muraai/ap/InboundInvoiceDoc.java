/*
 * JPA entity for one inbound_invoice_doc row, tracking an inbound document from arrival through
 * content upload to process start. Ids come from a table generator that keeps its counter in the
 * seq_number column of the ap_sequence row named inbound_invoice_doc_seq. The invoiceHeader link
 * is owned by the inboundInvoiceDoc field of InvoiceHeader and loaded lazily. The
 * JsonIgnoreProperties setting skips the Hibernate proxy fields when a lazy instance is turned
 * into JSON.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "inbound_invoice_doc")
@JsonIgnoreProperties(value = { "hibernateLazyInitializer", "handler" })
public class InboundInvoiceDoc {
	// Null until the first save, when the table generator fills it.
	@Id
	@TableGenerator(name = "inbound_invoice_doc_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "inbound_invoice_doc_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "inbound_invoice_doc_gen")
	@Column(name = "inbound_invoice_doc_id")
	@ApiModelProperty(notes = "The database generated Inbound Invoice Doc ID")
	private Integer inboundInvoiceDocId;

	@Column(name = "doc_no")
	@ApiModelProperty(notes = "Document No")
	private String docNo;

	@Column(name = "doc_name")
	@ApiModelProperty(notes = "Document Name")
	private String docName;

	@Column(name = "doc_mime_type")
	@ApiModelProperty(notes = "Document Mime Type")
	private String docMimeType;

	// Filled by InboundEmailImpl after upload with the node reference minus its first 24
	// characters.
	@Column(name = "doc_ref")
	@ApiModelProperty(notes = "Document Ref")
	private String docRef;

	@Column(name = "created_by")
	@ApiModelProperty(notes = "Created By")
	private String createdBy;

	@Column(name = "repo_loc")
	@ApiModelProperty(notes = "Repo Location")
	private String repoLoc;

	// Set by the caller, not by the database; InboundEmailImpl uses the time of insert.
	@Column(name = "created_on")
	@ApiModelProperty(notes = "Created On")
	private Date createdOn;

	@Column(name = "inbound_type_id")
	@ApiModelProperty(notes = "Inbound Type Id")
	private Integer inboundTypeId;

	// Null until a process starts for this document; stays null when the start fails.
	@Column(name = "process_instance_id")
	@ApiModelProperty(notes = "Process Instance Id")
	private Long processInstanceId;

	// Message-ID of the source mail as received, untrimmed, unlike the folder name built from it.
	@Column(name = "message_id")
	@ApiModelProperty(notes = "Message Id")
	private String messageId;
	
	@OneToOne(mappedBy = "inboundInvoiceDoc", fetch = FetchType.LAZY)
	private InvoiceHeader invoiceHeader;

	// Sets every column except the generated id, so saving the result inserts a new row.
	public InboundInvoiceDoc(String docNo, String docName, String docMimeType, String docRef, String createdBy,
			String repoLoc, Date createdOn, Integer inboundTypeId, String messageId) {
		super();
		this.docNo = docNo;
		this.docName = docName;
		this.docMimeType = docMimeType;
		this.docRef = docRef;
		this.createdBy = createdBy;
		this.repoLoc = repoLoc;
		this.createdOn = createdOn;
		this.inboundTypeId = inboundTypeId;
		this.messageId = messageId;
	}

	// Required by JPA to create instances when loading rows.
	public InboundInvoiceDoc() {
	}

	public Integer getInboundInvoiceDocId() {
		return inboundInvoiceDocId;
	}

	// A non-null id makes a repository save update that row instead of inserting one.
	public void setInboundInvoiceDocId(Integer inboundInvoiceDocId) {
		this.inboundInvoiceDocId = inboundInvoiceDocId;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDocMimeType() {
		return docMimeType;
	}

	public void setDocMimeType(String docMimeType) {
		this.docMimeType = docMimeType;
	}

	public String getDocRef() {
		return docRef;
	}

	public void setDocRef(String docRef) {
		this.docRef = docRef;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getRepoLoc() {
		return repoLoc;
	}

	public void setRepoLoc(String repoLoc) {
		this.repoLoc = repoLoc;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Integer getInboundTypeId() {
		return inboundTypeId;
	}

	public void setInboundTypeId(Integer inboundTypeId) {
		this.inboundTypeId = inboundTypeId;
	}

	public Long getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(Long processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}	
	
}
