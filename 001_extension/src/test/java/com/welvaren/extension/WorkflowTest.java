/*
 * Checks workflow features against the host's embedded Activiti engine and the content server,
 * reading process and task state straight from the engine's services. Processes are started over
 * REST and found again by the id returned. Uploads go through uploadToAcs with a multipart form
 * built by upload: status "true" sends the file to the content server, and status "false" names a
 * file on disk. Two tests run a controller standalone in MockMvc over a mocked service to reach
 * the exception advice.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.junit.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpStatus;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.welvaren.extension.api.muraai.ap.AlfrescoServicesController;
import com.welvaren.extension.bean.muraai.ap.ApsServices;
import com.welvaren.extension.exception.muraai.ap.ApExceptionControllerAdvice;

/**
 * Processes started on the host's engine, uploads to the content server, related
 * content, and 002_bean's process beans running inside the engine.
 */
public class WorkflowTest extends ApplicationTestSupport {

	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	private TaskService taskService;

	@Test
	public void startedProcessRunsInTheEngineAndGetsRelatedContent() {
		// The variable is typed int, and the engine is expected to hand back the Integer 7.
		Map<String, Object> started = post("startProcess", "{\"processDefinitionKey\":\"apInvoiceProcess\",\"variables\":"
				+ "[{\"name\":\"inbound_invoice_doc_id\",\"type\":\"int\",\"scope\":\"global\",\"value\":7}]}", Map.class).getBody();
		String instanceId = started.get("id").toString();
		assertEquals(7, runtimeService.getVariable(instanceId, "inbound_invoice_doc_id"));
		// singleResult throws if the instance has more than one open task and gives null if it has
		// none.
		assertEquals("PROCESSOR_REVIEW", taskService.createTaskQuery().processInstanceId(instanceId).singleResult().getTaskDefinitionKey());
		Map<String, Object> related = post("markRelatedContent/" + instanceId,
				"{\"source\":\"documentLibrary\",\"link\":true,\"name\":\"inv.pdf\",\"sourceId\":\"node-1\"}", Map.class).getBody();
		assertEquals("inv.pdf", related.get("name"));
		assertEquals(1, ((List<?>) runtimeService.getVariable(instanceId, "relatedContent")).size());
	}

	@Test
	public void uploadIsStoredByTheContentServer() {
		Map<String, Object> saved = upload("invoice-copy.pdf", "true").getBody();
		String nodeId = saved.get("nodeRef").toString().substring(24);
		assertTrue(new File("target/content-store/" + nodeId + "/invoice-copy.pdf").exists());
		assertFalse(new File("target/ap-attachments/invoice-copy.pdf").exists());
		// upload writes this file first because status is "false", and only its base name is
		// expected back.
		File local = new File("target/ap-attachments/local-invoice.pdf");
		Map<String, Object> sent = upload(local.getAbsolutePath(), "false").getBody();
		assertEquals("local-invoice.pdf", sent.get("fileName"));
	}

	@Test
	public void uploadRefusesANameOutsideTheDownloadLocation() {
		// A name that climbs out of the folder is answered with 500, and nothing is written beside
		// it.
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, upload("../escape.pdf", "true").getStatusCode());
		assertFalse(new File("target/escape.pdf").exists());
		// The helper does write this file, so the refusal is expected even though the file exists,
		// because it lies outside target/ap-attachments.
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, upload(new File("target/outside-invoice.pdf").getAbsolutePath(), "false").getStatusCode());
	}

	/**
	 * The controller raises a plain Throwable, which Spring wraps, so the advice's catch-all answers.
	 */
	@Test
	public void hostAnsweringNothingFailsTheStart() throws Exception {
		// A Mockito mock answers default values, null for most object results, from every call it
		// has not been told about.
		ApsServices apsServices = Mockito.mock(ApsServices.class);
		AlfrescoServicesController controller = new AlfrescoServicesController();
		ReflectionTestUtils.setField(controller, "apsServices", apsServices);
		MockMvcBuilders.standaloneSetup(controller).setControllerAdvice(new ApExceptionControllerAdvice()).build()
				.perform(MockMvcRequestBuilders.post(API + "startProcess").contentType("application/json").content("{\"processDefinitionKey\":\"x\"}"))
				.andExpect(MockMvcResultMatchers.status().isInternalServerError())
				.andExpect(MockMvcResultMatchers.jsonPath("$.message").value("Server error"));
	}

	@Test
	public void kycDelegateVerifiesTheStateAndTheListenerNamesTheCustomer() {
		String ohio = kyc("OH");
		// stateVerify is stored as a string, so "true" and "false" are compared as text; OH passes
		// and CA fails.
		assertEquals("true", runtimeService.getVariable(ohio, "stateVerify"));
		Task review = taskService.createTaskQuery().processInstanceId(ohio).singleResult();
		// fullname is read as a variable of the open review task and joins the firstname and
		// lastname given at start.
		assertEquals("Ada Lovelace", taskService.getVariable(review.getId(), "fullname"));
		assertEquals("false", runtimeService.getVariable(kyc("CA"), "stateVerify"));
	}

	private String kyc(String state) {
		return post("startProcess", "{\"processDefinitionKey\":\"kycProcess\",\"variables\":[{\"name\":\"state\",\"value\":\"" + state
				+ "\"},{\"name\":\"firstname\",\"value\":\"Ada\"},{\"name\":\"lastname\",\"value\":\"Lovelace\"}]}", Map.class)
				.getBody().get("id").toString();
	}

	/**
	 * Posts a multipart upload form. With status "false" it first writes a small PDF header to
	 * fileName, so the name must be a writable path whose folder exists, or an
	 * IllegalStateException wraps the IOException.
	 */
	private org.springframework.http.ResponseEntity<Map> upload(String fileName, String status) {
		if (status.equals("false")) {
			try {
				java.nio.file.Files.write(new File(fileName).toPath(), "%PDF-1.4".getBytes());
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("siteId", "ap");
		form.add("containerId", "documentLibrary");
		form.add("overwrite", "false");
		form.add("status", status);
		// getFilename is overridden because the form converter sends a resource without a file
		// name as a plain field, not as a file part.
		form.add("fileData", new ByteArrayResource("%PDF-1.4".getBytes()) {
			@Override
			public String getFilename() {
				return fileName;
			}
		});
		return rest.postForEntity(API + "uploadToAcs", form, Map.class);
	}
}
