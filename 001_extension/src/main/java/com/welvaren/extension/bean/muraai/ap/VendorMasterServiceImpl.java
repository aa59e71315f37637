/*
 * Reads vendor master records through VendorMasterRepository, running every public method in a
 * transaction on apTransactionManager that rolls back on any Exception. Searching takes two calls.
 * searchSpecification turns a VendorMasterSearchRequest into a JPA Specification, and the caller
 * then passes that to searchVendorMsater with a Pageable to get one page of matches. The remaining
 * methods hand lookups by code, by name, or by code plus ERP id straight to the repository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.NoRecordFoundException;
import com.welvaren.extension.model.muraai.ap.VendorMasterSearchRequest;
import com.welvaren.extension.repository.muraai.ap.VendorMasterRepository;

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
public class VendorMasterServiceImpl implements VendorMasterService {

	@Autowired
	VendorMasterRepository vendorMasterRepository;
	
	@Override
	@Transactional(value="apTransactionManager",rollbackFor=Exception.class)
	public Iterable<VendorMaster> getAllVendorMasterDetails() {
		// Only a null result raises NoRecordFoundException, so an empty Iterable goes back to the
		// caller unchanged.
		Iterable<VendorMaster> vendorMasters = vendorMasterRepository.findAll();
		if(vendorMasters==null) {
			throw new NoRecordFoundException("No records found in Vendor master");
		}else {
			return vendorMasters;
		}
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor=Exception.class)
	public Specification<VendorMaster> searchSpecification(VendorMasterSearchRequest vendorMasterSearchRequest) {
		// The anonymous Specification keeps a reference to the request. Its predicate is built
		// only when the repository runs the query, not when this method returns.
		return new Specification<VendorMaster>() {
			@Override
			public Predicate toPredicate(Root<VendorMaster> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				List<Predicate> predicate = new ArrayList<Predicate>();
				// Without a free-text param, the optional vendorCode and vendorName filters are
				// joined with AND. Each one is a contains-match: vendorCode "V1" with a null name
				// gives vendorCode LIKE '%V1%'. If both are null, the list is empty, and in JPA an
				// AND of zero predicates is true, so every row matches.
				if(vendorMasterSearchRequest.getParam() == null) {
					if(vendorMasterSearchRequest.getVendorCode() != null) {
						predicate.add(cb.like(root.<String>get("vendorCode"), "%" + vendorMasterSearchRequest.getVendorCode() + "%"));
					}
					if(vendorMasterSearchRequest.getVendorName() != null) {	
						predicate.add(cb.like(root.<String>get("vendorName"), "%" + vendorMasterSearchRequest.getVendorName() + "%"));
					}
					return cb.and(predicate.toArray(new Predicate[predicate.size()]));
				}else {	
					predicate.add(cb.like(root.<String>get("vendorCode"), "%" + vendorMasterSearchRequest.getParam() + "%"));	
					predicate.add(cb.like(root.<String>get("vendorName"), "%" + vendorMasterSearchRequest.getParam() + "%"));
					return cb.or(predicate.toArray(new Predicate[predicate.size()]));
				}
			}
		};
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor=Exception.class)
	public Page<VendorMaster> searchVendorMsater(Specification<VendorMaster> specification, Pageable page) {
		// Filtering comes from the specification, while paging and any sort come from the
		// Pageable.
		return vendorMasterRepository.findAll(specification, page);
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor=Exception.class)
	public VendorMaster getVendorMasterByVendorCode(String vendorCode) {
		return vendorMasterRepository.findByVendorCode(vendorCode);
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor=Exception.class)
	public List<VendorMaster> getVendorMasterByVendorName(String vendorName) {
		return vendorMasterRepository.getVendorMasterByVendorName(vendorName);
	}
	
	@Override
	@Transactional(value="apTransactionManager",rollbackFor=Exception.class)
	public VendorMaster getVendorMasterByVendorCodeErpId(String vendorCode, String erpId) {
		return vendorMasterRepository.getVendorMasterByVendorCodeErpId(vendorCode,erpId);
	}

}
