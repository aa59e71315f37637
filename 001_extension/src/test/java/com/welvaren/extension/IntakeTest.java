/*
 * Checks document intake by mail and by FTP, and outbound mail, against the running program. Test
 * mails are submitted over SMTP to a local port, and files are stored on a local FTP server.
 * Intake runs in the background, so waitFor retries a database lookup until a row appears. The
 * test then checks the recorded document, its process flow row, the process variables, the stored
 * attachment and the local files. A property source pushed in one test is removed after each test.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.test.util.ReflectionTestUtils;

import com.icegreen.greenmail.util.GreenMail;
import com.welvaren.extension.conf.muraai.ap.EmailConfiguration;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;

/**
 * Invoices arriving by mail and by FTP go through upload, process start and related
 * content; mails are sent over SMTP.
 */
public class IntakeTest extends ApplicationTestSupport {

	private final String key = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Mail server bean from the context; the mail delivered by sendMail is found among its
	 * received messages.
	 */
	@Autowired
	private GreenMail mailServer;

	@Autowired
	private ConfigurableEnvironment environment;

	@After
	public void restoreProperties() {
		environment.getPropertySources().remove("intakeTest");
	}

	@Test
	public void mailedInvoicesAreSavedUploadedAndStarted() throws Exception {
		mail("Invoice A" + key, "a" + key + ".pdf");
		mail("Invoice B" + key, "b" + key + ".html");
		for (String name : new String[] { "a" + key + ".pdf", "b" + key + ".html" }) {
			// Intake finishes asynchronously, so the lookup waits until the document row has a
			// process instance id.
			Map<String, Object> doc = waitFor(() -> rows("SELECT * FROM inbound_invoice_doc WHERE doc_name = ? AND process_instance_id IS NOT NULL", name));
			assertNotNull(doc.get("doc_ref"));
			assertEquals("Process started", rows("SELECT * FROM invoice_doc_process_flow WHERE invoice_inbound_id = ?", doc.get("inbound_invoice_doc_id")).get("process_desc"));
			// Exactly one relatedContent variable must be set on the started process, read from
			// the engine's runtime variable table.
			assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM ACT_RU_VARIABLE WHERE NAME_ = ? AND PROC_INST_ID_ = ?",
					Integer.class, "relatedContent", doc.get("process_instance_id").toString()));
			assertEquals(name, rows("SELECT * FROM mail_attachment_details WHERE attachment_name = ?", name).get("attachment_name"));
			// The attachment is stored under its doc_ref folder with its original name.
			assertTrue(new File("target/content-store/" + doc.get("doc_ref") + "/" + name).exists());
		}
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM mail_details WHERE subject = ?", Integer.class, "Invoice B" + key));
		// The body column is cast to text for comparison; it must hold the HTML body as sent.
		assertEquals("<p>Invoice attached</p>", jdbc.queryForObject("SELECT CAST(message_body AS CHAR) FROM mail_details WHERE subject = ?", String.class, "Invoice B" + key));
	}

	@Test
	public void mailWithAnAttachmentNameOutsideItsFolderIsRefused() throws Exception {
		// An attachment named .. would leave its folder, so the whole mail must not be recorded.
		mail("Refused " + key, "..");
		mail("Accepted " + key, "c" + key + ".pdf");
		// The accepted mail is sent second; waiting for it gives the refused one time to be
		// handled before its absence is checked.
		waitFor(() -> rows("SELECT * FROM mail_details WHERE subject = ?", "Accepted " + key));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM mail_details WHERE subject = ?", Integer.class, "Refused " + key));
	}

	@Test
	public void ftpInvoiceIsFetchedRecordedAndMovedAway() throws Exception {
		environment.getPropertySources().addFirst(new MapPropertySource("intakeTest", Collections.singletonMap("mu.ap.ftp.move.delete.remote.files", "true")));
		String name = "ftp-" + key + ".pdf";
		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", 2121);
		ftp.login("ap", "ap");
		ftp.storeFile(name, new ByteArrayInputStream("%PDF-1.4".getBytes()));
		ftp.logout();
		ftp.disconnect();
		// The leading wildcard matches any stored name that ends in the FTP file name.
		Map<String, Object> doc = waitFor(() -> rows("SELECT * FROM inbound_invoice_doc WHERE doc_name LIKE ? AND process_instance_id IS NOT NULL", "%" + name));
		assertEquals(3, doc.get("inbound_type_id"));
		// Returns an empty map once the remote file sits in processed, which waitFor treats as
		// done; null keeps it polling.
		waitFor(() -> new File("target/ftp-home/processed/" + name).exists() ? Collections.emptyMap() : null);
		assertFalse(new File("target/ftp-local/" + name).exists());
		// The FTP path writes its flow text with two spaces, unlike the mail path, and the
		// assertion keeps that exact text.
		assertEquals("Process  started", rows("SELECT * FROM invoice_doc_process_flow WHERE invoice_inbound_id = ?", doc.get("inbound_invoice_doc_id")).get("process_desc"));
	}

	@Test
	public void mailIsSentOverSmtp() throws Exception {
		// The attachment travels as base64 text with a parallel fileName list and one content
		// type.
		String mail = "{\"mailFrom\":\"ap@localhost\",\"mailTo\":[\"clerk@localhost\"],\"mailCc\":[\"audit@localhost\"],\"mailSubject\":\"Sent "
				+ key + "\",\"mailContent\":\"<p>Approved</p>\",\"attachmentBinaryData\":[\"JVBERi0xLjQ=\"],\"fileName\":[\"note.pdf\"],\"contentType\":\"application/pdf\"}";
		assertEquals(HttpStatus.OK, post("sendMail", mail, String.class).getStatusCode());
		MimeMessage sent = null;
		// The mail server is shared by all tests, so the message is picked out by its subject.
		for (MimeMessage message : mailServer.getReceivedMessages()) {
			if (("Sent " + key).equals(message.getSubject())) {
				sent = message;
			}
		}
		assertNotNull(sent);
		assertEquals("clerk@localhost", sent.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals(2, ((MimeMultipart) sent.getContent()).getCount());
	}

	@Test
	public void missingPropertiesAreReported() {
		// With no mailSubject, the endpoint answers 500 with the missing-properties message.
		ResponseEntity<Map> noSubject = post("sendMail", "{\"mailFrom\":\"ap@localhost\",\"mailTo\":[\"clerk@localhost\"],\"mailContent\":\"x\"}", Map.class);
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, noSubject.getStatusCode());
		assertEquals("Properties values are missing", noSubject.getBody().get("message"));
		// Built outside Spring, with env set by reflection to hold only the fixed delay, so
		// setting up the poller fails on the max-messages property.
		EmailConfiguration configuration = new EmailConfiguration();
		ReflectionTestUtils.setField(configuration, "env", new MockEnvironment().withProperty("mu.ap.inbound-email-pooler-fixed-delay", "5000"));
		try {
			configuration.mailPoller();
			throw new AssertionError("a missing property must be reported");
		} catch (PropertiesMissingException expected) {
			assertEquals("Failed to read value for the inbound-email-pooler-max-messages", expected.getMessage());
		}
	}

	private void mail(String subject, String attachmentName) throws Exception {
		Properties smtp = new Properties();
		smtp.put("mail.smtp.host", "127.0.0.1");
		smtp.put("mail.smtp.port", "3025");
		MimeMessage message = new MimeMessage(Session.getInstance(smtp));
		message.setFrom(new InternetAddress("vendor@localhost"));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress("ap@localhost"));
		message.setSubject(subject);
		MimeBodyPart body = new MimeBodyPart();
		body.setContent("<p>Invoice attached</p>", "text/html");
		MimeBodyPart attachment = new MimeBodyPart();
		// The bytes are the same either way; only the declared type follows the name: text/html
		// for .html, application/pdf otherwise.
		attachment.setDataHandler(new DataHandler(new ByteArrayDataSource("%PDF-1.4".getBytes(), attachmentName.endsWith(".html") ? "text/html" : "application/pdf")));
		attachment.setDisposition(MimeBodyPart.ATTACHMENT);
		attachment.setFileName(attachmentName);
		message.setContent(new MimeMultipart(body, attachment));
		Transport.send(message);
	}

	/**
	 * First row or null, so it can serve waitFor, where null means not yet.
	 */
	private Map<String, Object> rows(String sql, Object... values) {
		List<Map<String, Object>> rows = jdbc.queryForList(sql, values);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * Up to 60 attempts 500 ms apart, about 30 s, returning the first non-null result.
	 */
	private static Map<String, Object> waitFor(Callable<Map<String, Object>> condition) throws Exception {
		for (int i = 0; i < 60; i++) {
			Map<String, Object> result = condition.call();
			if (result != null) {
				return result;
			}
			Thread.sleep(500);
		}
		throw new AssertionError("not done within 30 s");
	}
}
