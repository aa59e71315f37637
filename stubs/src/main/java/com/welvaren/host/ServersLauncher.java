/*
 * Each bean starts its server before returning it, and Spring closes or stops it on shutdown. The
 * Elasticsearch node gets a new temp home on every start and receives the invoice template before
 * the bean is handed out. The mail server holds two accounts: the inbound login as
 * login@localhost, and the sender address as given. The FTP user can write and is rooted at the
 * home folder, whose remote subfolder is created first.
 */
package com.welvaren.host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeValidationException;
import org.elasticsearch.transport.Netty4Plugin;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StreamUtils;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Starts, beside the program, the servers its properties point at, all on loopback: an
 * Elasticsearch node (with the invoice index mapping of the main code put as an index template), a
 * POP3-over-SSL and SMTP mail server (its certificate in greenmail.p12, trusted by the JVM through
 * mail-truststore.p12, see the pom), and an FTP server.
 */
@Configuration
public class ServersLauncher {

	/**
	 * An Elasticsearch node with the Netty transport and HTTP, its data in a temp folder.
	 */
	static class EmbeddedNode extends Node {
		EmbeddedNode(Settings settings) {
			super(InternalSettingsPreparer.prepareEnvironment(settings, null),
					Collections.singletonList(Netty4Plugin.class));
		}
	}

	@Bean(destroyMethod = "close")
	public Node elasticsearchNode(@Value("${mu.ap.elasticSearch.port}") String httpPort)
			throws IOException, NodeValidationException {
		Settings settings = Settings.builder()
				.put("path.home", Files.createTempDirectory("elasticsearch").toString())
				.put("cluster.name", "muraai-ap")
				.put("network.host", "127.0.0.1")
				.put("http.port", httpPort)
				.put("transport.type", "netty4")
				.put("http.type", "netty4")
				.put("discovery.type", "single-node")
				.build();
		Node node = new EmbeddedNode(settings).start();
		try (InputStream mapping = getClass().getResourceAsStream("/invoice-index-template.json")) {
			node.client().admin().indices().preparePutTemplate("invoice")
					.setSource(StreamUtils.copyToByteArray(mapping), XContentType.JSON).get();
		}
		return node;
	}

	@Bean(destroyMethod = "stop")
	public GreenMail mailServer(@Value("${mu.ap.inbound-email-port}") int pop3sPort,
			@Value("${mu.ap.spring.mail.properties.mail.smtp.port}") int smtpPort,
			@Value("${mu.ap.inbound-email-user-name}") String login,
			@Value("${mu.ap.inbound-email-password}") String password, @Value("${mu.ap.spring.mail.email}") String sender,
			@Value("${mu.ap.spring.mail.password}") String senderPassword) {
		GreenMail greenMail = new GreenMail(new ServerSetup[] {
				new ServerSetup(pop3sPort, "127.0.0.1", ServerSetup.PROTOCOL_POP3S),
				new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP) });
		greenMail.setUser(login + "@localhost", login, password);
		greenMail.setUser(sender, sender, senderPassword);
		greenMail.start();
		return greenMail;
	}

	@Bean(destroyMethod = "stop")
	public FtpServer ftpServer(@Value("${mu.ap.ftp.port}") int port, @Value("${mu.ap.ftp.username}") String username,
			@Value("${mu.ap.ftp.password}") String password, @Value("${mu.ap.ftp.remote.folder}") String remoteFolder,
			@Value("${host.ftp-home:target/ftp-home}") String home) throws FtpException {
		new File(home, remoteFolder).mkdirs();
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listenerFactory = new ListenerFactory();
		listenerFactory.setServerAddress("127.0.0.1");
		listenerFactory.setPort(port);
		serverFactory.addListener("default", listenerFactory.createListener());
		BaseUser user = new BaseUser();
		user.setName(username);
		user.setPassword(password);
		user.setHomeDirectory(new File(home).getAbsolutePath());
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		serverFactory.getUserManager().save(user);
		FtpServer server = serverFactory.createServer();
		server.start();
		return server;
	}
}
