/*
 * Gives CRUD access to MailAttachmentDetails entities by Integer id, through CrudRepository alone.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MailAttachmentDetails;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MailAttachmentDetailsRepository extends CrudRepository<MailAttachmentDetails, Integer> {

}
