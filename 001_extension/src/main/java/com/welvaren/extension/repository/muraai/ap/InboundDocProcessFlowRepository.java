/*
 * Spring Data repository for InvoiceDocProcessFlow rows keyed by Integer, with one JPQL lookup by
 * inbound invoice id.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceDocProcessFlow;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface InboundDocProcessFlowRepository extends CrudRepository<InvoiceDocProcessFlow, Integer> {
	/**
	 * Returns every flow row for the id, or an empty list; a null id matches no rows under SQL
	 * equality.
	 */
	@Query("from InvoiceDocProcessFlow   where  invoiceInboundId=:invoiceInboundId")
	List<InvoiceDocProcessFlow> getInboundDocProcessFlowByInvoiceInboundId(
			@Param("invoiceInboundId")Integer invoiceInboundId);
}
