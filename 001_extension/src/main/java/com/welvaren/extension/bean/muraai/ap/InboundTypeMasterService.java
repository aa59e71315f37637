/*
 * Contract for saving an InboundTypeMaster row and returning the result.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface InboundTypeMasterService {

	InboundTypeMaster saveInboundTypeMaster(InboundTypeMaster inboundTypeMaster);

}
