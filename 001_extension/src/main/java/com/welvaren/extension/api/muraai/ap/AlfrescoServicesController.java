/*
 * Connects HTTP clients to the process and content services wrapped by ApsServices and
 * AcsServices. Starting a process and relating content go through apsServices. A multipart file
 * upload is packed into an AcsUploadRequest and handed to acsServices. Each handler checks the
 * service result for null and throws a Throwable in that case, so a caller never receives an empty
 * success response.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.AcsServices;
import com.welvaren.extension.bean.muraai.ap.ApsServices;
import com.welvaren.extension.model.muraai.ap.AcsUploadRequest;
import com.welvaren.extension.model.muraai.ap.AcsUploadResponse;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeRequest;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeResponse;
import com.welvaren.extension.model.muraai.ap.RelateContentRequest;
import com.welvaren.extension.model.muraai.ap.RelateContentResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.annotation.MultipartConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Each of the three limits is 100 * 1024 * 1024 = 104,857,600 bytes. Because fileSizeThreshold
 * equals maxFileSize, the servlet rules this annotation declares would keep any part within the
 * size limit in memory rather than writing it to disk.
 */
@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
@Api(value = "Alfresco Services Controller", description = "Operations pertaining Alfresco services", basePath = "/documentation")
@MultipartConfig(maxFileSize = 100 * 1024 * 1024, fileSizeThreshold = 100 * 1024 * 1024, maxRequestSize = 100 * 1024
		* 1024)
public class AlfrescoServicesController {

	@Autowired
	ApsServices apsServices;

	@Autowired
	AcsServices acsServices;

	@Autowired
	Environment env;

	@RequestMapping(value = "/services/startProcess", method = { RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Start process", response = AcsUploadResponse.class)
	public ApsBpmInvokeResponse startProcess(@RequestBody ApsBpmInvokeRequest apsBpmInvokeRequest) throws Throwable {

		// A null from startApsBpm is the only failure this method checks for, and it becomes a
		// Throwable carrying the message "Process failed to start".
		ApsBpmInvokeResponse startApsBpmResponse = apsServices.startApsBpm(apsBpmInvokeRequest);
		if (startApsBpmResponse == null) {
			throw new Throwable("Process failed to start");
		}

		return startApsBpmResponse;
	}

	// Takes four plain request parameters plus the fileData multipart part. overwrite and status
	// must convert to booleans, such as true or false, or Spring rejects the request before this
	// method runs.
	@RequestMapping(value = { "/services/uploadToAcs" }, method = { RequestMethod.POST }, produces = {
			"application/json" }, consumes = { MediaType.MULTIPART_FORM_DATA_VALUE })
	@ResponseBody
	@ApiOperation(value = "Start process", response = AcsUploadResponse.class)
	public AcsUploadResponse uploadToAcs(@RequestParam("siteId") String siteId,
			@RequestParam("containerId") String containerId, @RequestPart("fileData") MultipartFile fileData,
			@RequestParam("overwrite") boolean overwrite, @RequestParam("status") boolean status) throws Throwable {

		// The five inputs are wrapped in one AcsUploadRequest in the order siteId, containerId,
		// fileData, overwrite, status.
		AcsUploadResponse acsUploadResponse = acsServices
				.uploadToAcs(new AcsUploadRequest(siteId, containerId, fileData, overwrite, status));
		// A null upload result is raised as a Throwable with the message "Upload failed" instead
		// of being returned.
		if (acsUploadResponse == null) {
			throw new Throwable("Upload failed");
		}

		return acsUploadResponse;
	}
	
	// processInstanceId is taken from the last path segment and must convert to a Long. The JSON
	// body describes the content to relate to that process instance.
	@RequestMapping(value = { "/services/markRelatedContent/{processInstanceId}" }, method = { RequestMethod.POST }, produces = {
	"application/json" })
@ResponseBody
@ApiOperation(value = "Mark as  related content", response = RelateContentResponse.class)
public RelateContentResponse markRelatedContent(@RequestBody RelateContentRequest relateContentRequest, @PathVariable Long processInstanceId) throws Throwable {

	RelateContentResponse relateContentResponse = apsServices.relateContent(relateContentRequest, processInstanceId);
	
	// A null result from relateContent is raised as a Throwable rather than returned as an empty
	// response.
	if (relateContentResponse == null) {
		throw new Throwable("Upload failed");
	}

	return relateContentResponse;
}

}
