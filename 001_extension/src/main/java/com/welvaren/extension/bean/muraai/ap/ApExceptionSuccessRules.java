/*
 * Maps one row of ap_exception_success_rules to a JPA entity: a rule that names a left-hand table
 * and column, a right-hand table and column, and operator ids, tied to an exception id and
 * carrying an error code and flags. The service classes in this package load these rows by
 * exception id or is_non_po, save them in batches and delete them through a repository. The entity
 * itself holds only state and plain accessors.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ap_exception_success_rules")
public class ApExceptionSuccessRules implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * The database assigns this key on insert through IDENTITY generation, so a rule created in
	 * code keeps it null until it has been saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "success_rule_id")
	
	
	private Integer successRuleId;

	
	@Column(name = "exception_id")
	private Integer exceptionId;

	
	/**
	 * The left-hand table and column pair with the right-hand ones in rhs_table and rhs_column;
	 * all four are free strings, and nothing in this class checks that the named table or column
	 * exists.
	 */
	@Column(name = "lhs_table")
	private String lhsTable;
	
	@Column(name = "lhs_column")
	private String lhsColumn;
	
	@Column(name = "rhs_table")
	private String rhsTable;
	
	
	@Column(name = "rhs_column")
	private String rhsColumn;
	
	/**
	 * Both operator ids are stored as strings, unlike the Integer used for the exception id and
	 * the invoice status id.
	 */
	@Column(name = "conditional_operator_id")
	private String conditionalOperatorId;

	@Column(name = "join_operator_id")
	private String joinOperatorId;
	
	
	@Column(name = "type")
	private String type;
	
	@Column(name = "error_code")
	private String errorCode;
	
	/**
	 * Kept as a string; the service methods pass their isNonPo argument unchanged to the
	 * repository to filter on this column.
	 */
	@Column(name = "is_non_po")
	private String isNonPo;
	
	@Column(name = "exception_type")
	
	private String exceptionType;
	
	@Column(name = "invoice_status_id")
	private Integer invoiceStatusId;

	public Integer getSuccessRuleId() {
		return successRuleId;
	}

	public void setSuccessRuleId(Integer successRuleId) {
		this.successRuleId = successRuleId;
	}

	public Integer getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(Integer exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getLhsTable() {
		return lhsTable;
	}

	public void setLhsTable(String lhsTable) {
		this.lhsTable = lhsTable;
	}

	public String getLhsColumn() {
		return lhsColumn;
	}

	public void setLhsColumn(String lhsColumn) {
		this.lhsColumn = lhsColumn;
	}

	public String getRhsTable() {
		return rhsTable;
	}

	public void setRhsTable(String rhsTable) {
		this.rhsTable = rhsTable;
	}

	public String getRhsColumn() {
		return rhsColumn;
	}

	public void setRhsColumn(String rhsColumn) {
		this.rhsColumn = rhsColumn;
	}

	public String getConditionalOperatorId() {
		return conditionalOperatorId;
	}

	public void setConditionalOperatorId(String conditionalOperatorId) {
		this.conditionalOperatorId = conditionalOperatorId;
	}

	public String getJoinOperatorId() {
		return joinOperatorId;
	}

	public void setJoinOperatorId(String joinOperatorId) {
		this.joinOperatorId = joinOperatorId;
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

	public String getIsNonPo() {
		return isNonPo;
	}

	public void setIsNonPo(String isNonPo) {
		this.isNonPo = isNonPo;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String exceptionType) {
		this.exceptionType = exceptionType;
	}

	public Integer getInvoiceStatusId() {
		return invoiceStatusId;
	}

	public void setInvoiceStatusId(Integer invoiceStatusId) {
		this.invoiceStatusId = invoiceStatusId;
	}
	
	
	
	
}
