/*
 * Serves cost center records from CostCenterRepository under the apTransactionManager transaction
 * manager, rolling back on any exception. A caller first turns a CostCenterSearchRequest into a
 * JPA Specification with searchSpecification, then passes it with a Pageable to searchCostCenter,
 * which hands both to the repository's findAll.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.NoRecordFoundException;
import com.welvaren.extension.model.muraai.ap.CostCenterSearchRequest;
import com.welvaren.extension.repository.muraai.ap.CostCenterRepository;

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

/**
 * @brief This Service class would talk with Repository and gets the Cost Center
 *        data into the Controllers.
 */

@Service
public class CostCenterServiceImpl implements CostCenterService {

	@Autowired
	CostCenterRepository costCenterRepository;

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Iterable<CostCenter> getAllCostCenterDetails() {
		Iterable<CostCenter> costCenters = costCenterRepository.findAll();
		// Only a null from the repository raises NoRecordFoundException; an empty collection is
		// returned as is.
		if (costCenters == null) {
			throw new NoRecordFoundException("No records found in Cost Center");
		}
		return costCenters;
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Specification<CostCenter> searchSpecification(CostCenterSearchRequest costCenterSearchRequest) {

		// The request is captured by the anonymous Specification and read each time toPredicate
		// runs, so changes made to it later show up in later queries.
		return new Specification<CostCenter>() {
			@Override
			public Predicate toPredicate(Root<CostCenter> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

				// Without a free-text param every given field must match; with one, either field may match it.
				List<Predicate> predicate = new ArrayList<Predicate>();
				if (costCenterSearchRequest.getParam() == null) {
					if (costCenterSearchRequest.getCostCenter() != null) {
						// Each filter is a substring match; a cost center value of 10 becomes the
						// pattern %10%, which matches CC100 or 210.
						predicate.add(cb.like(root.get("costCenter"), "%" + costCenterSearchRequest.getCostCenter() + "%"));
					}
					if (costCenterSearchRequest.getDescription() != null) {
						predicate.add(cb.like(root.get("description"), "%" + costCenterSearchRequest.getDescription() + "%"));
					}

					// With neither field set the list is empty, and cb.and with no predicates is
					// an always-true conjunction, so every row matches.
					return cb.and(predicate.toArray(new Predicate[] {}));
				} else {

					// A non-null param takes precedence even if costCenter or description are also
					// set; those two fields are ignored on this path.
					predicate.add(cb.like(root.get("costCenter"), "%" + costCenterSearchRequest.getParam() + "%"));
					predicate.add(cb.like(root.get("description"), "%" + costCenterSearchRequest.getParam() + "%"));
					return cb.or(predicate.toArray(new Predicate[] {}));
				}

			}
		};
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Page<CostCenter> searchCostCenter(Specification<CostCenter> specification,Pageable page) {

		// Paging and sorting come from the Pageable; the Specification only narrows the rows.
		return costCenterRepository.findAll(specification,page);
	}

}
