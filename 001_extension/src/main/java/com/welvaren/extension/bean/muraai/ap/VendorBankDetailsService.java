/*
 * Lookups of vendor bank details, either by vendor alone or by vendor and batch.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface VendorBankDetailsService {

	public VendorBankDetails getVendorBankDetailsbyVendorId(String vendorId);
	public List<VendorBankDetails> getVendorBankDetailsbyVendorIdAndBatchId(String vendorId , String batchId);
}
