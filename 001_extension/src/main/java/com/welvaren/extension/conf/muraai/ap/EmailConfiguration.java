/*
 * Polls a mailbox over POP3 and passes each message to InboundEmailProcessor.messageProcess.
 * Connection details come from mu.ap.inbound-email-* properties, and an absent or empty value
 * stops startup with PropertiesMissingException. pop3MailFlow is only registered when
 * MailCondition matches. Its path runs from the mail adapter, through the queue channel
 * mailInboundChannel, to the processor. Because the poller is registered under Spring
 * Integration's default poller name, it also drives any other polling endpoint that sets no poller
 * of its own.
 */
package com.welvaren.extension.conf.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InboundEmailProcessor;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;
import com.welvaren.extension.util.muraai.ap.MailCondition;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.integration.dsl.IntegrationFlow;
import org.springframework.integration.dsl.IntegrationFlows;
import org.springframework.integration.dsl.channel.MessageChannels;
import org.springframework.integration.dsl.core.Pollers;
import org.springframework.integration.dsl.mail.Mail;
import org.springframework.integration.scheduling.PollerMetadata;
import org.springframework.messaging.MessageChannel;

@Configuration(value = "apEmailConfiguration")
@PropertySource("classpath:muraai-ap.properties")
public class EmailConfiguration {

	@Autowired
	private Environment env;
		
    @Bean
    public MessageChannel mailInboundChannel() {
        // A queue channel buffers messages, so the handler downstream becomes a polling consumer
        // and runs on the default poller defined below.
        return MessageChannels.queue().get();
    }

    /**
     * This reserved bean name makes the metadata the default for every polling endpoint that has
     * no explicit poller.
     */
    @Bean(name="org.springframework.integration.context.defaultPollerMetadata")
    public PollerMetadata mailPoller() {
    	String poolerFixedDelay = env.getProperty("mu.ap.inbound-email-pooler-fixed-delay");
    	String maxMessages = env.getProperty("mu.ap.inbound-email-pooler-max-messages");
        if (poolerFixedDelay == null || poolerFixedDelay.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the inbound-email-pooler-fixed-delay");
        }
        if (maxMessages == null || maxMessages.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the inbound-email-pooler-max-messages");
        }
        // The schedule is a fixed rate in milliseconds, even though the property says delay. For
        // example, "60000" and "10" start a poll every 60 seconds and take at most 10 messages per
        // poll. Non-numeric values throw NumberFormatException.
        return Pollers.fixedRate(Integer.parseInt(poolerFixedDelay)).maxMessagesPerPoll(Integer.parseInt(maxMessages)).get();
    }

    @Bean
    @Conditional(value = MailCondition.class)
    public IntegrationFlow pop3MailFlow() throws UnsupportedEncodingException {
    	String mailProtocol = env.getProperty("mu.ap.inbound-email-protocol");
    	String mailUserName = env.getProperty("mu.ap.inbound-email-user-name");
    	String mailPassword = env.getProperty("mu.ap.inbound-email-password");
    	String mailHost = env.getProperty("mu.ap.inbound-email-host");
    	String mailPort = env.getProperty("mu.ap.inbound-email-port");
    	String mailFolder = env.getProperty("mu.ap.inbound-email-folder");
    	// This value is only checked here. The poller actually used reads it again in
    	// mailPoller().
    	String poolerFixedDelay = env.getProperty("mu.ap.inbound-email-pooler-fixed-delay");
    	if (mailProtocol == null || mailProtocol.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the property inbound-email-protocol");
        }
        if (mailUserName == null || mailUserName.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the property inbound-email-user-name");
        }
        if (mailPassword == null || mailPassword.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the property inbound-email-password");
        }
        if (mailHost == null || mailHost.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the property inbound-email-host");
        }
        if (mailPort == null || mailPort.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the property inbound-email-port");
        }
        if (mailFolder == null || mailFolder.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the property inbound-email-folder");
        }
        if (poolerFixedDelay == null || poolerFixedDelay.isEmpty()) {
        	throw new PropertiesMissingException("Failed to read value for the inbound-email-pooler-fixed-delay");
        }
        // The credentials are encoded, so a reserved character such as @ or : stays part of them.
        String url = mailProtocol + "://" + URLEncoder.encode(mailUserName, "UTF-8") + ":" + URLEncoder.encode(mailPassword, "UTF-8")
                + "@" + mailHost + ":" + mailPort + "/" + mailFolder;
        return IntegrationFlows
                .from(Mail.pop3InboundAdapter(url)
                                .javaMailProperties(getMailProperties())
                                .shouldDeleteMessages(true),
                        e -> e.autoStartup(true)
                                .poller(mailPoller()))
                .channel(mailInboundChannel())
                .handle(inboundEmailProcessor(), "messageProcess").get();
    }
    
    @Bean
    public InboundEmailProcessor inboundEmailProcessor() {
    	return new InboundEmailProcessor();
    }
    
    private Properties getMailProperties() {
        Properties mailProperties = new Properties();
        // Setting an SSL socket factory makes the POP3 connection use SSL from the start.
        mailProperties.put("mail.debug", false);
        mailProperties.put("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        return mailProperties;
    }

}
