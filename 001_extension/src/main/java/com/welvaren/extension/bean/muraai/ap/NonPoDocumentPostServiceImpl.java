/*
 * Builds an accounting-document XML request for a NON-PO or NA invoice, saves it on the invoice
 * header and posts it to the ERP endpoint configured in the environment. nonPoDocumentPost loads
 * the header and resolves its entity. It then assembles the request section by section: the
 * document header, GL lines from the invoice details, tax lines and currency amounts from the
 * stored tax and freight rows, and finally the vendor payable line. For the company code
 * configured as code_0340 it first gets a TDS amount through getTDSAmount and may save an extra
 * adjustment row before the tax and freight rows are read back. Most text fields pass through
 * escapeXml, while numbers, dates and configured values are written as they are. The ERP reply is
 * parsed as XML, and the first child of its OUTPUT element is returned, or turned into a
 * validation error when it is "$".
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.repository.muraai.ap.NonPoDocumentPostRepository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Spring service bean whose collaborators are all field-injected; per-call state lives only in
 * local variables, so concurrent calls share nothing in this class but the injected beans.
 */
@Service
public class NonPoDocumentPostServiceImpl implements NonPoDocumentPostService {

	@Autowired
	private NonPoDocumentPostRepository nonPODocRepo;

	/**
	 * Supplies the ERP user, endpoint, ERP id, company codes and GL and cost-center defaults;
	 * getProperty returns null for a missing key, and string concatenation then writes it as the
	 * text "null".
	 */
	@Autowired
	Environment env;

	/**
	 * Parses the ERP reply string into a DOM Document after the post.
	 */
	@Autowired
	private XmlOperations xmlOperations;

	/**
	 * Source of the tax and freight rows that feed EX_ACCOUNTTAX and EX_CURRENCYAMOUNT, and of a
	 * stored TDS amount; for code_0340 it is also written to, through a delete and the save of an
	 * Others row.
	 */
	@Autowired
	private ApTaxFreightDetailsService apTaxFreightDetailsService;

	@Autowired
	private EntityMasterService entitymasterService;

	@Autowired
	private VendorMasterService vendorDetailService;

	@Autowired
	private InvoiceDetailsService invoiceDetailService;

