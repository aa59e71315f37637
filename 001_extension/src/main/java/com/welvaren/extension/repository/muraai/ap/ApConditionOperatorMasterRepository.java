/*
 * Plain CrudRepository for ApConditionOperatorMaster, keyed by a String id, so findById and
 * existsById take the operator key as text.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApConditionOperatorMaster;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApConditionOperatorMasterRepository extends CrudRepository<ApConditionOperatorMaster, String> {

}
