/*
 * CRUD on ApMaterialOrder keyed by String, plus JpaSpecificationExecutor so callers can pass
 * Specification criteria built at runtime to findAll and count.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApMaterialOrder;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.CrudRepository;

public interface ApOrderDetailRepository
		extends CrudRepository<ApMaterialOrder, String>, JpaSpecificationExecutor<ApMaterialOrder> {

}
