/*
 * Maps one row of mail_details to a JPA entity holding a mail's subject, message id, sender, sent
 * and creation dates and raw body bytes. Its key comes from a table generator, so new instances
 * are persisted with a null id and the provider fills it in.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class MailDetails is JPA entity class for mail_details
 */
@Entity
@Table(name = "mail_details")
public class MailDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The provider takes ids from the ap_sequence row whose seq_name is mail_details_seq, reading
	 * and advancing its seq_number. The other entities here use their own rows of that table, so
	 * their ids count independently.
	 */
	@Id
	@TableGenerator(name = "mail_details_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "mail_details_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "mail_details_gen")
	@Column(name = "mail_details_id")
	private Long mailDetailsId;

	@Column(name = "subject")
	private String subject;

	@Column(name = "message_id")
	private String messageId;

	@Column(name = "sent_date")
	private Date sentDate;

	@Column(name = "sender")
	private String sender;

	@Column(name = "created_on")
	private Date createdOn;

	/**
	 * Stored as a large object. The getter and setter pass the array reference itself, so changing
	 * the array after setting it changes the entity's body.
	 */
	@Lob
	@Column(name = "message_body")
	private byte[] messageBody;

	public Long getMailDetailsId() {
		return mailDetailsId;
	}

	public void setMailDetailsId(Long mailDetailsId) {
		this.mailDetailsId = mailDetailsId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public Date getSentDate() {
		return sentDate;
	}

	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public byte[] getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(byte[] messageBody) {
		this.messageBody = messageBody;
	}
}
