/*
 * Walks a fetched mail part by part, recursing into multipart content, and stores what it finds. A
 * top-level Message fills a fresh MailDetails with subject, id, sent date and sender. Each html
 * part not marked as an attachment sets the body and saves those details. Each attachment part is
 * written to disk under a folder named after the message id and gets an attachment row. The
 * mailDetails and attachmentName fields carry state between the recursive calls and into the save
 * methods, so calls on one instance must not overlap.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.DirectoryNotCreatedException;
import com.welvaren.extension.exception.muraai.ap.FileNotSaveException;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;

import java.io.File;
import java.util.Date;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.transaction.annotation.Transactional;

public class InboundEmailProcessor {

	static Logger mailLogger = LoggerFactory.getLogger(InboundEmailProcessor.class.getName());
	
	@Autowired
	private Environment env;

	@Autowired
	public MailDetailsService mailDetailsService;

	@Autowired
	public MailAttachmentDetailsService attachmentService;

	/**
	 * Name of the attachment part being handled, read by saveMailAttachments right after the file
	 * is written.
	 */
	String attachmentName;

	/**
	 * Replaced at each top-level Message; the nested parts processed after it reuse it, so their
	 * body and attachments belong to that message.
	 */
	MailDetails mailDetails = new MailDetails();

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void messageProcess(Part message) throws Exception {

		// get message details
		if (message instanceof Message) {
			mailDetails = new MailDetails();
			mailDetails.setSubject(((MimeMessage) message).getSubject());
			mailDetails.setMessageId(((MimeMessage) message).getMessageID());
			mailDetails.setSentDate(((MimeMessage) message).getSentDate());
			// Only the first From address is kept.
			mailDetails.setSender(((MimeMessage) message).getFrom()[0].toString());
			mailDetails.setCreatedOn(new Date());
		}
		// get message body; an html file sent as an attachment is no body
		if (message.isMimeType("text/html") && !"attachment".equalsIgnoreCase(message.getDisposition())) {
			// Each html body part found triggers another save of the same mail details.
			mailDetails.setMessageBody(message.getContent().toString().getBytes());
			saveMailDetails();
		}

		// save parts with attachment disposition
		if ("attachment".equalsIgnoreCase(message.getDisposition())) {
			String attachmentsDownloadLocation = env.getProperty("mu.ap.attachments-download-location");

			attachmentName = message.getFileName();
			if (attachmentsDownloadLocation == null || attachmentsDownloadLocation.isEmpty()) {
				mailLogger.error("Failed to read value for the property attachments-download-location");
				throw new PropertiesMissingException("Failed to read value for the property attachments-download-location");
			}
			// Trims the message id the same way InboundEmailImpl does, e.g. <abc@x> gives folder
			// abc@x, so both sides build the same path.
			String messageIdPart = mailDetails.getMessageId().substring(1, mailDetails.getMessageId().length() -1);
			if (!isPlainName(messageIdPart) || !isPlainName(String.valueOf(attachmentName))) {
				mailLogger.error(attachmentName + " files not  saved");
				throw new FileNotSaveException(attachmentName + " files not  saved");
			}
			// mkdir creates only the last level, so the download location itself must already
			// exist; a folder left by an earlier attachment of the same mail is reused.
			File saveDirectory = new File(attachmentsDownloadLocation + messageIdPart);
			if (!saveDirectory.exists()) {
				if (!saveDirectory.mkdir()) {
					mailLogger.error(attachmentsDownloadLocation + " Directory not crteated");
					throw new DirectoryNotCreatedException(attachmentsDownloadLocation + " Directory not crteated");
				} else {
					mailLogger.info("Directory crteated");
				}
			}
			if (saveDirectory.exists()) {
				((MimeBodyPart) message).saveFile(
						saveDirectory + File.separator + attachmentName);
				mailLogger.info("files saved");
				// The attachment row is written only after the file is on disk.
				saveMailAttachments();
			} else {
				mailLogger.error(attachmentName + " files not  saved");
				throw new FileNotSaveException(attachmentName + " files not  saved");
			}
		}

		// Every multipart part is handled recursively, so bodies and attachments nested at any
		// depth are reached.
		if (message.isMimeType("multipart/*")) {
			Multipart mp = (Multipart) message.getContent();
			int count = mp.getCount();
			for (int i = 0; i < count; i++) {
				messageProcess(mp.getBodyPart(i));
			}
		}
	}

	private static boolean isPlainName(String name) {
		return !name.isEmpty() && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void saveMailDetails() {
		mailDetailsService.saveMail(mailDetails);
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void saveMailAttachments() {
		attachmentService.saveAttachment(new MailAttachmentDetails(mailDetails.getMessageId(), attachmentName, null, new Date()));
	}
}
