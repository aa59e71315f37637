/*
 * Maps a mail_attachment_details row, which records an attachment's name and a reference to it
 * against a mail message id, plus a creation time. Its key comes from a table generator in
 * ap_sequence.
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
 * The Class MailAttachmentDetails is JPA entity class for mail_attachment_details
 */
@Entity
@Table(name = "mail_attachment_details")
public class MailAttachmentDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the ap_sequence row named mail_attachment_details_seq, separate from the rows
	 * the other entities use. With the default allocation size they arrive in blocks.
	 */
	@Id
	@TableGenerator(name = "mail_attachment_details_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "mail_attachment_details_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "mail_attachment_details_gen")
	@Column(name = "mail_attachment_details_id")
	private Integer mailAttachmentDetailsId;

	@Column(name = "attachment_name")
	private String attachmentName;

	/**
	 * The mapping declares no uniqueness here, so several rows, one per attachment, can carry the
	 * same messageId.
	 */
	@Column(name = "message_id")
	private String messageId;

	@Column(name = "attachment_ref")
	private String attachmentRef;

	@Column(name = "created_on")
	private Date createdOn;

	/**
	 * The JPA provider needs this no-argument constructor to build instances when loading rows.
	 */
	public MailAttachmentDetails() {
	}

	/**
	 * messageId comes before attachmentName, unlike the field order, so swapping those two strings
	 * at a call site still compiles. The id is left null for the generator to assign on persist.
	 */
	public MailAttachmentDetails(String messageId, String attachmentName, String attachmentRef, Date createdOn) {
		this.messageId = messageId;
		this.attachmentName = attachmentName;
		this.attachmentRef = attachmentRef;
		this.createdOn = createdOn;
	}

	public Integer getMailAttachmentDetailsId() {
		return mailAttachmentDetailsId;
	}

	public void setMailAttachmentDetailsId(Integer mailAttachmentDetailsId) {
		this.mailAttachmentDetailsId = mailAttachmentDetailsId;
	}

	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getAttachmentRef() {
		return attachmentRef;
	}

	public void setAttachmentRef(String attachmentRef) {
		this.attachmentRef = attachmentRef;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
