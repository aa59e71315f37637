/*
 * Maps ap_mono_operator_master, a lookup of mono operators and their descriptions.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class ApMonoOperatorMaster is JPA entity class for ap_mono_operator_master
 */
@Entity
@Table(name = "ap_mono_operator_master")
public class ApMonoOperatorMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The caller sets this string key before persist, since no generator exists.
	 * ApExceptionValidations keeps a String field of the same type, monoOpreratorId, with no
	 * mapped link to this key.
	 */
	@Id
	@Column(name = "mono_operator")
	private String monoOperator;

	@Column(name = "mono_operator_desc")
	private String monoOperatorDesc;

	public String getMonoOperator() {
		return monoOperator;
	}

	public void setMonoOperator(String monoOperator) {
		this.monoOperator = monoOperator;
	}

	public String getMonoOperatorDesc() {
		return monoOperatorDesc;
	}

	public void setMonoOperatorDesc(String monoOperatorDesc) {
		this.monoOperatorDesc = monoOperatorDesc;
	}
}
