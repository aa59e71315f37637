package com.welvaren.extension;

import java.io.File;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import com.welvaren.host.HostApplication;

/**
 * The program as the README starts it (port 8080, MariaDB, the stand-ins of stubs/), shared by all
 * test classes; requests go over HTTP to the REST API.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = HostApplication.class, webEnvironment = WebEnvironment.DEFINED_PORT)
public abstract class ApplicationTestSupport {

	protected static final String API = "/enterprise/muraai/ap/rest/services/";

	static {
		new File("target/ap-attachments").mkdirs();
	}

	@Autowired
	protected TestRestTemplate rest;

	@Autowired
	protected JdbcTemplate jdbc;

	protected <T> ResponseEntity<T> get(String path, Class<T> type) {
		return rest.getForEntity(API + path, type);
	}

	/**
	 * GET with a JSON content type, for the endpoints that declare they consume JSON.
	 */
	protected <T> ResponseEntity<T> getJson(String path, Class<T> type) {
		return rest.exchange(API + path, HttpMethod.GET, new HttpEntity<>(jsonHeaders()), type);
	}

	protected <T> ResponseEntity<T> post(String path, Object body, Class<T> type) {
		return rest.exchange(API + path, HttpMethod.POST, new HttpEntity<>(body, jsonHeaders()), type);
	}

	protected <T> ResponseEntity<T> put(String path, Object body, Class<T> type) {
		return rest.exchange(API + path, HttpMethod.PUT, new HttpEntity<>(body, jsonHeaders()), type);
	}

	private static HttpHeaders jsonHeaders() {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return headers;
	}
}
