/*
 * Declares a read of every StatusMaster record.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface StatusMasterService {
	Iterable<StatusMaster> getAllStatusMasters();
}
