/*
 * Tests that replace the exception definitions and add a header validation and a line success rule
 * under exception 9701. They then save PO and non-PO invoices and run the AP rules, the exception
 * rules and the status update against them. The invoice helper posts the document, the header and
 * then the lines, since each step needs the id answered by the step before. Workflow tests start
 * an apInvoiceProcess instance, link it to the document row, and check variables, task names and
 * task keys through RuntimeService and TaskService.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.welvaren.extension.bean.muraai.ap.InvoiceDetails;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.bean.muraai.ap.TaskActionStatusMappingService;
import com.welvaren.model.runtime.RestVariable;
import com.welvaren.service.exception.BadRequestException;

/**
 * AP rules and exception rules on PO and non-PO invoices, the status update sent to the
 * process, and user actions on the invoice's task.
 */
public class RulesTest extends ApplicationTestSupport {

	private static final String PO = "4500000001";

	/**
	 * A random number from 100000 to 999999, placed after the prefix of every invoice number in
	 * this test.
	 */
	private final String key = Integer.toString(new Random().nextInt(900000) + 100000);

	/** A date of this run, so invoices of earlier runs are no duplicates. */
	private final String date = "20" + (30 + new Random().nextInt(60)) + "-0" + (1 + new Random().nextInt(9)) + "-1" + new Random().nextInt(9);

	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private TaskActionStatusMappingService taskActionStatusMappingService;

	@Before
	public void configureRules() {
		rest.getForObject("/enterprise/muraai/ap/rest/sap/pullPoByInvoicePoNo?invoicePoNo=" + PO, String.class);
		rest.getForObject("/enterprise/muraai/ap/rest/sap/pullGrByPoNo?poNo=" + PO, String.class);
		jdbc.update("REPLACE INTO ap_exception_master VALUES (?, ?, ?)", 9701, "Vendor name missing", 1);
		jdbc.update("REPLACE INTO ap_exception_error_master VALUES (?, ?)", "E9701", "No vendor name");
		// All exception definitions are replaced by these five, so the exception rules work from a
		// known set of priorities, invoice types and Header or Details kinds.
		jdbc.update("DELETE FROM ap_exceptions");
		jdbc.update("INSERT INTO ap_exceptions (slno, error_message, priority, call_function, status, invoice_type, exception_type) VALUES "
				+ "(1, 'Duplicate Invoice', 1, 'dup_invoice', 1, 'po,non-po', 'Header'), (2, 'Posted in ERP', 2, 'erp_duplicate_invoice', 1, 'po', 'Header'),"
				+ "(3, 'not released', 3, 'po_released', 1, 'po', 'Details'), (4, 'Line Item Missing', 4, 'line_item_check', 1, 'po', 'Details'),"
				+ "(5, 'Partial GRN', 5, 'partial_grn', 1, 'po', 'Details')");
		// An empty vendorName on the header raises E9701, whose description, No vendor name,
		// appears in the results.
		post("saveApExceptionValidation", "[{\"table\":\"InvoiceHeader\",\"column\":\"vendorName\",\"monoOpreratorId\":\"not_empty\","
				+ "\"errorCode\":\"E9701\",\"isNonPo\":\"true\",\"exceptionId\":9701}]", List.class);
		// Compares each line's rate with linePrice of the ERP PO line; a mismatch is reported
		// under Details.
		post("saveSuccessRule", "[{\"exceptionId\":9701,\"lhsTable\":\"InvoiceDetails\",\"lhsColumn\":\"rate\",\"rhsTable\":\"ErpPoLine\","
				+ "\"rhsColumn\":\"linePrice\",\"conditionalOperatorId\":\"=\",\"errorCode\":\"E9701\",\"isNonPo\":\"false\",\"exceptionType\":\"Details\"}]", List.class);
	}

	@After
	public void removeRules() {
		// Deletes the 9701 rules saved by configureRules and by the tests, including the first
		// test's extra validation, so they do not pile up across tests.
		jdbc.update("DELETE FROM ap_exception_validations WHERE exception_id = 9701");
		jdbc.update("DELETE FROM ap_exception_success_rules WHERE exception_id = 9701");
	}

