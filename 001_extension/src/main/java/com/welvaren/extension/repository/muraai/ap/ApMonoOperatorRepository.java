/*
 * CRUD for ApMonoOperatorMaster rows keyed by a String id, without custom queries.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApMonoOperatorMaster;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApMonoOperatorRepository extends CrudRepository<ApMonoOperatorMaster, String> {

}
