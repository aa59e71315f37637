/*
 * CRUD for ApJoinOperatorMaster rows keyed by Integer, without custom queries.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApJoinOperatorMaster;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApJoinOperatorMasterRepository extends CrudRepository<ApJoinOperatorMaster, Integer> {

}
