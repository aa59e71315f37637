/*
 * CRUD for GlCode keyed by String, with JpaSpecificationExecutor for runtime criteria queries.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.GlCode;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface GlCodeRepository extends CrudRepository<GlCode, String>, JpaSpecificationExecutor<GlCode> {

}
