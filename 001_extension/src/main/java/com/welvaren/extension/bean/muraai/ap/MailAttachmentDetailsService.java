/*
 * Contract for saving a mail attachment's details and returning the saved record.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface MailAttachmentDetailsService {

	MailAttachmentDetails saveAttachment(MailAttachmentDetails mailAttachmentDetails);

	
}
