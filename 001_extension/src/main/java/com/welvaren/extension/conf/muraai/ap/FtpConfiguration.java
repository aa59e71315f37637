/*
 * Pulls files from an FTP server into a local folder and hands each one to FileSystemToAcsUpload,
 * tagged "ftp". The synchronizer copies remote files and deletes them from the server. The message
 * source, only present when FtpCondition matches, is polled every 5 seconds for up to 5 files and
 * puts each one on ftpChannel for handler(). The class also defines an outbound FTP handler that
 * writes messages arriving on ftpOutboundChannel to a fixed remote folder. Both session factories
 * read the same mu.ap.ftp.* connection properties.
 */
package com.welvaren.extension.conf.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.FileSystemToAcsUpload;
import com.welvaren.extension.util.muraai.ap.FtpCondition;

import java.io.File;

import org.apache.commons.net.ftp.FTPFile;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.expression.common.LiteralExpression;
import org.springframework.integration.annotation.InboundChannelAdapter;
import org.springframework.integration.annotation.IntegrationComponentScan;
import org.springframework.integration.annotation.Poller;
import org.springframework.integration.annotation.ServiceActivator;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.core.MessageSource;
import org.springframework.integration.file.filters.AcceptOnceFileListFilter;
import org.springframework.integration.file.remote.session.SessionFactory;
import org.springframework.integration.ftp.inbound.FtpInboundFileSynchronizer;
import org.springframework.integration.ftp.inbound.FtpInboundFileSynchronizingMessageSource;
import org.springframework.integration.ftp.outbound.FtpMessageHandler;
import org.springframework.integration.ftp.session.DefaultFtpSessionFactory;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandler;

@Configuration
@IntegrationComponentScan("com.welvaren.extension.util.muraai.ap")
@PropertySource("classpath:muraai-ap.properties")
public class FtpConfiguration {

	@Autowired
	private Environment env;
	
	@Autowired
	private FileSystemToAcsUpload fileSystemToAcsUpload;
	
	@Bean
	public DirectChannel ftpChannel() {
		return new DirectChannel();
	}
	
	public DirectChannel ftpOutboundChannel() {
		return new DirectChannel();
	}
	
	@Bean
	public SessionFactory<FTPFile> ftpSessionFactory() {
		DefaultFtpSessionFactory sf = new DefaultFtpSessionFactory();
		sf.setHost(env.getProperty("mu.ap.ftp.host"));
		// A missing port property reaches parseInt as null and stops startup with
		// NumberFormatException.
		sf.setPort(Integer.parseInt(env.getProperty("mu.ap.ftp.port")));
		sf.setUsername(env.getProperty("mu.ap.ftp.username"));
		sf.setPassword(env.getProperty("mu.ap.ftp.password"));
		return sf;
	}
	
	@Bean
	public FtpInboundFileSynchronizer ftpInboundFileSynchronizer() {		
		FtpInboundFileSynchronizer fileSynchronizer = new FtpInboundFileSynchronizer(ftpSessionFactory());
		// Each remote file is deleted after it is copied. The AcceptOnceFileListFilter keeps the
		// names it has seen in memory, so repeats are only suppressed while the process runs.
		fileSynchronizer.setDeleteRemoteFiles(true);
		fileSynchronizer.setFilter(new AcceptOnceFileListFilter());
		return fileSynchronizer;
	}
	
	@Bean
	@Conditional(value = FtpCondition.class)
	@InboundChannelAdapter(value="ftpChannel", poller=@Poller(fixedDelay="5000", maxMessagesPerPoll="5"))
	public MessageSource<File> ftpMessageSource() {
		FtpInboundFileSynchronizingMessageSource source = new FtpInboundFileSynchronizingMessageSource(ftpInboundFileSynchronizer());
		source.setLocalDirectory(new File(env.getProperty("mu.ap.ftp.local.folder")));
		source.setAutoCreateLocalDirectory(true);
		// Copied files stay in the local folder. This filter stops a later poll from emitting the
		// same local file again.
		source.setLocalFilter(new AcceptOnceFileListFilter());
		return source;
	}
	
	@Bean
	@ServiceActivator(inputChannel = "ftpChannel")
	public MessageHandler handler() {
		MessageHandler messageHandler = new MessageHandler() {
			@Override
			public void handleMessage(Message<?> message) {
				// Each message's payload is the local File, which is passed on together with the
				// source label "ftp".
				fileSystemToAcsUpload.uploadFileToAcs(message, "ftp");
			}
		};
		return messageHandler;
	}
	
	@Bean
	public SessionFactory<FTPFile> ftpOutboundSessionFactory() {
		DefaultFtpSessionFactory sf = new DefaultFtpSessionFactory();
		sf.setHost(env.getProperty("mu.ap.ftp.host"));
		sf.setPort(Integer.parseInt(env.getProperty("mu.ap.ftp.port")));
		sf.setUsername(env.getProperty("mu.ap.ftp.username"));
		sf.setPassword(env.getProperty("mu.ap.ftp.password"));
		return sf;
	}
	
	@Bean
	@ServiceActivator(inputChannel = "ftpOutboundChannel")
	public MessageHandler outboundHandler() {
		FtpMessageHandler handler = new FtpMessageHandler(ftpOutboundSessionFactory());
		// A LiteralExpression fixes the remote directory when the bean is created, so every
		// outgoing file goes to that one folder.
		handler.setRemoteDirectoryExpression(new LiteralExpression(env.getProperty("mu.ap.ftp.remote.folder")));
		return handler;
	}
	
}
