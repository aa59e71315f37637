/*
 * Saves one mail record through its repository in a transaction on the AP transaction manager,
 * returning the repository's result; any Exception rolls the save back.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.MailDetailsRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MailDetailsServiceImpl implements MailDetailsService {

    @Autowired
    MailDetailsRepository mailsRepository;
    
    /* This function will take the parameter as MailDetails and save it */
    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public MailDetails saveMail(MailDetails mailDetails) {
        // Returns what save returns rather than the argument.
        return mailsRepository.save(mailDetails);
    }
}
