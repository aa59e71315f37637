/*
 * Serializable holder for six string attributes of one column entry, with a full constructor,
 * plain getters and setters, and no checks.
 */
package com.welvaren.extension.model.muraai.ap;

import java.io.Serializable;

public class ApExceptionColumnMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tableName;
	private String tableType;
	private String tableNull;
	/**
	 * TableKey and TableExtra start with a capital, but their accessors are getTableKey and
	 * getTableExtra, so bean property names read tableKey and tableExtra.
	 */
	private String TableKey;
	private String tableDefault;
	private String TableExtra;

	public ApExceptionColumnMaster(String tableName, String tableType, String tableNull, String tableKey,
			String tableDefault, String tableExtra) {
		this.tableName = tableName;
		this.tableType = tableType;
		this.tableNull = tableNull;
		// Parameter tableKey differs in case from field TableKey, so no this. prefix is needed;
		// the same holds for TableExtra below.
		TableKey = tableKey;
		this.tableDefault = tableDefault;
		TableExtra = tableExtra;
	}

	/**
	 * Leaves all six fields null until the setters run.
	 */
	public ApExceptionColumnMaster() {
		/**
		 * default constructor
		 */

	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getTableNull() {
		return tableNull;
	}

	public void setTableNull(String tableNull) {
		this.tableNull = tableNull;
	}

	public String getTableKey() {
		return TableKey;
	}

	public void setTableKey(String tableKey) {
		TableKey = tableKey;
	}

	public String getTableDefault() {
		return tableDefault;
	}

	public void setTableDefault(String tableDefault) {
		this.tableDefault = tableDefault;
	}

	public String getTableExtra() {
		return TableExtra;
	}

	public void setTableExtra(String tableExtra) {
		TableExtra = tableExtra;
	}
}
