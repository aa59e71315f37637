/*
 * Gives Spring Data CRUD access to ActivityMaster rows keyed by an Integer id, with no custom
 * queries.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ActivityMaster;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ActivityMasterRepository extends CrudRepository<ActivityMaster, Integer> {

}