	/**
	 * Takes an invoice header id and returns the text the ERP puts first inside OUTPUT. It throws
	 * ValidatorException for a wrong invoice type, a missing entity, company code, document date
	 * or vendor code, missing detail fields, and a "$" reply; failures in the remote call or the
	 * parsing surface as their own exceptions.
	 */
	@Override
	public String nonPoDocumentPost(Integer invoiceHeaderId) throws Exception {
		String pstngDate = null;
		String xml = null;
		// counter numbers ITEMNO_ACC across EX_ACCOUNTGL and EX_ACCOUNTTAX; it is incremented
		// before each GL item, so the first GL item is 2. totalInvAmt starts from the gross amount
		// and collects every amount added in the tax section before it is sent, negated, as the
		// grand total.
		int counter = 1;
		Double taxAmt = 0d;
		String taxCode = null;
		Double totalInvAmt = 0d;

		// The result is used without a null check, so the id must resolve to a header.
		InvoiceHeader invoiceHeader = nonPODocRepo.getNonPoPostingDocument(invoiceHeaderId);

		// The type match ignores case, so "non-po" or "Na" also pass; any other type goes straight
		// to the throw at the end of the method.
		if (invoiceHeader.getInvoiceType().equalsIgnoreCase("NON-PO") || invoiceHeader.getInvoiceType().equalsIgnoreCase("NA")) {

			Double tdsAmt = 0D;
			double subTotal;
			String itemsXml = "";
			String docRefNo = "";
			String glCodeToInsert = "";
			String ccToInsert = "";
			String currency = "";
			String invCurr = "";
			EntityMaster entity = null;
			boolean lineLevelExists = false;
			// lineLevelExists only decides whether taxCode is taken from each detail in the GL
			// loop below.
			lineLevelExists = invoiceDetailService.checkLineLevelTax(invoiceHeader.getInvoiceNo(), invoiceHeader.getExternalEPEID());

			xml = "<ZBAPI_ACC_DOCUMENT_POST><INPUT_PARAMS><BAPI_NAME>ZBAPI_ACC_DOCUMENT_POST</BAPI_NAME><INPUT>" +
					" <IV_DOCUMENTHEADER><BUS_ACT>RFBU</BUS_ACT>";

			// A non-empty sub-entity selects the entity by code and sub-entity, with no check on
			// the result; otherwise the list looked up by entity code must be non-empty, and its
			// first element is used.
			if ((invoiceHeader.getSubEntity()!=null) && (!invoiceHeader.getSubEntity().equals(""))) {
				entity = entitymasterService.getEntityByEntityCodeSubentity(invoiceHeader.getEntityCode(),
						invoiceHeader.getSubEntity());
			} else {
				if (CollectionUtils.isEmpty(entitymasterService.getEntityByEntityCode(invoiceHeader.getEntityCode()))) {
					throw new ValidatorException(new RestResponse("Validation Failed",
							HttpStatus.BAD_REQUEST.value(),
							invoiceHeader.getEntityCode() + " entity code is not available in entity master "));
				}
				entity = entitymasterService.getEntityByEntityCode(invoiceHeader.getEntityCode()).get(0);
			}
			invCurr = invoiceHeader.getCurrency(); // inr, usd etc.
			if (null == invCurr) {
				invCurr = "";
			}
			// A null gross amount counts as 0; the sub total has no such default and must be
			// present.
			totalInvAmt = (null == invoiceHeader.getGrossInvAmount()) ? 0D : invoiceHeader.getGrossInvAmount().doubleValue();
			subTotal = invoiceHeader.getSubTotal().doubleValue();

			//check for company code
			if (invoiceHeader.getInvoiceDetails().get(0).getCompCode() == null) {
				throw new ValidatorException(new RestResponse("Validation Failed",
						HttpStatus.BAD_REQUEST.value(),
						"company code or userName is either incorrect or missing"));
			}
			// A null internal doc id is written as the text "null" through escapeXml, not as an
			// empty tag.
			xml = xml + "<USERNAME>" + env.getProperty("mu.ap.erp.user") + "</USERNAME>" +
					"<HEADER_TXT>" + escapeXml(invoiceHeader.getInternalDocId()) + "</HEADER_TXT>" +
					"<COMP_CODE>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode()) + "</COMP_CODE>";
			Date invoiceDate = invoiceHeader.getInvoiceDate();
			// Both dates use the yyyyMMdd pattern in the default time zone; the posting date is
			// the day of the call, while the document date comes from the invoice and must exist,
			// or the call fails just below.
			String docDate = (invoiceDate == null) ? null : new SimpleDateFormat("yyyyMMdd").format(invoiceDate);
			pstngDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
			if (docDate == null) {
				throw new ValidatorException(new RestResponse("Validation Failed",
						HttpStatus.BAD_REQUEST.value(),
						" doc date  is missing"));
			}

			xml = xml + "<DOC_DATE>" + docDate + "</DOC_DATE>" +
					"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>" +
					"<DOC_TYPE>KR</DOC_TYPE>" +
					"<REF_DOC_NO>" + escapeXml(invoiceHeader.getInvoiceNo()) + "</REF_DOC_NO>" +
					"</IV_DOCUMENTHEADER>";

			// TDS and adjustment handling runs only when the entity's company code equals the
			// configured code_0340 value.
			if (null != entity && entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
				Double totAmt = 0d;
				Double taxAmount = 0d;
				String taxtype = "";

				tdsAmt = getTDSAmount(invoiceHeader.getInvoiceNo(), invoiceHeader.getExternalEPEID(), invoiceHeader.getVendorCode(),
						env.getProperty("mu.ap.erp.id"));
				totalInvAmt = totalInvAmt - tdsAmt;

				// The delete runs before the taxes are summed and before an Others row is saved,
				// and the rows for EX_ACCOUNTTAX are read only after both.
				apTaxFreightDetailsService.deleteApTaxFreightDetails(invoiceHeader.getInvoiceNo(), invoiceHeader.getExternalEPEID());

				BigDecimal alltaxAmt = apTaxFreightDetailsService.getAllTaxes(invoiceHeader.getInvoiceNo(), invoiceHeader.getExternalEPEID());
				if (null != alltaxAmt) {
					taxAmount = alltaxAmt.doubleValue();
				}
				totAmt = subTotal + taxAmount;
				totAmt = totAmt - tdsAmt;
				Double diffAmt = 0d;
				// diffAmt works out to gross minus sub total minus stored taxes, because TDS is
				// subtracted on both sides. Example: gross 1000, sub total 900, taxes 97 and TDS
				// 10 give totalInvAmt 990, totAmt 987 and diffAmt 3, so the type is Debit; a
				// negative gap gives Credit, and a zero gap also gives Credit but saves nothing
				// below.
				diffAmt = totalInvAmt - totAmt;
				if (diffAmt > 0) {
					taxtype = "Debit";
				} else {
					taxtype = "Credit";
				}

				// A missing currency was turned into "" above, so it takes the non-INR GL code and
				// cost center.
				if (invCurr.equalsIgnoreCase("INR")) {
					//INR
					glCodeToInsert = env.getProperty("mu.ap.erp.glCodeToInsert.inr");
					ccToInsert = env.getProperty("mu.ap.erp.ccToInsert.inr");
				} else {
					//all other currency
					glCodeToInsert = env.getProperty("mu.ap.erp.glCodeToInsert.other");
					ccToInsert = env.getProperty("mu.ap.erp.ccToInsert.other");

				}
				// Only the size of the gap is stored, while its direction stays in taxtype. A gap
				// of 3 becomes an Others row of 3.0, and a gap above 5 saves no row at all.
				diffAmt = Math.abs(diffAmt);

				// small differences are booked as an "Others" adjustment line
				if ((diffAmt > 0) && (diffAmt <= 5)) {

					ApTaxFreightDetails apTaxFreightDetails = new ApTaxFreightDetails();
					apTaxFreightDetails.setInvoiceNo(invoiceHeader.getInvoiceNo());
					apTaxFreightDetails.setBatchId(invoiceHeader.getExternalEPEID());
					apTaxFreightDetails.setType("Others");
					apTaxFreightDetails.setTransType(taxtype);
					apTaxFreightDetails.setAmount(BigDecimal.valueOf(diffAmt));
					apTaxFreightDetails.setGlCode(glCodeToInsert);
					apTaxFreightDetails.setCostCenter(ccToInsert);
					apTaxFreightDetailsService.saveApTaxFreightDetails(apTaxFreightDetails);
				}

			}

			String taxDate = "";
			if (null != entity
					&& entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0680"))
					&& invoiceHeader.getDueDate() != null) {
				taxDate = new SimpleDateFormat("yyyyMMdd").format(invoiceHeader.getDueDate());
			}

			docRefNo = nonPODocRepo.getDocRefIdByInvoiceHeaderId(invoiceHeaderId);
			xml = xml + "</INPUT><TABLES><EX_ACCOUNTGL>";
			if (!invoiceHeader.getInvoiceDetails().isEmpty()) {

				for (InvoiceDetails detail : invoiceHeader.getInvoiceDetails()) {
					// Every detail must carry a GL code, description, company code, cost center
					// and quantity; one missing field fails the whole post with a validation
					// error.
					if (detail.getGlcode() != null && detail.getMaterialDesc() != null && detail.getCompCode() != null &&
							detail.getCostcenter() != null && detail.getQty() != null) {
						// With line-level tax, a tax of zero or less gives code V0 and a positive
						// tax takes the detail's tax type; taxCode keeps its last value from one
						// detail to the next.
						if(lineLevelExists && detail.getTax()!=null) {
							taxAmt=Double.parseDouble(detail.getTax().toString());
							if(taxAmt<=0) {
								taxCode = "V0";
							} else {
								taxCode=detail.getTaxType();		
							}												
						} // if(lineLevelExists) 
						// Each detail yields two GL items with the same content, numbered by
						// counter: one detail gives items 2 and 3, and two details give items 2 to
						// 5.
						counter++;
						itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
								"<GL_ACCOUNT>" + escapeXml(detail.getGlcode()) + "</GL_ACCOUNT>" +
								"<ITEM_TEXT>" + escapeXml(detail.getMaterialDesc()) + "</ITEM_TEXT>" +
								"<DOC_TYPE>KR</DOC_TYPE>" +
								"<COMP_CODE>" + escapeXml(detail.getCompCode()) + "</COMP_CODE>" +
								"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>" +
								"<TAX_CODE>" + "</TAX_CODE>" +
								"<PROFIT_CTR/>" +
								"<COSTCENTER>" + escapeXml(detail.getCostcenter()) + "</COSTCENTER>" +
								"<QUANTITY>" + escapeXml(detail.getQty()) + "</QUANTITY>" +
								"<BASE_UOM>" + escapeXml((detail.getUom() != null) ? detail.getUom() : "") + "</BASE_UOM>" +
								"<VENDOR_NO/>"+
								"<TRADE_ID>"+"</TRADE_ID>"+
								"<ORDERID>"+"</ORDERID>"+
								"<TAXJURCODE>" + escapeXml((detail.getTaxJurisdctn() != null) ? detail.getTaxJurisdctn() : "") +"</TAXJURCODE>" +
								"</item>";

						counter++;
						itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
								"<GL_ACCOUNT>" + escapeXml(detail.getGlcode()) + "</GL_ACCOUNT>" +
								"<ITEM_TEXT>" + escapeXml(detail.getMaterialDesc()) + "</ITEM_TEXT>" +
								"<DOC_TYPE>KR</DOC_TYPE>" +
								"<COMP_CODE>" + escapeXml(detail.getCompCode()) + "</COMP_CODE>" +
								"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>" +
								"<TAX_CODE>" + "</TAX_CODE>" +
								"<PROFIT_CTR/>" +
								"<COSTCENTER>" + escapeXml(detail.getCostcenter()) + "</COSTCENTER>" +
								"<QUANTITY>" + escapeXml(detail.getQty()) + "</QUANTITY>" +
								"<BASE_UOM>" + escapeXml((detail.getUom() != null) ? detail.getUom() : "") + "</BASE_UOM>" +
								"<VENDOR_NO/>"+
								"<TRADE_ID>"+"</TRADE_ID>"+
								"<ORDERID>"+"</ORDERID>"+
								"<TAXJURCODE>" + escapeXml((detail.getTaxJurisdctn() != null) ? detail.getTaxJurisdctn() : "") +"</TAXJURCODE>" +
								"</item>";

						// A fixed pair of GL items is added only when the invoice has exactly one
						// detail whose company code is the literal 0340; the pair takes items 4
						// and 5 and leaves counter at 5.
						if (invoiceHeader.getInvoiceDetails().size() == 1 && detail.getCompCode().equalsIgnoreCase("0340")) {
							counter++;
							itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
									"<GL_ACCOUNT>" + "151600" + "</GL_ACCOUNT>" +
									"<ITEM_TEXT>" + "GCST" + "</ITEM_TEXT>" +
									"<DOC_TYPE>KR</DOC_TYPE>" +
									"<COMP_CODE>" + escapeXml(detail.getCompCode()) + "</COMP_CODE>" +
									"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>" +
									"<TAX_CODE>" + "</TAX_CODE>" +
									"<PROFIT_CTR/>" +
									"<COSTCENTER>" + "" + "</COSTCENTER>" +
									"<QUANTITY>" + "" + "</QUANTITY>" +
									"<BASE_UOM>" + "" + "</BASE_UOM>" +
									"<VENDOR_NO/>"+
									"<TRADE_ID>"+"</TRADE_ID>"+
									"<ORDERID>"+"</ORDERID>"+
									"<TAXJURCODE>" + "" +"</TAXJURCODE>" +
									"</item>";

							counter++;
							itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
									"<GL_ACCOUNT>" + "151600" + "</GL_ACCOUNT>" +
									"<ITEM_TEXT>" + "SCST" + "</ITEM_TEXT>" +
									"<DOC_TYPE>KR</DOC_TYPE>" +
									"<COMP_CODE>" + escapeXml(detail.getCompCode()) + "</COMP_CODE>" +
									"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>" +
									"<TAX_CODE>" + "</TAX_CODE>" +
									"<PROFIT_CTR/>" +
									"<COSTCENTER>" + "" + "</COSTCENTER>" +
									"<QUANTITY>" + "" + "</QUANTITY>" +
									"<BASE_UOM>" + "" + "</BASE_UOM>" +
									"<VENDOR_NO/>"+
									"<TRADE_ID>"+"</TRADE_ID>"+
									"<ORDERID>"+"</ORDERID>"+
									"<TAXJURCODE>" + "" +"</TAXJURCODE>" +
									"</item>";
						}

					} else {
						throw new ValidatorException(new RestResponse("Validation Failed",
								HttpStatus.BAD_REQUEST.value(),
								"any one or more of amongst glcode,MaterialDesc,companycode ,castcenter,quantity is/are missing/incorrect in invoice_details"));

					}
				}

			}
			xml = xml + itemsXml + "</EX_ACCOUNTGL>" +
					"<EX_ACCOUNTTAX>";

			itemsXml = "";
			int newcount = 1;
			String currencynew = "";

			// This list is read only after the code_0340 delete and save above have run.
			List<ApTaxFreightDetails> taxFreightDetailsList = apTaxFreightDetailsService.getTaxFreightDetailsByInvoiceNoAndBatchId(invoiceHeader.getInvoiceNo(), invoiceHeader.getExternalEPEID());

			if (!CollectionUtils.isEmpty(taxFreightDetailsList)) {

				for (ApTaxFreightDetails taxFreightDetails : taxFreightDetailsList) {
					// Each tax row is checked against the first invoice detail's material, GL
					// code, description, company code, gross amount, rate and currency, whose
					// currency feeds every currency item; a gap there fails the post on the first
					// row.
					if (invoiceHeader.getInvoiceDetails().get(0).getMaterial() != null &&
							invoiceHeader.getInvoiceDetails().get(0).getGlcode() != null &&
							invoiceHeader.getInvoiceDetails().get(0).getMaterialDesc() != null &&
							invoiceHeader.getInvoiceDetails().get(0).getCompCode() != null &&
							invoiceHeader.getInvoiceDetails().get(0).getGrossAmount() != null &&
							invoiceHeader.getInvoiceDetails().get(0).getRate() != null &&
							invoiceHeader.getInvoiceDetails().get(0).getCurr() != null
							) {

						// Debit rows of type Tax or With Holding Tax go here unless the entity's
						// company code is the literal 0340; Credit rows, other types and all 0340
						// rows take the else branch.
						if ((taxFreightDetails.getType().equalsIgnoreCase("Tax") || taxFreightDetails.getType().equalsIgnoreCase("With Holding Tax"))
								&& taxFreightDetails.getTransType().equalsIgnoreCase("Debit") && !entity.getCompCode().equalsIgnoreCase("0340")) {

							newcount = newcount + 1;


							// Tax items are written only when counter is exactly 3, the value left
							// by a single detail without the 0340 pair. In that case the first
							// such row writes items 4 and 5, and counter is then reset to 1 below,
							// so later rows write no tax items.
							switch (counter) {
							case 3: {
								counter = counter + 1;
								itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
										"<GL_ACCOUNT>" + escapeXml((taxFreightDetails.getGlCode() == null) ? "" : taxFreightDetails.getGlCode()) + "</GL_ACCOUNT>" +
										"<TAX_CODE>" + escapeXml((taxFreightDetails.getTaxCode() == null) ? "V0" : taxFreightDetails.getTaxCode()) + "</TAX_CODE>" +
										"<TAX_RATE></TAX_RATE>" +
										"<TAX_DATE></TAX_DATE>" +
										"</item>";
								counter = counter + 1;
								itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
										"<GL_ACCOUNT>" + escapeXml((taxFreightDetails.getGlCode() == null) ? "" : taxFreightDetails.getGlCode()) + "</GL_ACCOUNT>" +
										"<TAX_CODE>" + escapeXml((taxFreightDetails.getTaxCode() == null) ? "V0" : taxFreightDetails.getTaxCode()) + "</TAX_CODE>" +
										"<TAX_RATE></TAX_RATE>" +
										"<TAX_DATE></TAX_DATE>" +
										"</item>";

							}
							}
							counter = 1;
							if (taxFreightDetails.getLineBaseAmount() == null) {
								// taxAmt is reused as the base amount: the row's line base amount,
								// or the header sub total when that is null.
								taxAmt = subTotal;
							} else {
								taxAmt = taxFreightDetails.getLineBaseAmount().doubleValue();
							}
							// currency collects one currency item per row, numbered by newcount,
							// and the row amount, or 0 when null, is added to totalInvAmt.
							currency = currency + "<item><ITEMNO_ACC>" + newcount + "</ITEMNO_ACC>" +
									"<CURRENCY></CURRENCY>" +
									"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
									"<AMT_DOCCUR>" + ((taxFreightDetails.getAmount() == null) ? 0 : taxFreightDetails.getAmount()) + "</AMT_DOCCUR>" +
									"<AMT_BASE>" + taxAmt + "</AMT_BASE>" +
									"<TAX_AMT/>" +
									"<EXCH_RATE>" + ((invoiceHeader.getExchangeRate() == null) ? 0d : invoiceHeader.getExchangeRate()) + "</EXCH_RATE>" +
									"</item>";

							totalInvAmt = totalInvAmt + ((taxFreightDetails.getAmount() == null) ? 0 : taxFreightDetails.getAmount().doubleValue());
						}  // if(taxFreightDetails.getType().equalsIgnoreCase("Tax")|| taxFreightDetails.getType().equalsIgnoreCase("With Holding Tax"))
						else {
							if (!entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
								String taxableItems = "";
								// As in the Debit branch, items appear only at counter 3; here
								// counter ends at 5 instead of being reset, which likewise stops
								// items for later rows.
								switch (counter) {
								case 3: {
									counter = counter + 1;
									// The GL code and cost center check runs only when items are
									// actually written, so rows after the first are not checked
									// here.
									if (taxFreightDetails.getGlCode() == null || taxFreightDetails.getCostCenter() == null) {
										throw new ValidatorException(new RestResponse("Validation Failed",
												HttpStatus.BAD_REQUEST.value(),
												"any one of amongst glcode,castcenter,is missing in ap_tax_freight_details"));
									}
									itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
											"<GL_ACCOUNT>" + escapeXml((taxFreightDetails.getGlCode() == null) ? "" : taxFreightDetails.getGlCode()) + "</GL_ACCOUNT>" +
											"<ITEM_TEXT>" + escapeXml((taxFreightDetails.getRemarks() == null) ? "" : taxFreightDetails.getRemarks()) + "</ITEM_TEXT>" +
											"<DOC_TYPE>KR</DOC_TYPE>" +
											"<COMP_CODE>" + escapeXml(entity.getCompCode()) + "</COMP_CODE>" +
											"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>";
									// Only type Tax adds the tax code, cost center and empty
									// quantity and tax-date fields; freight and other types close
									// the item right after the posting date.
									if (taxFreightDetails.getType().equalsIgnoreCase("Tax")) {
										taxableItems = "<TAX_CODE>" + escapeXml((taxFreightDetails.getTaxCode() == null) ? "" : taxFreightDetails.getTaxCode()) + "</TAX_CODE>" +
												"<PROFIT_CTR></PROFIT_CTR>" +
												"<COSTCENTER>" + escapeXml(taxFreightDetails.getCostCenter()) + "</COSTCENTER>" +
												"<QUANTITY></QUANTITY>" +
												"<BASE_UOM></BASE_UOM>" +
												"<TAX_DATE></TAX_DATE>";
									}
									itemsXml = itemsXml + taxableItems + "</item>";
									counter = counter + 1;
									itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
											"<GL_ACCOUNT>" + escapeXml((taxFreightDetails.getGlCode() == null) ? "" : taxFreightDetails.getGlCode()) + "</GL_ACCOUNT>" +
											"<ITEM_TEXT>" + escapeXml((taxFreightDetails.getRemarks() == null) ? "" : taxFreightDetails.getRemarks()) + "</ITEM_TEXT>" +
											"<DOC_TYPE>KR</DOC_TYPE>" +
											"<COMP_CODE>" + escapeXml(entity.getCompCode()) + "</COMP_CODE>" +
											"<PSTNG_DATE>" + pstngDate + "</PSTNG_DATE>";
									itemsXml = itemsXml + taxableItems + "</item>";
									break;
								}
								default:
									break;
								}
							}

							// In this branch AMT_BASE is fixed at 0, and the row amount again
							// joins totalInvAmt.
							newcount = newcount + 1;
							currency = currency + "<item><ITEMNO_ACC>" + newcount + "</ITEMNO_ACC>" +
									"<CURRENCY></CURRENCY>" +
									"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
									"<AMT_DOCCUR>" + ((taxFreightDetails.getAmount() == null) ? 0 : taxFreightDetails.getAmount()) + "</AMT_DOCCUR>" +
									"<AMT_BASE>" + "0" + "</AMT_BASE>" +
									"<TAX_AMT/>" +
									"<EXCH_RATE>" + ((invoiceHeader.getExchangeRate() == null) ? 0d : invoiceHeader.getExchangeRate()) + "</EXCH_RATE>" +
									"</item>";
							totalInvAmt = totalInvAmt + ((taxFreightDetails.getAmount() == null) ? 0 : taxFreightDetails.getAmount().doubleValue());
						}

						// newcount moves twice per row, so row one gives currency item 2 and
						// second-list item 3, and row two gives 4 and 5; item 1 stays free for the
						// grand total.
						newcount = newcount + 1;
						// With a line base amount, or for code_0340, AMT_DOCCUR carries the tax
						// percent and AMT_BASE the amount. In the else branch the line base amount
						// is always null, so AMT_DOCCUR is 0.0 there. Both branches add the tax
						// percent to totalInvAmt.
						if (taxFreightDetails.getLineBaseAmount() != null || entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
							currencynew = currencynew + "<item><ITEMNO_ACC>" + newcount + "</ITEMNO_ACC>" +
									"<CURRENCY></CURRENCY>" +
									"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
									"<AMT_DOCCUR>" + ((taxFreightDetails.getTaxPercent() == null) ? 0d : taxFreightDetails.getTaxPercent()) + "</AMT_DOCCUR>" +
									"<AMT_BASE>" + ((taxFreightDetails.getAmount() == null) ? 0 : taxFreightDetails.getAmount()) + "</AMT_BASE>" +
									"<TAX_AMT></TAX_AMT>" +
									"<EXCH_RATE/>" +
									"</item>";
							totalInvAmt = totalInvAmt + ((taxFreightDetails.getTaxPercent() == null) ? 0d : taxFreightDetails.getTaxPercent().doubleValue());
						} else {
							currencynew = currencynew + "<item><ITEMNO_ACC>" + newcount + "</ITEMNO_ACC>" +
									"<CURRENCY></CURRENCY>" +
									"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
									"<AMT_DOCCUR>" + ((taxFreightDetails.getLineBaseAmount() == null) ? 0d : taxFreightDetails.getLineBaseAmount()) + "</AMT_DOCCUR>" +
									"<AMT_BASE>" + ((taxFreightDetails.getAmount() == null) ? 0 : taxFreightDetails.getAmount()) + "</AMT_BASE>" +
									"<TAX_AMT></TAX_AMT>" +
									"<EXCH_RATE/>" +
									"</item>";
							totalInvAmt = totalInvAmt + ((taxFreightDetails.getTaxPercent() == null) ? 0d : (taxFreightDetails.getTaxPercent().doubleValue()));

						}
					} else {
						throw new ValidatorException(new RestResponse("Validation Failed",
								HttpStatus.BAD_REQUEST.value(),
								"any one of amongst material,currency,grossamount,companycode,castcenter,qty,order id,rate is missing in invoice_detail"));

					}
				}
			}


			xml = xml + itemsXml + "</EX_ACCOUNTTAX>";
			itemsXml = "";
			// counter goes back to 1 because the grand total item is always numbered 1 inside
			// EX_CURRENCYAMOUNT.
			counter = 1;
			// only the first tax/freight record decides the grand total line
			if (!CollectionUtils.isEmpty(taxFreightDetailsList)) {
				// An empty tax and freight list writes no grand total item at all.
				label:
				for (ApTaxFreightDetails taxFreightDetails : taxFreightDetailsList) {
					if (taxFreightDetails.getTransType().equalsIgnoreCase("Credit")) {
						// The grand total is sent negated as a plain decimal, so 990.0 goes out as
						// -990.0 and 1.0E7 as -10000000. In the Credit form AMT_BASE stays empty.
						itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
								"<CURRENCY></CURRENCY>" +
								"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
								"<AMT_DOCCUR>" + BigDecimal.valueOf(totalInvAmt).negate().toPlainString() + "</AMT_DOCCUR>" +                //(grand total)
								"<AMT_BASE></AMT_BASE>" +
								"<TAX_AMT></TAX_AMT>" +
								"<EXCH_RATE></EXCH_RATE>" +
								"</item>";
						break label;
					} else {
						// A non-Credit first row leaves AMT_BASE empty for code_0340 and sends 0
						// for other company codes.
						if (entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
							itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
									"<CURRENCY></CURRENCY>" +
									"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
									"<AMT_DOCCUR>" + BigDecimal.valueOf(totalInvAmt).negate().toPlainString() + "</AMT_DOCCUR>" +                //(grand total)
									"<AMT_BASE></AMT_BASE>" +
									"<TAX_AMT></TAX_AMT>" +
									"<EXCH_RATE></EXCH_RATE>" +
									"</item>";
						} else {
							itemsXml = itemsXml + "<item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
									"<CURRENCY></CURRENCY>" +
									"<CURRENCY_ISO>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr()) + "</CURRENCY_ISO>" +
									"<AMT_DOCCUR>" + BigDecimal.valueOf(totalInvAmt).negate().toPlainString() + "</AMT_DOCCUR>" +                //(grand total)
									"<AMT_BASE>" + "0" + "</AMT_BASE>" +
									"<TAX_AMT></TAX_AMT>" +
									"<EXCH_RATE></EXCH_RATE>" +
									"</item>";
						}
						break label;
					}
				}
			}

			// Inside EX_CURRENCYAMOUNT the per-row currency items come first, then the second
			// per-row list, then the grand total numbered 1.
			xml = xml + "<EX_CURRENCYAMOUNT>"
					+ currency
					+ currencynew
					+ itemsXml
					+ "</EX_CURRENCYAMOUNT>";

			// The single payable item is also numbered 1.
			counter = 1;

			//check vendorcode
			if (invoiceHeader.getVendorCode() == null) {
				throw new ValidatorException(new RestResponse("Validation Failed",
						HttpStatus.BAD_REQUEST.value(),
						"VendorCode is missing in invoice_header"));
			}

			if (entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
				// For code_0340 the payable item's tax code is forced to ZZ, replacing any value
				// chosen in the GL loop; other companies take the header tax code or an empty tag.
				taxCode = "ZZ";
				xml = xml + "<EX_ACCOUNTPAYABLE><item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
						"<VENDOR_NO>" + escapeXml(invoiceHeader.getVendorCode()) + "</VENDOR_NO>" +
						"<COMP_CODE>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode()) + "</COMP_CODE>" +
						"<PMNTTRMS/>" +
						"<BLINE_DATE></BLINE_DATE>" +
						"<ITEM_TEXT></ITEM_TEXT>" +
						"<TAX_CODE>" + ((taxCode == null) ? "" : taxCode) + "</TAX_CODE>" +
						"</item>" +
						"</EX_ACCOUNTPAYABLE>" +
						"</TABLES>" +
						"</INPUT_PARAMS>" +
						"</ZBAPI_ACC_DOCUMENT_POST>";
			} else {
				xml = xml + "<EX_ACCOUNTPAYABLE><item><ITEMNO_ACC>" + counter + "</ITEMNO_ACC>" +
						"<VENDOR_NO>" + escapeXml(invoiceHeader.getVendorCode()) + "</VENDOR_NO>" +
						"<COMP_CODE>" + escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode()) + "</COMP_CODE>" +
						"<PMNTTRMS/>" +
						"<BLINE_DATE></BLINE_DATE>" +
						"<ITEM_TEXT></ITEM_TEXT>" +
						"<TAX_CODE>" + escapeXml((invoiceHeader.getTaxcode() == null) ? "" : invoiceHeader.getTaxcode()) + "</TAX_CODE>" +
						"</item>" +
						"</EX_ACCOUNTPAYABLE>" +
						"</TABLES>" +
						"</INPUT_PARAMS>" +
						"</ZBAPI_ACC_DOCUMENT_POST>";
			}
		} else {
			throw new ValidatorException(new RestResponse("Validation Failed", HttpStatus.BAD_REQUEST.value(),
					"Only NON-PO or NA invoices are posted here, not " + invoiceHeader.getInvoiceType()));
		}

