/*
 * Declares the cost center operations: list every record, build a search filter from a request,
 * and run that filter against the store one page at a time.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.CostCenterSearchRequest;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface CostCenterService {

	Iterable<CostCenter> getAllCostCenterDetails();

	public Specification<CostCenter> searchSpecification(CostCenterSearchRequest costCenterSearchRequest);

	public Page<CostCenter> searchCostCenter(Specification<CostCenter> specification,Pageable page);
}
