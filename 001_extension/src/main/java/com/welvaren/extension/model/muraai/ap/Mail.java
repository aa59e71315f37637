package com.welvaren.extension.model.muraai.ap;

import lombok.Data;

/**
 * A mail to send: addresses, subject, HTML content, and attachments given as file paths or as
 * Base64 data with their file names and one content type.
 */
@Data
public class Mail {
	private String mailFrom;
	private String[] mailTo;
	private String[] mailCc;
	private String[] mailBcc;
	private String mailSubject;
	private String mailContent;
	private String[] attachmentsPath;
	private String[] attachmentBinaryData;
	private String[] fileName;
	private String contentType;
}
