/*
 * Maps a row of task_action_status_mapping to an entity holding three strings, a task definition
 * key, a label and a status, under a generated Integer id.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class TaskActionStatusMapping is JPA entity class for task_action_status_mapping
 */
@Entity
@Table(name = "task_action_status_mapping")
public class TaskActionStatusMapping implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids are drawn from the ap_sequence row keyed task_action_status_mapping_seq, separate from
	 * the rows the other entities use.
	 */
	@Id
	@TableGenerator(name = "task_action_status_mapping_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "task_action_status_mapping_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "task_action_status_mapping_gen")
	@Column(name = "task_action_status_mapping_id")
	private Integer taskActionStatusMappingId;

	/**
	 * The mapping declares no unique constraint, so nothing here stops two rows from carrying the
	 * same key and label. A lookup by those values may then return several rows.
	 */
	@Column(name = "task_definition_key")
	private String taskDefinitionKey;

	@Column(name = "label")
	private String label;

	@Column(name = "status")
	private String status;

	public Integer getTaskActionStatusMappingId() {
		return taskActionStatusMappingId;
	}

	public void setTaskActionStatusMappingId(Integer taskActionStatusMappingId) {
		this.taskActionStatusMappingId = taskActionStatusMappingId;
	}

	public String getTaskDefinitionKey() {
		return taskDefinitionKey;
	}

	public void setTaskDefinitionKey(String taskDefinitionKey) {
		this.taskDefinitionKey = taskDefinitionKey;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
