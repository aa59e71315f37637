/*
 * Holds shared constants for the accounts payable module: Hibernate property keys, base package
 * names, API documentation text, validation and error messages, invoice workflow statuses and
 * actions, search field names and paging defaults. Every member is public static final and the
 * class has no behaviour. The String values are compile-time constants, so the compiler copies
 * them into the classes that read them. Those classes must therefore be recompiled after a value
 * here changes.
 */
package com.welvaren.extension.bean.muraai.ap;

public class Constant {
	/**
	 * Keys of standard Hibernate configuration properties; only the key names are held here, not
	 * the values paired with them.
	 */
	public static final String HIBERNATE_DIALECT = "hibernate.dialect";
	public static final String HIBERNATE_HBM2_DDL = "hibernate.hbm2ddl.auto";
	public static final String HIBERNATE_EJB_NAMING_STRATEGY = "hibernate.ejb.naming_strategy";
	public static final String HIBERNATE_SHOW_SQL = "hibernate.show_sql";
	public static final String HIBERNATE_FORMAT_SQL = "hibernate.format_sql";
	/**
	 * Base package names under the extension root, kept as plain string constants so they can also
	 * be used where Java requires a compile-time constant, such as annotation attributes.
	 */
	public static final String CONTROLLER_PACKAGE_NAME = "com.welvaren.extension.api";
	public static final String REPOSITORY_PACKAGE_NAME = "com.welvaren.extension.repository";
	public static final String MODEL_PACKAGE_NAME = "com.welvaren.extension.bean";
	/**
	 * Title, description and version text for the API documentation, plus its URL pattern.
	 */
	public static final String SWAGGER_API_INFO_TITLE = "Accounts payable Application";
	public static final String SWAGGER_API_INFO_DESCRIPTION = "Accounts Payable Application manages all the invoice related stuff";
	public static final String SWAGGER_API_INFO_VERSION = "1.0";
	public static final String SWAGGER_URL_PATTERN = "/api-explorer.html";

	/**
	 * Response and validation message text; these are literal wording rather than lookup keys, so
	 * editing one changes the text wherever the constant is used.
	 */
	public static final String OK_RESPONSE = "Successfullly Executed";
	public static final String BAD_REQUEST_RESPONSE = "Please Enter Valid Parameters";
	public static final String BAD_REQUEST_RESPONSE_MENUID_MANDATORY = "Menu Id is Mandatory";
	public static final String BAD_REQUEST_RESPONSE_USERID_EXISTS = "Same User is mapped to Menu";
	public static final String BAD_REQUEST_RESPONSE_GROUPID_OR_ENTITYID_EXISTS = "Same Group or Entity is Mapped to Menu";
	public static final String BAD_REQUEST_RESPONSE_GROUPID_AND_ENTITYID_EXISTS = "Same Group Id and Entity id is Mapped to Menu";
	public static final String VALIDATION_FAILED="Validation Failed";
	public static final String INVALID_REQUEST="Invalid Request For Menu ";
	/**
	 * These hold only a field label such as Menu Description, not a full sentence, so any
	 * surrounding wording has to come from the code that builds the message.
	 */
	public static final String BAD_REQUEST_MENUDESC_MANDATORY = "Menu Description";
	public static final String BAD_REQUEST_STATUS = "Status";
	public static final String BAD_REQUEST_USERID_MANDATORY = "User Id";
	public static final String BAD_REQUEST_ENTITYID_MANDATORY = "Entity Id";
	public static final String BAD_REQUEST_ENTITYCODE_MANDATORY = "Entity Code";
	public static final String BAD_REQUEST_ENTITYNAME_MANDATORY = "Entity Name";
	public static final String DUPLICATE_ENTITY_CODE_OR_NAME = "Entity code or Enitity name is duplicate";
	public static final String DUPLICATE_USER_ID_OR_ENTITY_ID = "User id or Enitity id is duplicate";

	public static final String INVOICE_HEADER_MANDATORY = "Invoice Header is mandatory";

	/**
	 * Messages for rule definitions built from tables, columns and operators; the last two state
	 * ordering rules: every rule shares one join condition and the final rule has none.
	 */
	public static final String TABLE_NOT_SELECTED = "Table is not selected";
	public static final String COLUMN_NOT_SELECTED = "Column is not selected";
	public static final String MONO_OPERATOR_NOT_SELECTED = "Mono Operator is not selected";
	public static final String LHS_TABLE_NOT_SELECTED = "Left Hand Table is not selected";
	public static final String LHS_COLUMN_NOT_SELECTED = "Left Hand Column is not selected";
	public static final String CONDITIONAL_OPERATOR_NOT_SELECTED = "Conditional Operator is not selected";
	public static final String RHS_TABLE_NOT_SELECTED = "Right Hand Table is not selected";
	public static final String RHS_COLUMN_NOT_SELECTED = "Right Hand Column is not selected";
	public static final String ERROR_CODE_NOT_SELECTED = "Error Code is not selected";
	public static final String IS_NON_PO_NOT_SELECTED = "Is Non PO is not selected";
	public static final String JOIN_CONDITION_NOT_SELECTED = "Join Condition is not selected";
	public static final String JOIN_CONDITION_MUST_SAME_FOR_ALL_RULES = "Join Condition must be same for all rules";
	public static final String JOIN_CONDITION_MUST_BE_NULL_FOR_LAST_RULE = "Join Condition muse be null for last rule";
	