		// The request XML and posted date are stored on the header and saved before the request is
		// sent.
		invoiceHeader.setPostingXml(xml);
		invoiceHeader.setPostedDate(new java.util.Date());
		nonPODocRepo.save(invoiceHeader);

		// A new RestTemplate is built on each call and posts the XML string as the body; the
		// endpoint property is joined to the path with no separator, so it must end with a slash.
		final RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<>(xml);
		xml = "";
		xml = restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/postData", entity, String.class);

		// Converting String to Document using xmlOperations
		Document postRequestXml = xmlOperations.convertStringToDocument(xml);

		// Only the first OUTPUT element is read, and below only its first child node is inspected.
		NodeList tablesNodeList = postRequestXml.getElementsByTagName("OUTPUT");

		// Normalizing the document
		postRequestXml.getDocumentElement().normalize();
		// Getting the OUTPUT element and its first child
		Node output = tablesNodeList.item(0);
		NodeList children = output.getChildNodes();
		Node key = children.item(0);

		// A first child whose text is exactly $ marks a rejected post and becomes a validation
		// error listing the conditions to check; any other text is returned unchanged.
		if (key.getTextContent().equals("$")) {
			throw new ValidatorException(new RestResponse("Validation Failed",
					HttpStatus.BAD_REQUEST.value(),
					"A.Invoice header id should have valid invoice no and externalepid(Batch id) " +
							"B.Company code in invoice_header should be present in entity_master. " +
							"C.Table ap_tax_frieght_details  should have at least one record with same invoice no and externalepid(Batch id ) in case of invoice_details having tax and freight. " +
							"D.This table ap_tax_frieght_details should have valid glcode and costcenter" +
							"in case of invoice_details having tax and freight." +
							"E. check valid vendor code" +
							" F. check valid coressponding costcenter and glcode"));
		}

