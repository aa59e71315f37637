/*
 * Implements the mono operator lookup by returning the repository's findAll result with no
 * filtering. The call runs inside an apTransactionManager transaction that rolls back on any
 * exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApMonoOperatorRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApMonoOperatorServiceImpl implements ApMonoOperatorService {

    @Autowired
    ApMonoOperatorRepository apMonoRepository;

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public Iterable<ApMonoOperatorMaster> getAllMonoOperator() {
        return apMonoRepository.findAll();
    }

}
