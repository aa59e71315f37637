/*
 * Contract for fetching the contractor record linked to a vendor code.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface ContractorMasterService {

    public ContractorMaster getContractorMasterByVendorCode(String vendorCode);
}