		return key.getTextContent();

	}

	/**
	 * Returns a TDS amount. A value stored by the tax and freight service wins when present;
	 * otherwise the vendor's TDS percent is applied to the invoice's line total. Example: a line
	 * total of 1000 at a 2 percent vendor rate gives 20.0. A missing vendor, a null or
	 * non-positive line total, or a null percent all yield 0.
	 */
	private Double getTDSAmount(String invoiceNo, String batchId, String vendorCode, String erpID) throws Exception {

		Double tdsAmount = 0D;
		Double tdsPer = 0D;
		Double allLinesTotal = 0D;
		BigDecimal linesTotal = null;
		// The stored amount is a BigInteger, so a value found there is always whole.
		BigInteger tdsAmnt = apTaxFreightDetailsService.getTDSAmount(invoiceNo, batchId);

		if (null != tdsAmnt) {
			tdsAmount = tdsAmnt.doubleValue();
			return tdsAmount;
		} else {
			VendorMaster vendorMaster = vendorDetailService.getVendorMasterByVendorCodeErpId(vendorCode, erpID);
			if (vendorMaster == null) {
				return 0d;
			}
			tdsPer = (vendorMaster.getVendorTds() == null) ? 0d : vendorMaster.getVendorTds().doubleValue();
			linesTotal = invoiceDetailService.getAllLinesTotal(invoiceNo, batchId);
			if (linesTotal != null) {
				allLinesTotal = (linesTotal == null) ? 0d : linesTotal.doubleValue();
				if (allLinesTotal > 0) {
					tdsAmount = allLinesTotal * (tdsPer / 100.0d);
				} else {
					return 0d;
				}
			}
		}
		return tdsAmount;
	}

	/**
	 * Escapes the five XML special characters so values can sit in element text, for example
	 * A&B<1> becomes A&amp;B&lt;1&gt;. Null becomes the text "null" through String.valueOf, so
	 * callers that want an empty tag pass "" themselves.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		// Characters are checked one char at a time, and anything other than the five special
		// ones, surrogate halves included, is copied unchanged.
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
				break;
			}
		}
		return escaped.toString();
	}
}