	public static final String DUPLICATE_ENTRY = "Duplicate Entry";
	public static final String AMOUNT_IS_MANDATORY = "Amount is Mandatory";
	public static final String TAX_OPTION_IS_MANDATORY = "Tax Option is Mandatory";
	public static final String GL_CODE_IS_MANDATORY = "Gl Code is Mandatory";
	public static final String ENTITY_MANAGER_FACTORY_NAME="entityManagerFactory";
	public static final String DEFAULT_TRANSACTION_MANAGER="defaultTransactionManager";
	public static final String DUPLICATE_INVOICE_EXCEPTION="Duplicate Invoice ";
	public static final String LINE_NOT_FOUND="Line Number is null";
	public static final String MASTER_EXCEPTION="Master data not Exception";
	public static final String ERP_GOODRECIPT_EXCEPTION="GRN not done";
	public static final String ERP_PO_LINE_EXCEPTION="PO Line not done";
	public static final String NOT_FOUND="Data not found";
	public static final String INVOICE_BANK_DETAIL="Invoice bank detail data not found";
	public static final String VENDOR_BANK_DETAIL="Vendor bank detail data not found";
	public static final String ERP_HEADER="ERP header data not found";
	public static final String PO_NUMBER_NOT_FOUND="Po Number is null";
	public static final String PO_NUMBER_AND_LINE_NOT_FOUND="Po Number and line number are null";
	public static final String MASTER_ERP_EXCEPTION="Need Po And Line No ";
	public static final String VENDOR_CODE_UNAVAIBLE="Vendor unavailable";
	
	/**
	 * Identifier of an ERP function, in the same form as the BAPI_NAME value the cost center
	 * request sends; as an identifier it must match the remote name exactly.
	 */
	public static final String ZMUR_ORDER_DETAILS_RFC="ZMUR_ORDER_DETAILS";
	
	public static final String GET_OPERATION="get";
	/**
	 * Invoice workflow status labels; a stored status matches one of these only if it has exactly
	 * the same spelling and case.
	 */
	public static final String PENDING_FOR_POSTING = "Pending for Posting";
	public static final String APPROVER_REJECTED = "Approver Rejected";
	public static final String APPROVER_APPROVED = "Approver Approved";
	public static final String REQUESTOR_REJECTED = "Requestor Rejected";
	public static final String BUYER_REJECTED = "Buyer Rejected";
	public static final String PENDING_WITH_REQUESTOR = "Pending With Requestor";
	public static final String PENDING_WITH_APPROVER = "Pending With Approver";
	public static final String PENDING_WITH_BUYER = "Pending With Buyer";
	public static final String INVOICE_CANCELLED = "Invoice Cancelled";
	public static final String INVOICE_POSTED = "Invoice Posted";
	
	/**
	 * Action labels for workflow steps, kept apart from the status labels above; APPROVED holds
	 * Approve, not Approved.
	 */
	public static final String APPROVED = "Approve";
	public static final String REJECT = "Reject";
	public static final String SEND_TO_REQUESTOR = "Send to Requestor";
	public static final String CANCEL_INVOICE = "Cancel Invoice";
	public static final String SEND_TO_BUYER = "Send to Buyer";
	public static final String POST_TO_ERP = "Post to ERP";
	
	public static final String TASK_COMPLETED = "Task has been completed successfully";
	public static final String TASK_SAVED = "Task has been saved successfully";
	public static final String SAVE = "Save";
	
	public static final String SUCCESS = "Success";
	public static final String FAIL = "Fail";
	
	/**
	 * Camel-case names in Java property form, unlike the display text above, so a rename on either
	 * side has to be mirrored here.
	 */
	public static final String INVOICE_NO = "invoiceNo";
	public static final String INVOICE_PO = "invoicePo";
	public static final String VENDOR_CODE = "vendorCode";
	public static final String ENTITY_NAME = "entityName";
	public static final String INVOICE_STATUS = "invoiceStatus";
	public static final String INVOICE_TYPE = "invoiceType";
	public static final String INVOICE_DATE = "invoiceDate";
	public static final String INVOICE_RECEIVED_DATE = "invoiceReceivedDate";
	
	public static final String NORMAL_SEARCH = "Normal";
	public static final String ADVANCE_SEARCH = "Advance";
	/**
	 * Paging defaults: DEFAULT_PAGE 0 is the first page under zero-based numbering, and
	 * DEFAULT_SIZE asks for up to 1000 rows. Both are boxed Integer objects, not int, so compare
	 * them with equals rather than ==.
	 */
	public static final Integer DEFAULT_SIZE = 1000;
	public static final Integer DEFAULT_PAGE = 0;
	public static final String THREEWAY_MATCHING_NOT_FOUND="Three-way matching not found";
}
