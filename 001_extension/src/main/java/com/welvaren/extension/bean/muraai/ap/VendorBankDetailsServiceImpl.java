/*
 * Serves vendor bank details from the repository. The vendor-only query is reduced to one record,
 * and the vendor-and-batch query is passed through unchanged.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.VendorBankDetailsRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VendorBankDetailsServiceImpl implements VendorBankDetailsService {

	@Autowired
	private VendorBankDetailsRepository vendorBankDetailsRepository;

	@Override
	public VendorBankDetails getVendorBankDetailsbyVendorId(String vendorCode) {

		List<VendorBankDetails> vendorBankDetailsList = vendorBankDetailsRepository.getVendorBankDetailsbyVendorId(vendorCode);

		// When several rows match, only the first in the repository's order is returned, and a
		// null or empty list yields null.
		if(vendorBankDetailsList != null && vendorBankDetailsList.size() >=1){
			return vendorBankDetailsList.get(0);
		}
		else{
			return null;
		}

	}

	@Override
	public List<VendorBankDetails> getVendorBankDetailsbyVendorIdAndBatchId(String vendorCode, String batchId) {
		return vendorBankDetailsRepository.findByVendorCodeAndBatchId(vendorCode, batchId);

	}
}
