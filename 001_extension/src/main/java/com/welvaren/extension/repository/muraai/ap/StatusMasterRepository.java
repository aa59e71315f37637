/*
 * Gives CRUD access to StatusMaster entities by Integer id, through CrudRepository alone.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.StatusMaster;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StatusMasterRepository extends CrudRepository<StatusMaster, Integer> {

}
