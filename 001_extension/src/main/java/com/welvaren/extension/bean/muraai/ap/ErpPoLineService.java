/*
 * Contract for reading purchase order lines: line numbers of an order, the full lines, or one
 * line.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface ErpPoLineService {
	
	List<Integer> getLineNoByLinePoNo(String linePoNo);

	List<ErpPoLine> getErpPoLineDetailByPoNo(String poNo);

	ErpPoLine getErpPoLineDetailByPoNoAndLineNO(String poNo, Integer lineNo);
}
