/*
 * Maps ap_exception_validations. Each row names a table and a column, an operator, a type and an
 * error code, and ties them to an exception id and a non-PO flag. Every field is a plain column
 * with no associations, so linked records are fetched separately by their codes or ids.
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
 * The Class ApExceptionValidations is JPA entity class for ap_exception_validations
 */
@Entity
@Table(name = "ap_exception_validations")
public class ApExceptionValidations implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@TableGenerator(name = "ap_exception_validations_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "ap_exception_validations_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "ap_exception_validations_gen")
	@Column(name = "validation_id")
	private Integer validationId;

	/**
	 * The Java properties are table and column, while the database columns are table_name and
	 * column_name. JPQL and criteria queries must therefore use the property names.
	 */
	@Column(name = "table_name")
	private String table;

	@Column(name = "column_name")
	private String column;

	/**
	 * Stored as text, the same type as the key of ApMonoOperatorMaster. No foreign key is mapped,
	 * so this value is not checked against that table here.
	 */
	@Column(name = "mono_oprerator_id")
	private String monoOpreratorId;

	@Column(name = "type")
	private String type;

	@Column(name = "error_code")
	private String errorCode;

	@Column(name = "exception_id")
	private Integer exceptionId;

	/**
	 * Text rather than a boolean, so callers compare the stored string exactly. It may be null
	 * because nothing sets a default.
	 */
	@Column(name = "is_non_po")
	private String isNonPo;

	public Integer getValidationId() {
		return validationId;
	}

	public void setValidationId(Integer validationId) {
		this.validationId = validationId;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getMonoOpreratorId() {
		return monoOpreratorId;
	}

	public void setMonoOpreratorId(String monoOpreratorId) {
		this.monoOpreratorId = monoOpreratorId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public Integer getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(Integer exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getIsNonPo() {
		return isNonPo;
	}

	public void setIsNonPo(String isNonPo) {
		this.isNonPo = isNonPo;
	}
}
