/*
 * CRUD for CostCenter keyed by String, with JpaSpecificationExecutor for criteria queries built at
 * runtime.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.CostCenter;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CostCenterRepository
		extends CrudRepository<CostCenter, String>, JpaSpecificationExecutor<CostCenter> {
}
