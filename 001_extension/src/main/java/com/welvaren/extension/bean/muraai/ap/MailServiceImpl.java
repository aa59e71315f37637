/*
 * Validates a mail request, builds a multipart MIME message with optional CC, BCC and two kinds of
 * attachments, and sends it over SMTP. sendMail does all its checks before touching the mail
 * server, then asks getMailSender for a sender configured from muraai-ap.properties. Each call to
 * getMailSender reads the properties afresh and builds a new sender, so one send builds two.
 * Missing settings or fields surface as PropertiesMissingException.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;
import com.welvaren.extension.model.muraai.ap.Mail;

import java.io.File;
import java.util.Base64;
import java.util.Properties;

import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/* This class is responsible to get SMTP configuration and send mail */
@Component
@PropertySource("classpath:muraai-ap.properties")
public class MailServiceImpl implements MailService {

    @Autowired
    private Environment env;
    
    /* Method responsible to send email based on the input parameters.
     * @params {object} mail contains the mail details
     * @response {Exception} */
    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public void sendMail(Mail mail) throws Exception {

        // Each required field is checked in turn, so only the first missing one is reported; the
        // recipient check rejects only null, so an empty recipient array passes.
        if (!StringUtils.hasText(mail.getMailSubject())) {
            throw new PropertiesMissingException("Mail Subject is Missing");
        }

        if (!StringUtils.hasText(mail.getMailFrom())) {
            throw new PropertiesMissingException("Mail From Email Address is Missing");
        }

        if (mail.getMailTo() == null) {
            throw new PropertiesMissingException("Mail Recepient Email Address is Missing");
        }


        if (!StringUtils.hasText(mail.getMailContent())) {
            throw new PropertiesMissingException("Mail Content is Missing");
        }

        MimeMessage mimeMessage = getMailSender().createMimeMessage();

        // The true flag makes the message multipart, which addAttachment requires.
        MimeMessageHelper mimeMessageHelper = new MimeMessageHelper(mimeMessage, true);
        mimeMessageHelper.setSubject(mail.getMailSubject());
        mimeMessageHelper.setFrom(mail.getMailFrom());
        mimeMessageHelper.setTo(mail.getMailTo());
        // The second argument marks the content as HTML rather than plain text.
        mimeMessageHelper.setText(mail.getMailContent(),true);

        // CC and BCC are set only when their arrays are non-null and non-empty.
        if (!ObjectUtils.isEmpty(mail.getMailCc())) {
            mimeMessageHelper.setCc(mail.getMailCc());
        }

        if (!ObjectUtils.isEmpty(mail.getMailBcc())) {
            mimeMessageHelper.setBcc(mail.getMailBcc());
        }

        if (mail.getAttachmentsPath() != null) {

            // Each path becomes an attachment named after the file's last path segment, so a path
            // ending in report.pdf is attached as report.pdf.
            for (String attachmentPath : mail.getAttachmentsPath()) {
                File file = new File(attachmentPath);
                mimeMessageHelper.addAttachment(file.getName(), file);
            }
        }

        // Base64 attachments are paired with file names by index and added only when both arrays
        // exist and have equal length; with two data entries and one name, none are attached and
        // no error is raised.
        if (mail.getAttachmentBinaryData() != null && mail.getFileName() != null) {
        	if(mail.getAttachmentBinaryData().length == mail.getFileName().length){
	            for (int i=0;i< mail.getAttachmentBinaryData().length;i++ ) {
	
	                byte[] content = Base64.getDecoder().decode(mail.getAttachmentBinaryData()[i]);
	
	                // Every decoded attachment uses the one content type from the mail, whatever
	                // its file name.
	                ByteArrayDataSource ds = new ByteArrayDataSource(content,mail.getContentType());
	
	                mimeMessageHelper.addAttachment(mail.getFileName()[i],ds);
	            }
        	}
        }

        getMailSender().send(mimeMessage);
    }   

    /* Method responsible to get Mail Server Configuration from property file and create a mail sender.
     * @response {JavaMailSender mail Object} */
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public JavaMailSender getMailSender() {

        // Each required setting is checked before any is applied; a blank value raises
        // PropertiesMissingException.
        JavaMailSenderImpl mailSender = new JavaMailSenderImpl();

        if (!StringUtils.hasText(env.getProperty("mu.ap.spring.mail.host"))) {
            throw new PropertiesMissingException("Failed to read value for the Mail Host");
        }

        if (!StringUtils.hasText(env.getProperty("mu.ap.spring.mail.properties.mail.smtp.port"))) {
            throw new PropertiesMissingException("Failed to read value for the Mail Host");
        }

        if (!StringUtils.hasText(env.getProperty("mu.ap.spring.mail.email"))) {
            throw new PropertiesMissingException("Failed to read value for the Mail Address");
        }

        if (!StringUtils.hasText(env.getProperty("mu.ap.spring.mail.password"))) {
            throw new PropertiesMissingException("Failed to read value for the Mail Password");
        }

        mailSender.setHost(env.getProperty("mu.ap.spring.mail.host"));
        // The port string is parsed here, so a non-numeric value raises NumberFormatException.
        mailSender.setPort(new Integer(env.getProperty("mu.ap.spring.mail.properties.mail.smtp.port")));
        mailSender.setUsername(env.getProperty("mu.ap.spring.mail.email"));
        mailSender.setPassword(env.getProperty("mu.ap.spring.mail.password"));

        Properties javaMailProperties = new Properties();
        // STARTTLS and SMTP authentication are switched on, so the configured address and password
        // are sent as login credentials; mail.debug makes JavaMail log the session.
        javaMailProperties.put("mail.smtp.starttls.enable", "true");
        javaMailProperties.put("mail.smtp.auth", "true");
        javaMailProperties.put("mail.transport.protocol", "smtp");
        javaMailProperties.put("mail.debug", "true");


        mailSender.setJavaMailProperties(javaMailProperties);

        return mailSender;
    }


    /* Method responsible to get POP3 SSL configuration as properties */
    private java.util.Properties getMailProperties(){
        java.util.Properties mailProperties = new java.util.Properties();

        mailProperties.put("mail.debug", false);

        mailProperties.put("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory");

        return mailProperties;
    }
}
