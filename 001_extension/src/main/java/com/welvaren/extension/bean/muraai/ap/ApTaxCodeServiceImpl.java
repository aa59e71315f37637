/*
 * Serves tax codes from the repository one page at a time, inside an apTransactionManager
 * transaction.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApTaxCodeRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApTaxCodeServiceImpl implements ApTaxCodeService {

    @Autowired
    private ApTaxCodeRepository aptaxCodeRepository;

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public Page<ApTaxCode> getAllTaxCodes(Integer page, Integer size) throws Exception {
        PageRequest pageObj = null;
        // Pages are zero-based, so page 2 with size 10 returns rows 20 to 29.
        if ((page != null) && (size != null)) {
            pageObj = new PageRequest(page, size);
        } else {
            // If either argument is null, a single page of up to Integer.MAX_VALUE rows is
            // requested, so all tax codes come back together.
            pageObj = new PageRequest(0, Integer.MAX_VALUE);
        }
        return aptaxCodeRepository.findAll(pageObj);
    }
}
