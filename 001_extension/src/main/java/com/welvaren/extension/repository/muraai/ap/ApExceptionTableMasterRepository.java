/*
 * Only inherited CRUD for ApExceptionTableMaster, whose identifier is a String.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionTableMaster;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApExceptionTableMasterRepository extends CrudRepository<ApExceptionTableMaster, String> {

}