	@Test
	public void apRulesReportMissingColumnsAndUnmatchedLines() {
		// A greater_than_zero check on the document id; the bad invoice below still reports only
		// No vendor name, so its saved id passes this check.
		post("saveApExceptionValidation", "[{\"table\":\"InvoiceHeader\",\"column\":\"inboundInvoiceDocId\",\"monoOpreratorId\":\"greater_than_zero\","
				+ "\"errorCode\":\"E9701\",\"isNonPo\":\"true\",\"exceptionId\":9701}]", List.class);
		int[] good = invoice("G", "po", "Acme", PO, line(10, "MAT-1", 10, 25));
		int[] bad = invoice("B", "po", null, PO, line(20, "MAT-2", 5, 41));
		Map<String, List<Map<String, Object>>> passed = get("exceuteApRules?invoiceInboundDocId=" + good[0], Map.class).getBody();
		assertEquals(Collections.emptyList(), descriptions(passed.get("Header")));
		// When nothing trips, Details is an empty list here, whereas exceuteExceptionRules answers
		// null for it below.
		assertEquals(Collections.emptyList(), passed.get("Details"));
		Map<String, List<Map<String, Object>>> tripped = get("exceuteApRules?invoiceInboundDocId=" + bad[0], Map.class).getBody();
		assertEquals(Arrays.asList("No vendor name"), descriptions(tripped.get("Header")));
		assertEquals(20, tripped.get("Details").get(0).get("lineNo"));
	}

	@Test
	public void exceptionRulesFindHeaderAndLineExceptions() {
		int[] good = invoice("G", "po", "Acme", PO, line(10, "MAT-1", 10, 25));
		Map<String, List<Map<String, Object>>> passed = get("exceuteExceptionRules?invoiceInboundDocId=" + good[0], Map.class).getBody();
		// A clean PO invoice still gets one Header entry, Pending for Posting, rather than an
		// empty list.
		assertEquals(Arrays.asList("Pending for Posting"), descriptions(passed.get("Header")));
		assertNull(passed.get("Details"));
		// This first B invoice repeats the number, vendor and date of the next one, which is then
		// reported as Duplicate Invoice along with Invoice On Hold.
		invoice("B", "po", "Acme", PO, line(10, "MAT-1", 10, 25));
		int[] bad = invoice("B", "po", "Acme", PO, line(20, "MAT-2", 5, 40), line(30, "MAT-3", 1, 3));
		Map<String, List<Map<String, Object>>> tripped = get("exceuteExceptionRules?invoiceInboundDocId=" + bad[0], Map.class).getBody();
		assertEquals(Arrays.asList("Duplicate Invoice", "Invoice On Hold"), descriptions(tripped.get("Header")));
		assertEquals(Arrays.asList("Po Line Item Missing", "Partial GRN"), descriptions(tripped.get("Details")));
		assertEquals(Arrays.asList(30, 20), Arrays.asList(tripped.get("Details").get(0).get("lineNo"), tripped.get("Details").get(1).get("lineNo")));
		int[] nonPo = invoice("N", "non-po", "Acme", null);
		Map<String, List<Map<String, Object>>> nonPoResult = get("exceuteExceptionRules?invoiceInboundDocId=" + nonPo[0], Map.class).getBody();
		assertEquals(Arrays.asList("Invoice In Progress"), descriptions(nonPoResult.get("Header")));
	}

	@Test
	public void invoicePostedInTheErpIsReported() {
		int[] posted = invoice("P", "po", "Acme", PO);
		// The number is rewritten in the table, past the save endpoint, before the exception rules
		// run.
		jdbc.update("UPDATE invoice_header SET invoice_no = ? WHERE invoice_header_id = ?", "INV-POSTED-1", posted[1]);
		Map<String, List<Map<String, Object>>> result = get("exceuteExceptionRules?invoiceInboundDocId=" + posted[0], Map.class).getBody();
		assertEquals("Posted in ERP", result.get("Header").get(0).get("errorDesc"));
	}

	@Test
	public void statusIsStoredSentToTheProcessAndNamesTheTask() {
		int[] nonPo = invoice("S", "non-po", "Acme", null);
		// Links a new process to the document; its single open task is the one the status update
		// renames.
		String instance = process(nonPo[0]);
		Task task = taskService.createTaskQuery().processInstanceId(instance).singleResult();
		// For group approver with one Header error, the status joins the error description and the
		// next pending state with a comma, and it is stored both in the header row and in the
		// process variable invoice_status.
		post("updateStatus?headerId=" + nonPo[1] + "&groupName=approver&taskId=" + task.getId(), "{\"Header\":[{\"errorDesc\":\"Checked\"}]}", String.class);
		assertEquals("Checked,Pending for Approval", status(nonPo[1]));
		assertEquals("Checked,Pending for Approval", runtimeService.getVariable(instance, "invoice_status"));
		// The task is renamed Inv#:<number>, Vendor:<vendor name>(<status>) - <header id>.
		assertEquals("Inv#:S" + key + ", Vendor:Acme(Checked,Pending for Approval) - " + nonPo[1], taskService.createTaskQuery().taskId(task.getId()).singleResult().getName());
		post("updateStatus?headerId=" + nonPo[1] + "&groupName=Bh&taskId=" + task.getId(), "{\"Header\":[]}", String.class);
		assertEquals("Pending for Posting", status(nonPo[1]));
		int[] po = invoice("T", "po", "Acme", PO);
		process(po[0]);
		// A PO invoice under Processor keeps only the error text, with no pending state appended.
		post("updateStatus?headerId=" + po[1] + "&groupName=Processor&taskId=" + task.getId(), "{\"Header\":[{\"errorDesc\":\"Checked\"}]}", String.class);
		assertEquals("Checked", status(po[1]));
		// This call answers an empty body and moves the status on to Pending for Posting.
		assertEquals(null, get("exceuteExceptionRulesWithoutException?invoiceInboundDocId=" + po[0], Map.class).getBody());
		assertEquals("Pending for Posting", status(po[1]));
	}

