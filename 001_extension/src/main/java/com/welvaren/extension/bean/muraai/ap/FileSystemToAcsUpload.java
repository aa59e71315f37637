/*
 * Takes a local file named by a message payload, records it as an inbound invoice document,
 * uploads it to the content server, starts a business process and links the upload to that
 * process. The document record is saved three times as it gains a content reference and then a
 * process instance id. Each outcome of the start is written to the process flow table. The local
 * file is removed only once every step has succeeded, and for FTP input it may first be sent on
 * through FtpOutboundGateway.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.ContentServerUploadException;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;
import com.welvaren.extension.model.muraai.ap.AcsUploadRequest;
import com.welvaren.extension.model.muraai.ap.AcsUploadResponse;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeRequest;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeResponse;
import com.welvaren.extension.model.muraai.ap.RelateContentRequest;
import com.welvaren.extension.util.muraai.ap.FtpOutboundGateway;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.messaging.Message;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:muraai-ap.properties")
public class FileSystemToAcsUpload {

	@Autowired
	private Environment env;
	
	@Autowired
	private ApplicationContext appContext;
	
	@Autowired
	ApsServices apsServices;

	@Autowired
	AcsServices acsServices;

	@Autowired
	InboundDocProcessService inboundDocProcessService;

	@Autowired
	InboundInvoiceDocService inboundInvoiceDocService;

	/**
	 * Entries from this class are logged under the InboundEmailImpl class name.
	 */
	static Logger fileSystemToAcsUploadLogger = LoggerFactory.getLogger(InboundEmailImpl.class.getName());

	/**
	 * The message payload is the local file path. Both site and container properties are checked
	 * before anything is saved; a missing one is logged and thrown. Failures after that point are
	 * thrown on to the caller; a process that fails to start is recorded in the flow and ends the
	 * work there.
	 */
	public void uploadFileToAcs(Message<?> message, String type) {
		InboundInvoiceDoc inboundInvoiceDocRes = null;
		ApsBpmInvokeResponse apsBpmInvokeResponse = null;
		String documentUploadSiteid = env.getProperty("mu.ap.document-upload-siteid");
		String documentUploadContainerid = env.getProperty("mu.ap.document-upload-containerid");
		if (documentUploadSiteid != null && !documentUploadSiteid.isEmpty()) {
			if (documentUploadContainerid != null && !documentUploadContainerid.isEmpty()) {
				try {
					// The record is stored before the upload so it has an id for the flow entries,
					// with source code 3 for "ftp" and 2 for any other type; a null type throws
					// here.
					inboundInvoiceDocRes = inboundInvoiceDocService.saveInboundInvoiceDoc(new InboundInvoiceDoc(null,
							message.getPayload().toString(), null, null, null, null, new Date(), type.equals("ftp")? 3 : 2, null));
					// The full local path serves as the multipart name, and the content is read
					// from that same path.
					AcsUploadResponse acsUploadResponse = acsServices.uploadToAcs(new AcsUploadRequest(
							documentUploadSiteid, documentUploadContainerid,
							new MockMultipartFile(message.getPayload().toString(),
									new FileInputStream(message.getPayload().toString())),
							false, false));

					// the first 24 characters of the node reference are the store prefix
					inboundInvoiceDocRes.setDocRef(acsUploadResponse.getNodeRef().substring(24));
					// Second save persists the content reference just set on the record.
					inboundInvoiceDocService.saveInboundInvoiceDoc(inboundInvoiceDocRes);
					apsBpmInvokeResponse = apsServices.startApsBpm(
							new ApsBpmInvokeRequest(env.getProperty("mu.ap.process-definition-key"), null));
					// A null response counts as a failed start: the flow entry is written and the
					// method returns, so the content is not related and the local file is kept.
					if (apsBpmInvokeResponse == null) {
						inboundDocProcessService.saveInboundDocProcessFlow(
								new InvoiceDocProcessFlow(inboundInvoiceDocRes.getInboundInvoiceDocId(), 1,
										"Process failed to start", new Date(), null, null, null));
						return;
					} else {
						inboundDocProcessService.saveInboundDocProcessFlow(
								new InvoiceDocProcessFlow(inboundInvoiceDocRes.getInboundInvoiceDocId(), 1,
										"Process  started", new Date(), null, null, null));
					}
					// The process instance id is stored before relating content, so the record
					// points at the process even if the later steps throw.
					inboundInvoiceDocRes.setProcessInstanceId(apsBpmInvokeResponse.getId());
					inboundInvoiceDocService.saveInboundInvoiceDoc(inboundInvoiceDocRes);
					// The same trimmed node reference used for the document record identifies the
					// content to attach to the new process.
					apsServices.relateContent(new RelateContentRequest(env.getProperty("mu.ap.document-upload-containerid"), true,
							acsUploadResponse.getFileName(), null, acsUploadResponse.getNodeRef().substring(24)),
							apsBpmInvokeResponse.getId());
					deleteLocalFtpFiles(message.getPayload().toString(),type);
				} catch (Exception e) {
					// Any failure in the steps above, including a missing or unreadable file,
					// reaches the caller as ContentServerUploadException with the cause kept.
					throw new ContentServerUploadException(e.getMessage(), e);
				}
			} else {
				fileSystemToAcsUploadLogger.error("Failed to read value for the property document-upload-containerid");
				throw new PropertiesMissingException(
						"Failed to read value for the property document-upload-containerid");
			}
		} else {
			fileSystemToAcsUploadLogger.error("Failed to read value for the property document-upload-siteid");
			throw new PropertiesMissingException("Failed to read value for the property document-upload-siteid");
		}
	}

	public void deleteLocalFtpFiles(String fileName,String type)
	{
		File file=null;
		if(type.equals("ftp"))
			file = new File(fileName);
		else
			file = new File(fileName);
		    
		// Boolean.parseBoolean yields false for a missing property, so the file goes to FTP only
		// when the flag is explicitly true and the type is "ftp".
		if(Boolean.parseBoolean((env.getProperty("mu.ap.ftp.move.delete.remote.files")))&&type.equals("ftp")) {
			FtpOutboundGateway gateway = appContext.getBean(FtpOutboundGateway.class);
			gateway.sendToFtp(file);
		}
		// Runs for every type, after any FTP send; the result of delete is not checked.
		file.delete();
	}
}
