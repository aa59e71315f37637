/*
 * Gives CRUD access to MailDetails entities by Long id, through CrudRepository alone.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MailDetails;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MailDetailsRepository extends CrudRepository<MailDetails, Long> {

}
