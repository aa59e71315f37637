package com.welvaren.extension.model.muraai.ap;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A search over the indexed invoice summaries: searchType "Normal" searches textSearch over the
 * fields, "Advance" ANDs the filters, any other value matches all; from and size page the hits.
 */
@Data
public class SummaryQuery {
	private String searchType;
	private String textSearch;
	private List<String> fields;
	private String invoiceNo;
	private String invoicePo;
	private String vendorCode;
	private String entityName;
	private String invoiceStatus;
	private String invoiceType;
	private Date invoiceDate;
	private Date invoiceToDate;
	private Date invoiceFromRecvDate;
	private Date invoiceToRecvDate;
	private int from;
	private int size;
}
