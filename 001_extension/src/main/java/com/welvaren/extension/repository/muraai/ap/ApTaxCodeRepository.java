/*
 * Combines CRUD with PagingAndSortingRepository for ApTaxCode, so callers get findAll with Sort or
 * Pageable besides the basic operations.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApTaxCode;

import java.math.BigInteger;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApTaxCodeRepository
		extends CrudRepository<ApTaxCode, BigInteger>, PagingAndSortingRepository<ApTaxCode, BigInteger> {

}
