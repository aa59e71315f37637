/*
 * Reads and searches general ledger codes. The first method returns every row. The second builds a
 * JPA Specification from a search request, and the third runs such a Specification with paging. A
 * caller passes the result of searchSpecification to searchGlCode, and the filters are evaluated
 * only when the query executes.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.NoRecordFoundException;
import com.welvaren.extension.model.muraai.ap.GlCodeSearchRequest;
import com.welvaren.extension.repository.muraai.ap.GlCodeRepository;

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
public class GlCodeServiceImpl implements GlCodeService {

	@Autowired
	GlCodeRepository glCodeRepository;
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public Iterable<GlCode> getAllGlCodeDetails() {
		Iterable<GlCode> glCodes = glCodeRepository.findAll();
		// Only a null result raises NoRecordFoundException; an empty result is returned as it is.
		if (glCodes == null) {
			throw new NoRecordFoundException("Records not found in GlCode");
		}
		return glCodes;
	}
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public Specification<GlCode> searchSpecification(GlCodeSearchRequest glCodeSearchRequest) {
		// The request is captured and read each time the predicate is built, so changes to it
		// before the query runs take effect.
		return new Specification<GlCode>() {
			public Predicate toPredicate(Root<GlCode> root, CriteriaQuery<?> criteriaQuery,
					CriteriaBuilder criteriaBuilder) {
				List<Predicate> predicate = new ArrayList<>();
				// Without a free-text param the field filters are ANDed, e.g. glCode "40" and no
				// description gives glcode LIKE '%40%'. With both null the empty conjunction is
				// true and every row matches.
				if (glCodeSearchRequest.getParam()==null) {
					if(glCodeSearchRequest.getGlCode()!=null)
					        predicate.add(criteriaBuilder.like(root.<String>get("glcode"), "%"+glCodeSearchRequest.getGlCode()+"%"));
					if(glCodeSearchRequest.getDescription()!=null)
				            predicate.add(criteriaBuilder.like(root.<String>get("glCodeDesc"), "%"+glCodeSearchRequest.getDescription()+"%"));
	                    return criteriaBuilder.and(predicate.toArray(new Predicate[0]));
				} else {
					// With a param both fields are ORed, so "sales" matches a code or a
					// description containing it. A % or _ in the input acts as a wildcard.
					predicate.add(criteriaBuilder.like(root.<String>get("glcode"), "%"+glCodeSearchRequest.getParam()+"%"));
		            predicate.add(criteriaBuilder.like(root.<String>get("glCodeDesc"), "%"+glCodeSearchRequest.getParam()+"%"));
				    return criteriaBuilder.or(predicate.toArray(new Predicate[0]));
                }
			}
		};
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public Page<GlCode> searchGlCode(Specification<GlCode> specification, Pageable page) {
		// Filtering, sorting and page size all come from the arguments, and the Page carries the
		// total count.
		return glCodeRepository.findAll(specification, page);
	}
}
