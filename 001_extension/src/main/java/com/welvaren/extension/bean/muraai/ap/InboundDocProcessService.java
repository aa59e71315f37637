/*
 * Contract for writing and reading the processing history entries of an inbound invoice document.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface InboundDocProcessService {

	public InvoiceDocProcessFlow  saveInboundDocProcessFlow(InvoiceDocProcessFlow  invoiceProcessFlow);

	public List<InvoiceDocProcessFlow>  getInboundDocProcessFlowByInvoiceInboundId(Integer id);
}
