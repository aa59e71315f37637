/*
 * Turns one mail attachment already saved on disk into a stored document and a started process,
 * within one apTransactionManager transaction. The attachment-only overload first inserts an
 * inbound_invoice_doc row and then uploads the file through AcsServices. It saves the row again
 * with the content reference, starts the process through ApsServices with the row id as a
 * variable, and saves the row a third time with the process instance id. A process flow row
 * records whether the start worked, and the uploaded node is then related to the process instance.
 * Files are found in the folder layout that InboundEmailProcessor writes.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.ContentServerUploadException;
import com.welvaren.extension.exception.muraai.ap.InsertionFailedException;
import com.welvaren.extension.model.muraai.ap.AcsUploadRequest;
import com.welvaren.extension.model.muraai.ap.AcsUploadResponse;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeRequest;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeResponse;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeVariables;
import com.welvaren.extension.model.muraai.ap.RelateContentRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InboundEmailImpl implements InboundEmailHandler {

	static Logger inboundEmailImplLogger = LoggerFactory.getLogger(InboundEmailImpl.class.getName());	

	/**
	 * Supplies the mu.ap properties for the download folder, the upload site and container, and
	 * the process key.
	 */
	@Autowired
	private Environment env;

	@Autowired
	InboundDocProcessService inboundDocProcessService;

	@Autowired
	AcsServices acsServices;

	@Autowired
	ApsServices apsServices;

	@Autowired
	InboundInvoiceDocService inboundInvoiceDocService;

	@Override
	public void afterEmailFetch(MailAttachmentDetails attachmentDetails, MailDetails mailDetails) {

	}

	/**
	 * Records a doc row, uploads the attachment file saved on disk, starts the process and links
	 * the uploaded content to it. Any exception is thrown on, so the transaction rolls back. A
	 * process that fails to start is recorded in the flow and ends the work here.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public AcsUploadResponse afterEmailFetch(MailAttachmentDetails attachmentDetails) {
		AcsUploadResponse acsUploadResponse = null;
		ApsBpmInvokeResponse apsBpmInvokeResponse = null;
		InboundInvoiceDoc inboundInvoiceDocRes = null;
		InvoiceDocProcessFlow invoiceDocProcessFlowRes = null;
		InboundInvoiceDoc inboundInvoiceDocUpdateRes = null;

		String documentUploadSiteid = env.getProperty("mu.ap.document-upload-siteid");
		String documentUploadContainerid = env.getProperty("mu.ap.document-upload-containerid");
		String downloadLocation = env.getProperty("mu.ap.attachments-download-location");
		String processDefinitionKey = env.getProperty("mu.ap.process-definition-key");

		// The first save assigns the generated id that is later used for the process variable and
		// the flow rows.
		try {
			// save data in inbound_invoice_doc table
			inboundInvoiceDocRes = inboundInvoiceDocService.saveInboundInvoiceDoc(new InboundInvoiceDoc(null,
					attachmentDetails.getAttachmentName(), null, null, null, null, new Date(), 1, attachmentDetails.getMessageId()));
			if(inboundInvoiceDocRes == null) {
				throw new InsertionFailedException("Filed to insert data into inbound_invoice_doc table");
			}
			if (documentUploadSiteid == null || documentUploadSiteid.isEmpty()) {
				inboundEmailImplLogger.error("Failed to read value for the property document-upload-siteid");
			}
			if (documentUploadContainerid == null || documentUploadContainerid.isEmpty()) {
				inboundEmailImplLogger.error("Failed to read value for the property document-upload-containerid");
			}
			if (downloadLocation == null || downloadLocation.isEmpty()) {
				inboundEmailImplLogger.error("Failed to read value for the property download-location");
			}
			if (processDefinitionKey == null || processDefinitionKey.isEmpty()) {
				inboundEmailImplLogger.error("Failed to read value for the property process-definition-key");
			}
			// Drops the first and last characters, e.g. <abc@x> becomes abc@x; an id shorter than
			// two characters throws here.
			String messageIdPart = attachmentDetails.getMessageId().substring(1, attachmentDetails.getMessageId().length() - 1);
			// Each part must be one path element, so "../x.pdf" or "a/b.pdf" is rejected; a null
			// name becomes the text "null" and is checked as such.
			if (!isPlainName(messageIdPart) || !isPlainName(String.valueOf(attachmentDetails.getAttachmentName()))) {
				throw new IllegalArgumentException("Invalid attachment location " + attachmentDetails.getAttachmentName());
			}
			// No separator follows the location, so it must end with one: "/data/att/" + "abc@x" +
			// "/" + "inv.pdf" gives "/data/att/abc@x/inv.pdf".
			String filePath = downloadLocation + messageIdPart + "/"
					+ attachmentDetails.getAttachmentName();

			acsUploadResponse = acsServices.uploadToAcs(new AcsUploadRequest(documentUploadSiteid, documentUploadContainerid,
					new MockMultipartFile(attachmentDetails.getAttachmentName(), filePath, null, new FileInputStream(filePath)),
					false, false));
			
			//update inbound_invoice_doc table
			inboundInvoiceDocRes.setDocRef(acsUploadResponse.getNodeRef().substring(24));
			// The row now holds the node reference from index 24 on, e.g. a 60-character reference
			// keeps 36 characters.
			inboundInvoiceDocUpdateRes = inboundInvoiceDocService.saveInboundInvoiceDoc(inboundInvoiceDocRes);
			if(inboundInvoiceDocUpdateRes == null) {
				inboundEmailImplLogger.error("Filed to update data into inbound_invoice_doc table");
			}

			// After this delete the content store holds the only copy, even if a later step throws
			// and the database rolls back.
			File file = new File(filePath);
			if (file.exists() && !file.isDirectory()) {
				file.delete();
			}
			ArrayList<ApsBpmInvokeVariables> variables = new ArrayList<ApsBpmInvokeVariables>();
			// The process gets the row id as a global int variable named inbound_invoice_doc_id.
			ApsBpmInvokeVariables variable = new ApsBpmInvokeVariables("inbound_invoice_doc_id", "int", "global",
					inboundInvoiceDocUpdateRes.getInboundInvoiceDocId());
			variables.add(variable);
			
			apsBpmInvokeResponse = apsServices.startApsBpm(new ApsBpmInvokeRequest(processDefinitionKey, variables));
			
			//inserting data into invoice_doc_process_flow table
			if(apsBpmInvokeResponse == null) {
				inboundEmailImplLogger.error("Invoking process  failed");
				invoiceDocProcessFlowRes = inboundDocProcessService.saveInboundDocProcessFlow(new InvoiceDocProcessFlow(inboundInvoiceDocRes.getInboundInvoiceDocId(), 1, "Process failed to start", new Date(), null, null, null));
				// Returning normally commits the doc row with its doc ref but no process instance
				// id, plus the failure flow row.
				return acsUploadResponse;
			}
			else {
				invoiceDocProcessFlowRes = inboundDocProcessService.saveInboundDocProcessFlow(new InvoiceDocProcessFlow(inboundInvoiceDocRes.getInboundInvoiceDocId(), 1, "Process started", new Date(), null, null, null));
			}
			if(invoiceDocProcessFlowRes==null) {
				inboundEmailImplLogger.error("Filed to insert data into invoice_doc_process_flow table");
			}
			
			//update inbound_invoice_doc table
			inboundInvoiceDocRes.setProcessInstanceId(apsBpmInvokeResponse.getId());
			inboundInvoiceDocUpdateRes = inboundInvoiceDocService.saveInboundInvoiceDoc(inboundInvoiceDocRes);
			if(inboundInvoiceDocUpdateRes == null) {
				inboundEmailImplLogger.error("Filed to update data into inbound_invoice_doc table");
			}

			// Uses the same node reference cut as docRef and links it to the instance id just
			// returned.
			RelateContentRequest relateContentRequest = new RelateContentRequest(
					env.getProperty("mu.ap.document-upload-containerid"), true, acsUploadResponse.getFileName(), null,
					acsUploadResponse.getNodeRef().substring(24));
			apsServices.relateContent(relateContentRequest, apsBpmInvokeResponse.getId());

		} catch (Exception e) {
			// The original exception stays as the cause and its message is reused, e.g. the
			// IllegalArgumentException text from the name check.
			throw new ContentServerUploadException(e.getMessage(), e);
		}

		return acsUploadResponse;

		
	}

	@Override
	public void afterEmailFetch(MailDetails mailDetails) {

	}

	/**
	 * True only for a non-empty single path element: "inv.pdf" passes, while "", ".", ".." and
	 * "a/b.pdf" fail, since File.getName keeps only the last element.
	 */
	private static boolean isPlainName(String name) {
		return !name.isEmpty() && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
	}

}
