package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.Mail;

/**
 * Sends one message; missing fields and SMTP failures surface to the caller as exceptions.
 */
public interface MailService {
	
    /* Method responsible to send email based on the input parameters 
    @params {object} mail contains the mail details 
    @response {Exception} */
    void sendMail(Mail mail) throws Exception;
    
    
    
}
