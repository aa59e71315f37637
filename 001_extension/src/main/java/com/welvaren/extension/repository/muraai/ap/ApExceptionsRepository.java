/*
 * Inherited CRUD only, for ApExceptions rows with Integer ids.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptions;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ApExceptionsRepository extends CrudRepository<ApExceptions, Integer> {

}
