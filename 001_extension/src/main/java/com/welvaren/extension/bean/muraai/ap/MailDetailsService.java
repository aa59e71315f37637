package com.welvaren.extension.bean.muraai.ap;

/**
 * Contract for persisting a MailDetails record; the saved instance is returned to the caller.
 */
public interface MailDetailsService {
    
    /* This function will take the parameter as MailDetails and save it */
    MailDetails saveMail(MailDetails mailDetails);
}
