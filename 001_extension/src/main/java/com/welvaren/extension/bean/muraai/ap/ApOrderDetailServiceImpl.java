/*
 * Turns an order search request into a JPA Criteria Specification and runs it against the order
 * repository one page at a time. searchSpecification only builds the Specification and queries
 * nothing. The Specification it returns is the input that searchOrderDetails hands to the
 * repository together with a Pageable.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.OrderDetailsSearchRequest;
import com.welvaren.extension.repository.muraai.ap.ApOrderDetailRepository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApOrderDetailServiceImpl implements ApOrderDetailService {

    @Autowired
    ApOrderDetailRepository orderDetailRepository;

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public Specification<ApMaterialOrder> searchSpecification(OrderDetailsSearchRequest orderDetailSearchRequest) {
        // The anonymous Specification captures the request, and its getters run each time the
        // query is built, not when this method returns.
        return new Specification<ApMaterialOrder>() {
            public Predicate toPredicate(Root<ApMaterialOrder> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                List<Predicate> predicate = new ArrayList<>();

                // With no free-text param, the search goes by the individual fields. A request
                // whose fields are all null yields an empty AND, which matches every row.
                if (orderDetailSearchRequest.getParam() == null) {

                    if (orderDetailSearchRequest.getOrderId() != null) {
                        predicate.add(cb.like(root.get("orderId"), "%" + orderDetailSearchRequest.getOrderId() + "%"));
                    }
                    if (orderDetailSearchRequest.getOrderDesc() != null) {
                        predicate.add(cb.like(root.get("orderDesc"), "%" + orderDetailSearchRequest.getOrderDesc() + "%"));

                    }

                    return cb.and(predicate.toArray(new Predicate[] {}));

                }

                // A non-null param is matched as a substring in either column, so param 42 matches
                // order id PO-4201 or any description containing 42. In this case orderId and
                // orderDesc are ignored.
                predicate.add(cb.like(root.get("orderId"), "%" + orderDetailSearchRequest.getParam() + "%"));
                predicate.add(cb.like(root.get("orderDesc"), "%" + orderDetailSearchRequest.getParam() + "%"));
                return cb.or(predicate.toArray(new Predicate[] {}));

            }

        };

    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public Page<ApMaterialOrder> searchOrderDetails(Specification<ApMaterialOrder> specification, Pageable page) {
        return orderDetailRepository.findAll(specification, page);
    }

}
