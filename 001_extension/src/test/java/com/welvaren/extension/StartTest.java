/*
 * Checks the running application end to end. The generated API description must list an endpoint,
 * and a row written straight into the database must come back through the REST API. The exception
 * advice must turn NoRecordFoundException into a 404 body and a failed validation into a 400 body.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.mockito.Mockito;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import com.welvaren.extension.api.muraai.ap.GlCodeController;
import com.welvaren.extension.bean.muraai.ap.GlCodeService;
import com.welvaren.extension.exception.muraai.ap.ApExceptionControllerAdvice;
import com.welvaren.extension.exception.muraai.ap.NoRecordFoundException;

/**
 * The program starts, documents its API, answers from the database, and turns the
 * project's exceptions into RestResponse bodies.
 */
public class StartTest extends ApplicationTestSupport {

	@Test
	public void apiDocsListTheRestApi() {
		ResponseEntity<Map> docs = rest.getForEntity("/v2/api-docs", Map.class);
		assertEquals(HttpStatus.OK, docs.getStatusCode());
		assertTrue(((Map<?, ?>) docs.getBody().get("paths")).containsKey("/enterprise/muraai/ap/rest/services/getAllExceptionMaster"));
	}

	@Test
	public void exceptionMasterRowsAreServed() {
		// REPLACE INTO overwrites row 9001 on later runs instead of failing on the duplicate key.
		jdbc.update("REPLACE INTO ap_exception_master (exception_id, exception_desc, status_id) VALUES (?, ?, ?)", 9001,
				"Duplicate invoice", 1);
		List<Map<String, Object>> masters = get("getAllExceptionMaster", List.class).getBody();
		// The column exception_desc is expected back as exceptionDesc; anyMatch is used because
		// the table may hold other rows.
		assertTrue(masters.stream().anyMatch(m -> "Duplicate invoice".equals(m.get("exceptionDesc"))));
	}

	/**
	 * The services raise NoRecordFoundException only when a repository gives null, which Spring
	 * Data never does, so the controller runs here over a service that raises it.
	 */
	@Test
	public void noRecordFoundAnswers404() throws Exception {
		GlCodeService glCodeService = Mockito.mock(GlCodeService.class);
		Mockito.when(glCodeService.getAllGlCodeDetails()).thenThrow(new NoRecordFoundException("Records not found in GlCode"));
		GlCodeController controller = new GlCodeController();
		// Puts the mock into the controller's private glCodeService field without Spring; setField
		// throws if no field has that name.
		ReflectionTestUtils.setField(controller, "glCodeService", glCodeService);
		// Standalone MockMvc needs the advice registered by hand, or the exception would not
		// become the JSON body checked below.
		MockMvcBuilders.standaloneSetup(controller).setControllerAdvice(new ApExceptionControllerAdvice()).build()
				.perform(MockMvcRequestBuilders.get(API + "getAllGlCodeDetails"))
				.andExpect(MockMvcResultMatchers.status().isNotFound())
				.andExpect(MockMvcResultMatchers.jsonPath("$.message").value("No record was found"))
				.andExpect(MockMvcResultMatchers.jsonPath("$.messageCode").value(404));
	}

	@Test
	public void validatorExceptionAnswers400WithItsDetails() {
		// The mapping carries no status, which is what makes validation fail with the message
		// checked below.
		String mapping = "[{\"userId\": 1001, \"entityId\": 3001}]";
		ResponseEntity<Map> response = post("saveAllUserEntityMapping", mapping, Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, response.getStatusCode());
		assertEquals("Validation Failed", response.getBody().get("message"));
		assertEquals("Status are mandatory.", response.getBody().get("otherDetails"));
	}
}
