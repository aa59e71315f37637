/*
 * Persists one mail attachment record and hands the stored record straight to the inbound email
 * handler, inside one transaction on the AP transaction manager. Because both steps share that
 * transaction and any Exception triggers rollback, an exception thrown out of the handler also
 * undoes the save.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.InboundInvoiceDocRepository;
import com.welvaren.extension.repository.muraai.ap.InboundTypeMasterRepository;
import com.welvaren.extension.repository.muraai.ap.MailAttachmentDetailsRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/* Class responsible to process email and save attachement */
@Service
public class MailAttachmentDetailsServiceImpl implements MailAttachmentDetailsService {
    
    static Logger mailAttachmentDetailsServiceImplLogger = LoggerFactory.getLogger(MailAttachmentDetailsServiceImpl.class.getName());
    
    @Autowired
    public MailAttachmentDetailsRepository attachmentRepository;

    @Autowired
    public InboundEmailHandler inboundEmail;
    
    @Autowired
  	InboundInvoiceDocRepository inboundInvoiceDocRepository;
	@Autowired
	InboundTypeMasterRepository inboundTypeMasterRepository;
	
	@Autowired
	InboundDocProcessService inboundDocProcessService;
	
    /*
     *  This function will take the MailAttachmentDetails object and save it.
     *  Also, send the saved object to InboundEmailHandler for further processing.
     * */
    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public MailAttachmentDetails saveAttachment(MailAttachmentDetails mailAttachmentDetails) {
    	// The instance returned by save, not the argument, is what gets passed on and returned, so
    	// callers see the persisted state.
    	MailAttachmentDetails saveMailAttachmentDetails = attachmentRepository.save(mailAttachmentDetails);        
        // Runs before the method returns, so the handler's work is part of the same transaction as
        // the save.
        inboundEmail.afterEmailFetch(saveMailAttachmentDetails);
        return saveMailAttachmentDetails;
    }    
}