	@Test
	public void userActionSavesTheInvoiceAndCompletesTheTask() {
		// Maps the label Submit to the status Submitted for PROCESSOR_REVIEW, so the listing for
		// that key offers it.
		jdbc.update("REPLACE INTO task_action_status_mapping VALUES (?, ?, ?, ?)", 9701, "Submit", "Submitted", "PROCESSOR_REVIEW");
		assertTrue(getJson("getAllTaskActionStatusByTaskDefinitionKey?taskDefinitionKey=PROCESSOR_REVIEW", String.class).getBody().contains("\"label\":\"Submit\""));
		int[] nonPo = invoice("U", "non-po", "Acme", null, "{\"lineNo\":1,\"requestor\":1001,\"approver\":1002}", "{\"lineNo\":2,\"requestor\":1001}");
		String instance = process(nonPo[0]);
		String taskId = taskService.createTaskQuery().processInstanceId(instance).singleResult().getId();
		// The fetched header is sent back with only its null status replaced by Edited.
		String header = get("getInvoiceHeaderByInvoiceHeaderId?invoiceHeaderId=" + nonPo[1], String.class).getBody().replace("\"invoiceStatus\":null", "\"invoiceStatus\":\"Edited\"");
		String lines = get("getInvoiceDetailsByInvoiceHeaderId?invoiceHeaderId=" + nonPo[1], String.class).getBody();
		// The JSON stops inside the label value, so appending Save or Submit and a closing brace
		// completes each request.
		String action = "{\"headerdetails\":" + header + ",\"invoicedetails\":" + lines + ",\"groupname\":\"Processor\",\"instanceId\":\"" + instance
				+ "\",\"exceptionResponse\":{\"Header\":[]},\"currentUserId\":1001,\"taskId\":\"" + taskId + "\",\"executionId\":\"" + instance
				+ "\",\"taskDefinitionKey\":\"PROCESSOR_REVIEW\",\"label\":\"";
		// Save sets the process variables and the status but leaves the task at PROCESSOR_REVIEW,
		// as checked below.
		assertEquals("Task has been saved successfully", post("saveUserAction", action + "Save\"}", Map.class).getBody().get("actionstatus"));
		assertEquals("Save", runtimeService.getVariable(instance, "buttonStatus"));
		assertEquals("[1001]", runtimeService.getVariable(instance, "requestorUserList"));
		assertEquals("[1002]", runtimeService.getVariable(instance, "approverUserList"));
		assertEquals(instance + "&&" + nonPo[1], runtimeService.getVariable(instance, "newTaskName"));
		// The status follows the role after the Processor's: the Requestor.
		assertEquals("Pending for Approval", status(nonPo[1]));
		assertEquals("PROCESSOR_REVIEW", taskService.createTaskQuery().processInstanceId(instance).singleResult().getTaskDefinitionKey());
		// Submit completes the task, and the process moves on to APPROVER_REVIEW.
		assertEquals("Task has been completed successfully", post("saveUserAction", action + "Submit\"}", Map.class).getBody().get("actionstatus"));
		assertEquals("APPROVER_REVIEW", taskService.createTaskQuery().processInstanceId(instance).singleResult().getTaskDefinitionKey());
		// Completing the same task again answers a message instead of throwing.
		assertEquals("Task " + taskId + " can't be completed: no such open task", taskActionStatusMappingService.completeTask(Integer.parseInt(taskId)));
	}

