/*
 * Declares a two-step order search: build a JPA Specification from a search request, then run that
 * Specification with a Pageable to get one page of ApMaterialOrder rows.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.OrderDetailsSearchRequest;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface ApOrderDetailService {

    public Specification<ApMaterialOrder> searchSpecification(OrderDetailsSearchRequest orderDetailSearchRequest);

    public Page<ApMaterialOrder> searchOrderDetails(Specification<ApMaterialOrder> specification, Pageable page);

}
