/*
 * Maps ap_join_operator_master, which holds join operators with their descriptions under a
 * generated integer id.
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
 * The Class ApJoinOperatorMaster is JPA entity class for ap_join_operator_master
 */
@Entity
@Table(name = "ap_join_operator_master")
public class ApJoinOperatorMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The condition and mono operator masters use the operator text as their key, but this table
	 * gets a numeric id on persist from the ap_join_operator_master_seq row of ap_sequence.
	 */
	@Id
	@TableGenerator(name = "ap_join_operator_master_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "ap_join_operator_master_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "ap_join_operator_master_gen")
	@Column(name = "join_operator_id")
	private Integer joinOperatorId;

	/**
	 * This is not the key, and no unique constraint is declared, so the same operator text may be
	 * stored under several ids.
	 */
	@Column(name = "join_operator")
	private String joinOperator;

	@Column(name = "join_operator_desc")
	private String joinOperatorDesc;

	public Integer getJoinOperatorId() {
		return joinOperatorId;
	}

	public void setJoinOperatorId(Integer joinOperatorId) {
		this.joinOperatorId = joinOperatorId;
	}

	public String getJoinOperator() {
		return joinOperator;
	}

	public void setJoinOperator(String joinOperator) {
		this.joinOperator = joinOperator;
	}

	public String getJoinOperatorDesc() {
		return joinOperatorDesc;
	}

	public void setJoinOperatorDesc(String joinOperatorDesc) {
		this.joinOperatorDesc = joinOperatorDesc;
	}
}
