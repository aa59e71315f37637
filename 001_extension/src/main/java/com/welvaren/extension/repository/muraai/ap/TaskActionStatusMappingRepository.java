/*
 * Reads TaskActionStatusMapping rows by Integer id and lists the rows for one task definition key.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.TaskActionStatusMapping;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TaskActionStatusMappingRepository extends CrudRepository<TaskActionStatusMapping, Integer>{

	
	/**
	 * Returns every row whose key matches exactly; nothing matches a null key.
	 */
	@Query("select s from TaskActionStatusMapping s where s.taskDefinitionKey = :taskDefinitionKey")
	Iterable<TaskActionStatusMapping> getAllTaskActionStatusMappingByTaskDefinitionKey(@Param("taskDefinitionKey") String taskDefinitionKey);
}
