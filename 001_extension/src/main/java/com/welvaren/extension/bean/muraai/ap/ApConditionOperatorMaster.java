/*
 * Maps ap_condition_operator_master, a lookup of condition operators and their descriptions keyed
 * by the operator text itself.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class ApConditionOperatorMaster is JPA entity class for ap_condition_operator_master
 */
@Entity
@Table(name = "ap_condition_operator_master")
public class ApConditionOperatorMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the caller must set this key before persisting. Because the
	 * operator string is the primary key, each operator text identifies exactly one row.
	 */
	@Id
	@Column(name = "condition_operator")
	private String conditionOperator;

	@Column(name = "condition_operator_desc")
	private String conditionOperatorDesc;

	public String getConditionOperator() {
		return conditionOperator;
	}

	public void setConditionOperator(String conditionOperator) {
		this.conditionOperator = conditionOperator;
	}

	public String getConditionOperatorDesc() {
		return conditionOperatorDesc;
	}

	public void setConditionOperatorDesc(String conditionOperatorDesc) {
		this.conditionOperatorDesc = conditionOperatorDesc;
	}
}