	@Test
	public void nextRoleFollowsTheNonPoSequence() {
		InvoiceHeader nonPo = new InvoiceHeader();
		nonPo.setInvoiceClassification("non-po");
		// Lower-case processor is accepted and leads to Requestor.
		assertEquals("Requestor", taskActionStatusMappingService.getNextRole(nonPo, "PROCESSOR_REVIEW", "processor"));
		assertEquals("Approver", taskActionStatusMappingService.getNextRole(nonPo, "APPROVER_REVIEW", "Requestor"));
		assertNull(taskActionStatusMappingService.getNextRole(nonPo, "APPROVER_REVIEW", "Bh"));
		assertNull(taskActionStatusMappingService.getNextRole(nonPo, "POST_TO_ERP", "Processor"));
		InvoiceHeader po = new InvoiceHeader();
		po.setInvoiceClassification("PO");
		assertNull(taskActionStatusMappingService.getNextRole(po, "PROCESSOR_REVIEW", "Processor"));
	}

	@Test
	public void poLinesGiveTheBuyersAndABlankVariableNameIsRefused() {
		InvoiceDetails line = new InvoiceDetails();
		line.setBuyer(1003);
		// Two lines with the same buyer give a buyerUserList of [1003], the second variable in the
		// answered list.
		List<RestVariable> variables = taskActionStatusMappingService.updateUserList(Arrays.asList(line, line), false, "1", 5, "9");
		assertEquals("buyerUserList", variables.get(1).getName());
		assertEquals("[1003]", variables.get(1).getValue());
		RestVariable blank = new RestVariable();
		blank.setName(" ");
		// AssertionError is not a BadRequestException, so it escapes the catch and fails the test
		// if the call returns normally.
		try {
			taskActionStatusMappingService.createOrUpdateProcessInstanceVariables("1", Arrays.asList(blank));
			throw new AssertionError("a blank name must be refused");
		} catch (BadRequestException expected) {
			assertEquals("Variable name is required.", expected.getMessage());
		}
	}

	private String line(int lineNo, String material, int qty, int rate) {
		return "{\"lineNo\":" + lineNo + ",\"invoicePo\":\"" + PO + "\",\"material\":\"" + material + "\",\"qty\":" + qty + ",\"rate\":" + rate + "}";
	}

	/** Saves a document, its header and lines; answers the document and header ids. */
	private int[] invoice(String prefix, String classification, String vendorName, String po, String... lines) {
		int docId = ((Number) post("saveInboundInvoiceDoc", "{\"docName\":\"rules.pdf\"}", Map.class).getBody().get("inboundInvoiceDocId")).intValue();
		// A null vendorName or po leaves that field out of the JSON altogether, which is how the
		// bad and non-PO invoices are built.
		int headerId = ((Number) post("saveInvoiceHeaders", "{\"inboundInvoiceDocId\":" + docId + ",\"invoiceNo\":\"" + prefix + key
				+ "\",\"invoiceClassification\":\"" + classification + "\",\"vendorCode\":\"V100\"," + (vendorName == null ? "" : "\"vendorName\":\"" + vendorName + "\",")
				+ (po == null ? "" : "\"invoicePo\":\"" + po + "\",") + "\"invoiceDate\":\"" + date + "\",\"postedDate\":\"" + date + "\"}", Map.class)
				.getBody().get("invoiceHeaderId")).intValue();
		List<String> withHeader = new ArrayList<>();
		for (String line : lines) {
			// Each line string has a single opening brace, so the replace only prefixes the object
			// with the header id and the invoice number.
			withHeader.add(line.replace("{", "{\"invoiceHeaderId\":" + headerId + ",\"invoiceNo\":\"" + prefix + key + "\","));
		}
		// A document with no lines skips the details post; otherwise List.toString gives [a, b], a
		// JSON array of the line objects.
		if (!withHeader.isEmpty()) {
			post("saveAllInvoiceDetails", withHeader.toString(), List.class);
		}
		return new int[] { docId, headerId };
	}

	private String process(int docId) {
		// Starts apInvoiceProcess and writes the instance id into the document row directly,
		// linking the two for the calls that follow.
		String instance = post("startProcess", "{\"processDefinitionKey\":\"apInvoiceProcess\"}", Map.class).getBody().get("id").toString();
		jdbc.update("UPDATE inbound_invoice_doc SET process_instance_id = ? WHERE inbound_invoice_doc_id = ?", instance, docId);
		return instance;
	}

	private String status(int headerId) {
		return jdbc.queryForObject("SELECT invoice_status FROM invoice_header WHERE invoice_header_id = ?", String.class, headerId);
	}

	/**
	 * Collects errorDesc in list order, so the assertions compare exact sequences.
	 */
	private static List<Object> descriptions(List<Map<String, Object>> exceptions) {
		List<Object> descriptions = new ArrayList<>();
		for (Map<String, Object> exception : exceptions) {
			descriptions.add(exception.get("errorDesc"));
		}
		return descriptions;
	}
}
