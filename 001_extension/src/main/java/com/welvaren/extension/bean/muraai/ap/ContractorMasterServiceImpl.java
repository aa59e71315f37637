/*
 * Spring service that fulfils the contractor lookup by delegating to the injected repository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ContractorMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractorMasterServiceImpl implements ContractorMasterService {

    @Autowired
    private ContractorMasterRepository contractorMasterRepository;

    @Override
    public ContractorMaster getContractorMasterByVendorCode(String vendorCode) {
        // No validation, mapping or caching happens here; the code, null included, is passed on
        // unchanged.
        return this.contractorMasterRepository.getContractorMasterByVendorCode(vendorCode);
    }

}
