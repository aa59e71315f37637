/*
 * Declares three overloads of a callback run after a mail is fetched, taking attachment details,
 * mail details or both.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.AcsUploadResponse;

public interface InboundEmailHandler {

	public void afterEmailFetch(MailAttachmentDetails attachmentDetails, MailDetails mailDetails);

	public AcsUploadResponse afterEmailFetch(MailAttachmentDetails attachmentDetails);

	public void afterEmailFetch(MailDetails mailDetails);

}
