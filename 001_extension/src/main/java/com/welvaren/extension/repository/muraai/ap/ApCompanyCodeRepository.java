/*
 * Inherited CRUD operations for ApCompanyCode entities whose identifier is a BigInteger; nothing
 * beyond CrudRepository is declared.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApCompanyCode;

import java.math.BigInteger;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApCompanyCodeRepository extends CrudRepository<ApCompanyCode, BigInteger> {

}
