/*
 * Builds posting XML for one invoice header loaded by id, posts it as a string body to the ERP
 * address set in mu.ap.erp.endpoint, and turns the XML reply into a small result map. Both public
 * entry points load the header. For type NON-PO or NA they build a document from the header and
 * its detail rows; any other type goes to the PO path, which reloads the header and builds one
 * item per detail row. Line builders return a map keyed "500" with collected messages or "200"
 * with an XML fragment, and callers stop at the first "500". The generated XML is stored on the
 * header through the repository before each post. The reply becomes a SUCCESS or ERROR entry, and
 * the second entry point throws ValidatorException for missing data or a "$" reply.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.repository.muraai.ap.NonPoDocumentPostRepository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every collaborator is an injected field and no other fields exist, so each invoice's XML,
 * counters and messages live only in method locals.
 */
@Service
public class NonPoAndPoDocumentPostServiceImpl implements NonPoAndPoDocumentPostService {

    
    @Autowired
    private NonPoDocumentPostRepository nonPODocRepo;
    
    /**
     * Supplies the ERP user name and the endpoint base, to which rest/services/postData is
     * appended. In the second entry point it also supplies the company-code, GL-code and
     * cost-centre settings that are compared against the entity and the currency.
     */
    @Autowired
    Environment env;
	
	@Autowired
	private XmlOperations xmlOperations;

	@Autowired
	private InvoiceDetailsService  invoiceDetailService;
	
	@Autowired
	private VendorMasterService  vendorDetailService;
	
	/**
	 * Used by the second entry point to delete, sum, add and read the tax/freight rows of one
	 * invoice number and batch id, and by getTDSAmount to look up a stored TDS value.
	 */
	@Autowired
	private ApTaxFreightDetailsService apTaxFreightDetailsService;
	
	@Autowired
	private EntityMasterService  entitymasterService;

	

	/**
	 * Builds and posts a non-PO document for NON-PO or NA headers, compared without case; every
	 * other type is handed to poDocumentPost. Missing header fields do not stop the build at once.
	 * Their messages are passed into each line builder, so they come back as the first line's
	 * "500" result and end the loop there. The returned map is the reply's SUCCESS or ERROR entry,
	 * or {"ERROR": messages} when a line failed, in which case the header is neither saved nor
	 * sent.
	 */
	@Override
	public Map alghanimNonPoAndPoDocumentPost(Integer invoiceHeaderId) throws Exception {
		String pstngDate = null;
		String xml=null;
		int counter = 0;
		Double tdsAmt = 0.00;
		String response = "";
		String invCurr = "";
		Map<String, String> successInvoiceNumber = new HashMap<>();
		Map<String, String> failInvoice = new HashMap<>();	
		InvoiceHeader invoiceHeader = nonPODocRepo.getNonPoPostingDocument(invoiceHeaderId);
		System.out.println("invoiceHeader.getInvoiceType()"+ObjectUtils.isEmpty(invoiceHeader));
		if (invoiceHeader.getInvoiceType().equalsIgnoreCase("NON-PO") || invoiceHeader.getInvoiceType().equalsIgnoreCase("NA")) {
		String itemsXml = "";
		String currency = "";
		invCurr = "";
		// A missing internal id starts at 1. That value is sent as HEADER_TXT, and the stored id
		// is raised by one only when no line failed.
		BigInteger internalDocId = invoiceHeader.getInternalDocId();
		if (internalDocId == null)
			internalDocId = BigInteger.valueOf(1);
		xml="<ZBAPI_ACC_DOCUMENT_POST><INPUT_PARAMS><BAPI_NAME>ZBAPI_ACC_DOCUMENT_POST</BAPI_NAME><INPUT><IV_DOCUMENTHEADER><BUS_ACT>RFBU</BUS_ACT>";
		invCurr = invoiceHeader.getCurrency();
		xml = xml + "<USERNAME>"+env.getProperty("mu.ap.erp.user")+"</USERNAME><HEADER_TXT>"+internalDocId+"</HEADER_TXT> ";
		// Only the first detail row supplies the company code, so an empty detail list throws
		// here. The same row's code is reused on the vendor item in EX_ACCOUNTPAYABLE.
		if (invoiceHeader.getInvoiceDetails().get(0).getCompCode() == null)
			response = response + "Company code is unable\n";
		else
			xml = xml + "<COMP_CODE>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode())+"</COMP_CODE>";
		
		Date invoiceDate=invoiceHeader.getInvoiceDate();
		// Both dates use the yyyyMMdd pattern; the document date comes from the invoice, while the
		// posting date is always the current day.
		String docDate = invoiceDate == null ? null : new SimpleDateFormat("yyyyMMdd").format(invoiceDate);
		pstngDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		if (docDate == null) {
			response = response + "invoice date is unable\n";
		}else {
			xml = xml + "<DOC_DATE>"+docDate+"</DOC_DATE>";
		}
		
		// Without an invoice number, PSTNG_DATE, REF_DOC_NO and the closing IV_DOCUMENTHEADER tag
		// are all left out. The message added here then fails the first line builder.
		if (invoiceHeader.getInvoiceNo() == null) {
			response = response + "invoice No is unable\n";
		}else {
		xml = xml + "<PSTNG_DATE>"+pstngDate+"</PSTNG_DATE><DOC_TYPE></DOC_TYPE><REF_DOC_NO>"+escapeXml(invoiceHeader.getInvoiceNo())+"</REF_DOC_NO></IV_DOCUMENTHEADER>";
		}
		String taxDate = "";
		xml=xml+"</INPUT><TABLES><EX_ACCOUNTGL>";
		String text = "";
		if (!invoiceHeader.getInvoiceDetails().isEmpty()) {
			if (invoiceHeader.getCurrency() == null) {
				response = response + "currency  is unable\n";
			}else {
				// Currency item 1 is the invoice total with a literal minus sign in front,
				// opposite in sign to the per-line amounts added below. A missing total prints as
				// -0.
				currency=currency+"<item><ITEMNO_ACC>"+1+"</ITEMNO_ACC><CURRENCY/><CURRENCY_ISO>"+escapeXml(invoiceHeader.getCurrency())+"</CURRENCY_ISO><AMT_DOCCUR>-"+(invoiceHeader.getInvoiceValue()== null ? 0 : invoiceHeader.getInvoiceValue())+"</AMT_DOCCUR><AMT_BASE>"+0+"</AMT_BASE><TAX_AMT/><EXCH_RATE></EXCH_RATE></item>";
			}
			// Line items are numbered from 2 because number 1 belongs to the total above and to
			// the vendor item. With two detail rows, the GL items are 2 and 3, the currency items
			// are 1, 2 and 3, and the payable item is 1.
			counter =1;
			String itemData = "";
			for (InvoiceDetails  details : invoiceHeader.getInvoiceDetails()) {
				counter++;
				// text ends up holding the material of the last line processed and becomes the
				// vendor item's ITEM_TEXT.
				text=details.getMaterial();
				// response carries the header-level messages gathered so far, so a single header
				// gap makes even this first call return "500".
				Map<String, String> result = createEXACCOUNTGLData(itemData, response,details,counter,pstngDate);
			// The loop stops at the first line whose "500" entry is non-empty. Only that call's
			// messages are kept, under ERROR.
			if ((result.get("500")) != null && !ObjectUtils.isEmpty((result.get("500")))) { 
					failInvoice.put("ERROR", result.get("500"));
					break;
				}else { 
				itemsXml=itemsXml+result.get("200");
				// Each accepted line adds a currency item with its gross amount under the same
				// number as its GL item; a null amount prints as 0.
				currency=currency+"<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getCurrency())+"</CURRENCY_ISO><AMT_DOCCUR>"+(details.getGrossAmount()== null ? 0 : details.getGrossAmount())+"</AMT_DOCCUR><AMT_BASE>"+0+"</AMT_BASE><TAX_AMT/><EXCH_RATE></EXCH_RATE></item>";
			 } 
				
			}
			
	   }
		// EX_ACCOUNTTAX is written empty on this path. The XML is completed even after a line
		// failed, but it is saved and sent only when failInvoice stayed empty.
		xml = xml+itemsXml+"</EX_ACCOUNTGL><EX_ACCOUNTTAX></EX_ACCOUNTTAX>";
		itemsXml="";
		counter=1;
		xml=xml+"<EX_CURRENCYAMOUNT>"+currency+"</EX_CURRENCYAMOUNT>";
		// The single vendor item is number 1 and takes its company code from the first detail row.
		xml=xml+"<EX_ACCOUNTPAYABLE><item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><VENDOR_NO>"+escapeXml(invoiceHeader.getVendorCode())+"</VENDOR_NO><COMP_CODE>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode())+"</COMP_CODE><PMNTTRMS/><BLINE_DATE/><ITEM_TEXT>"+escapeXml(text)+"</ITEM_TEXT><TAX_CODE></TAX_CODE></item></EX_ACCOUNTPAYABLE></TABLES></INPUT_PARAMS></ZBAPI_ACC_DOCUMENT_POST>";
		if (failInvoice.isEmpty()) {
			// The id read above, defaulted to 1 when null, is raised by one and saved together
			// with the XML before the call. For example, a stored 4 is sent as HEADER_TXT 4 and
			// stored as 5.
			int h = internalDocId.intValue();
    		h = ++h;
    		invoiceHeader.setPostingXml(xml);
    		invoiceHeader.setInternalDocId(BigInteger.valueOf(h));
    		nonPODocRepo.save(invoiceHeader);
    		RestTemplate restTemplate = new RestTemplate();
			HttpEntity<Object> entity = new HttpEntity<Object>(xml);
			xml="";
			// The XML string is the request body and the reply body is read back as a string. The
			// address is the mu.ap.erp.endpoint value with rest/services/postData joined directly
			// onto it.
			xml = restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint")+"rest/services/postData", entity,
					String.class);
			Document postRequestXml = xmlOperations.convertStringToDocument(xml);
    		// NON-PO mode makes getSAPMessage read the document number from the first child node
    		// of OUTPUT.
    		Map msg =	getSAPMessage(postRequestXml,"NON-PO");
    		successInvoiceNumber = msg;
		}else {
			successInvoiceNumber=failInvoice;
		}

		} else {
			successInvoiceNumber = poDocumentPost(invoiceHeaderId);
	}
		return successInvoiceNumber;
	
}
    
/**
 * Builds one EX_ACCOUNTGL item numbered cnt, or collects the reasons it cannot. Each missing GL
 * code, material, company code or quantity appends its message to response, with no separator, and
 * leaves its element out. A missing unit is not an error; EA is written instead. The map has a
 * single key: "500" with all messages whenever response ends non-empty, including messages passed
 * in by the caller, otherwise "200" with the item fragment. For example, a line missing only its
 * quantity returns {"500": "Quantity  is unable"}.
 */
private Map<String, String> createEXACCOUNTGLData(String xml, String response, InvoiceDetails details, int cnt,String pstngDate) {
	
	String msg="";
	xml="<item><ITEMNO_ACC>"+Integer.toString(cnt)+"</ITEMNO_ACC>";
	Map<String, String> map = new HashMap<>();
	
	if (details.getGlcode()== null) 
		response = response + "gl code is unable";
	else 
		xml = xml + "<GL_ACCOUNT>"+escapeXml(details.getGlcode())+"</GL_ACCOUNT>";
	if (details.getMaterial()== null)
		response = response + "Line No is unable";
	else
		xml = xml + "<ITEM_TEXT>"+escapeXml(details.getMaterial())+"</ITEM_TEXT><DOC_TYPE></DOC_TYPE>";
	if (details.getCompCode() == null)
		response = response + "company code  is unable";
	else
		xml = xml + "<COMP_CODE>"+escapeXml(details.getCompCode())+"</COMP_CODE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE><TAX_CODE/><PROFIT_CTR/><COSTCENTER></COSTCENTER>";
	if (details.getQty() == null)
		response = response + "Quantity  is unable";
	else
		xml = xml + "<QUANTITY>"+details.getQty()+"</QUANTITY>";
	xml = xml + "<BASE_UOM>"+escapeXml(details.getUom() == null ? "EA" : details.getUom())+"</BASE_UOM><VENDOR_NO></VENDOR_NO><TRADE_ID/><ORDERID/><TAXJURCODE/></item>";
	if ((response != null && !ObjectUtils.isEmpty(response))) {
		msg = response;
		map.put("500", msg);
	} else {
		msg = xml;
		map.put("200", msg);
	}
	cnt++;
	return map;
	}
    
	/**
	 * Builds the PO request XML from a header block and one EX_ITEMDATA item per detail row, then
	 * posts it. Header gaps are appended to response and handed to every item builder, so they
	 * fail the first item. On any failure, {"ERROR": messages} is returned without saving or
	 * posting. On success, the reply is parsed by getSAPMessage in PO mode.
	 */
	private Map<String,String> poDocumentPost(Integer invoiceHeaderId) throws Exception{
		List<InvoiceDetails> details =null;
		
		InvoiceHeader invoiceHeader=nonPODocRepo.getNonPoPostingDocument(invoiceHeaderId);
		
		Date invoiceDate=invoiceHeader.getInvoiceDate();
		// The invoice date is formatted without a null check on this path, so the header must
		// carry one.
		String docDate = new SimpleDateFormat("yyyyMMdd").format(invoiceDate);
		String pstngDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		BigInteger internalDocId =   invoiceHeader.getInternalDocId();
		String response = "";
		Map<String, String> failInvoice = new HashMap<>();
		        int header = 0;
				if(null ==internalDocId)
					internalDocId=BigInteger.valueOf(1l);
				 // Lines come from the detail service by header id, not from the header's own
				 // collection. The first of them must exist, because its company code is read
				 // below.
				 details = invoiceDetailService.getInvoiceDetailsByInvoiceHeaderId(
						invoiceHeader.getInvoiceHeaderId());
				BigDecimal rate = null;				
				System.out.println("Details +" + invoiceHeader.getInvoiceNo());
					String queryXML="";
					queryXML="<ZBAPI_INCOMINGINVOICE_CREATE><INPUT_PARAMS><BAPI_NAME>ZBAPI_INCOMINGINVOICE_CREATE</BAPI_NAME><INPUT><IV_HEADERDATA><PERSON_EXT>"+env.getProperty("mu.ap.erp.user")+"</PERSON_EXT><INVOICE_IND>X</INVOICE_IND><DOC_TYPE></DOC_TYPE><DOC_DATE>"+docDate+"</DOC_DATE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE><BLINE_DATE></BLINE_DATE>";
					String docHeader = "";
					if (invoiceHeader.getInvoiceNo() == null)
						response = "InvoiceNo is unable\n";
					else
						docHeader = docHeader + "<REF_DOC_NO>"+escapeXml(invoiceHeader.getInvoiceNo().toString())+"</REF_DOC_NO><COMP_CODE>";
					
					if (details.get(0).getCompCode() == null)
						response = response + "Company code is unable\n";
					else
						docHeader = docHeader + escapeXml(details.get(0).getCompCode())+"</COMP_CODE>";
							
										
					if (invoiceHeader.getCurrency() == null)
						response = response + "Currency code is unable\n";
					else
						docHeader = docHeader + "<CURRENCY>"+escapeXml(invoiceHeader.getCurrency())+"</CURRENCY>";
					if (invoiceHeader.getInvoiceValue() == null)
						response = response + "Gross amoutn is unable\n";
					else
						docHeader = docHeader + "<GROSS_AMOUNT>"+invoiceHeader.getInvoiceValue().toString();
					docHeader = docHeader + "</GROSS_AMOUNT><DEL_COSTS_TAXC></DEL_COSTS_TAXC><CALC_TAX_IND></CALC_TAX_IND>";
					if (internalDocId == null)
						response = response + "internalDocId is unable\n";
					else 
						docHeader = docHeader + "<HEADER_TXT>"+internalDocId+"</HEADER_TXT><ITEM_TEXT></ITEM_TEXT>";
					queryXML = queryXML + docHeader + "<EXCH_RATE></EXCH_RATE></IV_HEADERDATA></INPUT><TABLES><EX_ITEMDATA>";
					int cnt = 0;
					String itemData = "";
					// Items are numbered from 1 in detail order. The first "500" stops the loop
					// and keeps only that item's messages.
					for (InvoiceDetails detail : details) {
						cnt++;
						Map<String, String> result = createExItemData(itemData, response, detail,cnt);
						if ((result.get("500")) != null && !ObjectUtils.isEmpty((result.get("500")))) {
							failInvoice.put("ERROR", result.get("500"));
							break;
						} else { 
						itemData=itemData+result.get("200");
						} 
					}
					queryXML=queryXML+itemData+"</EX_ITEMDATA></TABLES></INPUT_PARAMS></ZBAPI_INCOMINGINVOICE_CREATE>";
					// The id is read again, defaulted to 1 and raised by one for storage. A stored
					// null is therefore sent as HEADER_TXT 1 and saved as 2, and a stored 7 is
					// sent as 7 and saved as 8.
					internalDocId = invoiceHeader.getInternalDocId();
					if (internalDocId == null)
						internalDocId = BigInteger.valueOf(1);
					header = internalDocId.intValue();
					header = ++header;
					System.out.println("------converted xml------");
					System.out.println(queryXML);
					Map msg=null;
					if(CollectionUtils.isEmpty(failInvoice)) {
						// The incremented id and the XML are stored only when every line passed
						// and the invoice is sent.
						invoiceHeader.setInternalDocId(BigInteger.valueOf(header));
						invoiceHeader.setPostingXml(queryXML);
						nonPODocRepo.save(invoiceHeader);
						RestTemplate restTemplate = new RestTemplate();
						HttpEntity<Object> entity = new HttpEntity<Object>(queryXML);
						queryXML="";
						queryXML = restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint")+"rest/services/postData", entity,
								String.class);
						Document postRequestXml = xmlOperations.convertStringToDocument(queryXML);
				 		System.out.println("-------------out put---------------"+queryXML);
				    	postRequestXml.getDocumentElement().normalize();
				    	// PO mode reads the document number from the second child node of OUTPUT.
				    	msg =	getSAPMessage(postRequestXml,"PO");
					}else {
						msg=failInvoice;					
			    }
					return msg;
	}
	
	
	/**
	 * Builds one EX_ITEMDATA item numbered cnt from the PO number, line number, amount, quantity,
	 * unit and goods-receipt document, appending a message for each one missing. The closing item
	 * tag is written only with the receipt document, but a missing receipt is itself an error, so
	 * any "200" fragment is complete. The quantity passes through a double, so 5 becomes 5.0. The
	 * result is "500" with the joined messages, including those passed in, or "200" with the
	 * fragment.
	 */
	private Map<String, String> createExItemData(String xml, String response, InvoiceDetails details, int cnt)  {
		
		String msg="";
		xml="<item><INVOICE_DOC_ITEM>"+Integer.toString(cnt)+"</INVOICE_DOC_ITEM>";
		Map<String,String> map = new HashMap<>();
		if (details.getInvoicePo() == null)
			response = response + "Invoice Po is unable";
		else
			xml = xml + "<PO_NUMBER>"+escapeXml(details.getInvoicePo())+"</PO_NUMBER>";
		if (details.getLineNo() == null) 
			response = response + "Line No is unable";
		else
			xml = xml + "<PO_ITEM>"+escapeXml(details.getLineNo().toString())+"</PO_ITEM>";
		if (details.getGrossAmount() == null)
			response = response + "amount is unable";
		else 
			xml = xml + "<ITEM_AMOUNT>"+details.getGrossAmount().toString()+"</ITEM_AMOUNT>";
		if (details.getQty() == null)
			response = response + "quanity is unable";
		else
			xml = xml + "<QUANTITY>"+BigDecimal.valueOf(details.getQty().doubleValue()).toString()+"</QUANTITY>";
		if (details.getUom() == null)
			response = response + "uom is unable";
		else
			xml = xml + "<PO_UNIT>"+escapeXml(details.getUom())+"</PO_UNIT><PO_UNIT_ISO></PO_UNIT_ISO>";
		if (details.getErpGoodsReciept() == null)
			response = response + "GRN is unable";
		else
			xml = xml + "<REF_DOC>"+escapeXml(details.getErpGoodsReciept().getGrnDocNo()) +"</REF_DOC><TAX_CODE></TAX_CODE></item>";
		if ((response != null && !ObjectUtils.isEmpty(response))) {
			msg = response;
			map.put("500", msg);
		} else {
			msg = xml;
			map.put("200", msg);
		}
		cnt++;
		return map;
	}
	


	/**
	 * Reads the reply's first LOGS element. Among its element children, OUTPUT supplies the key
	 * text and TABLES is kept for the error lookup. The key is the text of OUTPUT's child at index
	 * 1 in PO mode and at index 0 otherwise; these indexes count every child node, text nodes
	 * included. A non-empty key other than "$" gives {"SUCCESS": key}. Otherwise each EX_RETURN in
	 * TABLES is searched, and the first MESSAGE element under its first child becomes ERROR. A
	 * later EX_RETURN replaces that entry, and when no MESSAGE is found the map stays empty.
	 */
	private Map getSAPMessage(Document postRequestXml, String types) {
		NodeList tablesNodeList = postRequestXml.getElementsByTagName("LOGS");
		postRequestXml.getDocumentElement().normalize();
		String key="";
		NodeList table = null;
		Node loglist = tablesNodeList.item(0);	
		NodeList logchildren = loglist.getChildNodes();
		Map<String, String> successErrorMap = new HashMap<>();
		for (int i = 0; i < logchildren.getLength(); i++) {
		   Node logsChild = logchildren.item(i);
		   if (logsChild.getNodeType() == Node.ELEMENT_NODE  && logsChild.getNodeName().equalsIgnoreCase("OUTPUT")) {
				NodeList outputChild = logsChild.getChildNodes();
				Node outputChildren = null;
				if(types.equals("PO")) {
					outputChildren = outputChild.item(1);
					key = outputChildren.getTextContent();
				}else {
					outputChildren = outputChild.item(0);
					key = outputChildren.getTextContent();
				}
		   }
		   if (logsChild.getNodeType() == Node.ELEMENT_NODE  && logsChild.getNodeName().equalsIgnoreCase("TABLES"))
		   {
			   table = logsChild.getChildNodes();
		   }
		}
		 if (!(key == null) && !key.isEmpty() && !key.equalsIgnoreCase("$")) {
			 successErrorMap.put("SUCCESS", key);
		 } else {
			 for(int tablels = 0; tablels< table.getLength();tablels++) {
				 Node child = table.item(tablels);
				 if (child.getNodeType() == Node.ELEMENT_NODE  && child.getNodeName().equalsIgnoreCase("EX_RETURN")) {
					 NodeList itemList = child.getChildNodes(); 
					 Node items =  itemList.item(0);
					 NodeList itemChildren = items.getChildNodes();
					 for(int itemchild = 0;itemchild < itemChildren.getLength();itemchild++) {
						 Node itemNode = itemChildren.item(itemchild);
						  if (itemNode.getNodeType() == Node.ELEMENT_NODE  && itemNode.getNodeName().equalsIgnoreCase("MESSAGE")) {
						     successErrorMap.put("ERROR", itemNode.getTextContent());
						     break;
					  }
					}
				}
			}
		}
		return successErrorMap;
	  }

	/**
	 * Runs the same flow with stricter checks. A missing entity, company code, document date,
	 * detail field, tax/freight GL code or cost centre, or vendor code throws ValidatorException
	 * with status 400 instead of returning messages. For NON-PO or NA it resolves the entity,
	 * recomputes TDS and may add an Others row for the configured 0340 company code, builds the
	 * GL, tax, currency and payable tables, stores the XML with a posted date and posts it. Any
	 * other type returns poDocumentPost's map.
	 */
	@Override
	public Map milacronNonPoAndPoDocumentPost(Integer invoiceHeaderId) throws Exception {
		String pstngDate = null;
		String xml=null;
		int counter = 1;
		Double taxAmt = 0.00;
	    String taxCode = null;
		Double tdsAmt = 0.00;
		InvoiceHeader invoiceHeader = nonPODocRepo.getNonPoPostingDocument(invoiceHeaderId);
		System.out.println("invoiceHeader.getInvoiceType()"+ObjectUtils.isEmpty(invoiceHeader));
		if (invoiceHeader.getInvoiceType().equalsIgnoreCase("NON-PO") || invoiceHeader.getInvoiceType().equalsIgnoreCase("NA")) {
		String itemsXml = "";
		String docRefNo = "";
		String currency = "";
		String invCurr = "";
		boolean lineLevelExists = invoiceDetailService.checkLineLevelTax(invoiceHeader.getInvoiceNo(),invoiceHeader.getExternalEPEID());
		xml="<ZBAPI_ACC_DOCUMENT_POST><INPUT_PARAMS><BAPI_NAME>ZBAPI_ACC_DOCUMENT_POST</BAPI_NAME><INPUT> <IV_DOCUMENTHEADER><BUS_ACT>RFBU</BUS_ACT>";
		EntityMaster entity = null;	
		// A non-empty sub-entity selects the entity by code and sub-entity. Otherwise the code
		// alone must match at least one entity, and the first match is used.
		if (invoiceHeader.getSubEntity() != null && !invoiceHeader.getSubEntity().equals("")) {
			entity = entitymasterService.getEntityByEntityCodeSubentity(invoiceHeader.getEntityCode(),invoiceHeader.getSubEntity());
		} else {
			if (CollectionUtils.isEmpty(entitymasterService.getEntityByEntityCode(invoiceHeader.getEntityCode()))) {
				throw new ValidatorException(new RestResponse("Validation Failed",
						HttpStatus.BAD_REQUEST.value(), invoiceHeader.getEntityCode()+" entity code is not available in entity master "));
			} else {
				entity = entitymasterService.getEntityByEntityCode(invoiceHeader.getEntityCode()).get(0);
			}
		}
		invCurr=invoiceHeader.getCurrency();
		if(null ==invCurr) {
			invCurr="";
		}
		// The gross amount falls back to 0, but the sub-total is read without a fallback and must
		// be present.
		double totalInvAmt = (invoiceHeader.getGrossInvAmount() == null) ? 0 : invoiceHeader.getGrossInvAmount().doubleValue();
		double subTotal = invoiceHeader.getSubTotal().doubleValue();
		// The first detail row's company code is required, which also requires at least one detail
		// row. Unlike the other entry point, the stored internal id is sent as HEADER_TXT
		// unchanged and is never advanced here.
		if (null ==(invoiceHeader.getInvoiceDetails().get(0).getCompCode()))
			throw new ValidatorException(new RestResponse("Validation Failed",
					HttpStatus.BAD_REQUEST.value(), "company code or userName is either incorrect or missing"));
		else 
			xml = xml + "<USERNAME>"+env.getProperty("mu.ap.erp.user")+"</USERNAME><HEADER_TXT>"+invoiceHeader.getInternalDocId()+"</HEADER_TXT><COMP_CODE>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode())+"</COMP_CODE>";
		Date invoiceDate=invoiceHeader.getInvoiceDate();
		String docDate = invoiceDate == null ? null : new SimpleDateFormat("yyyyMMdd").format(invoiceDate);
		pstngDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		if (null ==docDate) {
			throw new ValidatorException(new RestResponse("Validation Failed",
					HttpStatus.BAD_REQUEST.value(), " doc date  is missing"));
		}
		// Document type is fixed to KR, and a null invoice number would be written as the text
		// null by escapeXml.
		xml = xml + "<DOC_DATE>"+docDate+"</DOC_DATE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE><DOC_TYPE>KR</DOC_TYPE><REF_DOC_NO>"+escapeXml(invoiceHeader.getInvoiceNo())+"</REF_DOC_NO></IV_DOCUMENTHEADER>";
		// Only when the entity's company code equals mu.ap.erp.company.code_0340 does the invoice
		// total lose TDS and get compared with the sub-total plus the remaining taxes.
		if (entity != null && entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
			   String glCodeToInsert ="";
			   String ccToInsert="";
			   Double totAmt = 0.00;
			   Double taxAmount =0.00;
			   String taxtype = "";
			   tdsAmt = getTDSAmount(invoiceHeader.getInvoiceNo(),invoiceHeader.getExternalEPEID(),invoiceHeader.getVendorCode(),env.getProperty("mu.ap.erp.id"));
			   // This reduced total is also the starting point of the closing amount written in
			   // EX_CURRENCYAMOUNT.
			   totalInvAmt = totalInvAmt - tdsAmt;
			   // The delete runs before getAllTaxes, so the tax sum counts only the rows that
			   // remain. The Others row saved below is written afterwards and is read back with
			   // the other tax/freight rows when EX_ACCOUNTTAX is built.
			   apTaxFreightDetailsService.deleteApTaxFreightDetails(invoiceHeader.getInvoiceNo(),invoiceHeader.getExternalEPEID());
			   BigDecimal alltaxAmt = apTaxFreightDetailsService.getAllTaxes(invoiceHeader.getInvoiceNo(),invoiceHeader.getExternalEPEID());
			   if(null !=alltaxAmt) {
				   taxAmount = alltaxAmt.doubleValue();
			   }
			   // TDS is taken off both sides, so the difference is gross minus sub-total minus
			   // taxes. For example, gross 1003, sub-total 900, taxes 100 and TDS 10 give 993
			   // against 990. That is a difference of 3 and a Debit Others row of 3. A difference
			   // of -2 gives a Credit row of 2, while 0 or more than 5 either way adds no row.
			   totAmt = subTotal + taxAmount;
			    totAmt = totAmt - tdsAmt;
			    Double diffAmt =0.00;
			    diffAmt = totalInvAmt - totAmt;
			    if(diffAmt > 0) {
			    	taxtype = "Debit";
			    } else {
			    	taxtype = "Credit";
			    }
				// INR invoices take the .inr GL code and cost-centre properties. Any other
				// currency, or a missing one since invCurr defaults to an empty string, takes the
				// .other ones.
				if(invCurr.equalsIgnoreCase("INR")){
					glCodeToInsert= env.getProperty("mu.ap.erp.glCodeToInsert.inr");
					ccToInsert = env.getProperty("mu.ap.erp.ccToInsert.inr");
				 }else{
					glCodeToInsert= env.getProperty("mu.ap.erp.glCodeToInsert.other");
					ccToInsert = env.getProperty("mu.ap.erp.ccToInsert.other");
				}
			    diffAmt = Math.abs(diffAmt);
			    // a difference of up to 5 is booked as an "Others" adjustment line
				if(diffAmt > 0 && diffAmt <= 5) {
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
		if (entity != null && entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0680"))) {
				if (invoiceHeader.getDueDate() != null) {
					taxDate = new SimpleDateFormat("yyyyMMdd").format(invoiceHeader.getDueDate());
				}
		}
		docRefNo = nonPODocRepo.getDocRefIdByInvoiceHeaderId(invoiceHeaderId);
		xml=xml+"</INPUT><TABLES><EX_ACCOUNTGL>";
		if (!invoiceHeader.getInvoiceDetails().isEmpty()) {
			for (InvoiceDetails detail : invoiceHeader.getInvoiceDetails()) {
				// Every detail row must have a GL code, material description, company code, cost
				// centre and quantity. Otherwise the whole call throws before the header XML is
				// stored.
				if ((null != detail.getGlcode()) && (null != detail.getMaterialDesc())
						&& (null != detail.getCompCode()) && (null != detail.getCostcenter())
						&& (null != detail.getQty())) {
				// counter starts at 1 and each valid row adds two identical GL items, so one row
				// yields items 2 and 3 and two rows yield items 2 to 5. A lone row with company
				// code 0340 also adds two fixed GL 151600 items, numbered 4 and 5.
				counter++;
				if (lineLevelExists) {
					if (detail.getTax() != null) {
						taxAmt = Double.parseDouble(detail.getTax().toString());
						if (taxAmt <= 0)
							taxCode = "V0";
						else
							taxCode = detail.getTaxType();
					}
				}
				  itemsXml=itemsXml+"<item><ITEMNO_ACC>"+ counter +"</ITEMNO_ACC><GL_ACCOUNT>"+escapeXml(detail.getGlcode())+"</GL_ACCOUNT><ITEM_TEXT>"+escapeXml(detail.getMaterialDesc())+"</ITEM_TEXT><DOC_TYPE>KR</DOC_TYPE><COMP_CODE>"+
				               escapeXml(detail.getCompCode())+"</COMP_CODE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE><TAX_CODE></TAX_CODE><PROFIT_CTR/><COSTCENTER>"+escapeXml(detail.getCostcenter())+"</COSTCENTER><QUANTITY>"+escapeXml(detail.getQty())+"</QUANTITY><BASE_UOM>"+escapeXml(detail.getUom()==null ? "": detail.getUom())+"</BASE_UOM><VENDOR_NO/><TRADE_ID></TRADE_ID><ORDERID></ORDERID><TAXJURCODE>"+escapeXml(detail.getTaxJurisdctn()==null ? "" : detail.getTaxJurisdctn())+"</TAXJURCODE></item>";
				  counter++;
				   itemsXml=itemsXml+"<item><ITEMNO_ACC>"+ counter +"</ITEMNO_ACC><GL_ACCOUNT>"+escapeXml(detail.getGlcode())+"</GL_ACCOUNT><ITEM_TEXT>"+escapeXml(detail.getMaterialDesc())+"</ITEM_TEXT><DOC_TYPE>KR</DOC_TYPE><COMP_CODE>"+
			               escapeXml(detail.getCompCode())+"</COMP_CODE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE><TAX_CODE></TAX_CODE><PROFIT_CTR/><COSTCENTER>"+escapeXml(detail.getCostcenter())+"</COSTCENTER><QUANTITY>"+escapeXml(detail.getQty())+"</QUANTITY><BASE_UOM>"+escapeXml(detail.getUom()==null ? "": detail.getUom())+"</BASE_UOM><VENDOR_NO/><TRADE_ID></TRADE_ID><ORDERID></ORDERID><TAXJURCODE>"+escapeXml(detail.getTaxJurisdctn()==null ? "" : detail.getTaxJurisdctn())+"</TAXJURCODE></item>";
				   if (invoiceHeader.getInvoiceDetails().size() == 1) {
						if (detail.getCompCode().equalsIgnoreCase("0340")) {
							counter++;
							itemsXml = itemsXml
									+ "<item><ITEMNO_ACC>" + counter
									+ "</ITEMNO_ACC><GL_ACCOUNT>151600</GL_ACCOUNT><ITEM_TEXT>GCST</ITEM_TEXT><DOC_TYPE>KR</DOC_TYPE><COMP_CODE>"
									+ detail.getCompCode() + "</COMP_CODE><PSTNG_DATE>" + pstngDate
									+ "</PSTNG_DATE><TAX_CODE></TAX_CODE><PROFIT_CTR/><COSTCENTER></COSTCENTER><QUANTITY></QUANTITY><BASE_UOM></BASE_UOM><VENDOR_NO/><TRADE_ID></TRADE_ID><ORDERID></ORDERID><TAXJURCODE></TAXJURCODE></item>";
							counter++;
							itemsXml = itemsXml
									+ "<item><ITEMNO_ACC>" + counter
									+ "</ITEMNO_ACC><GL_ACCOUNT>151600</GL_ACCOUNT><ITEM_TEXT>SCST</ITEM_TEXT><DOC_TYPE>KR</DOC_TYPE><COMP_CODE>"
									+ detail.getCompCode() + "</COMP_CODE><PSTNG_DATE>" + pstngDate
									+ "</PSTNG_DATE><TAX_CODE></TAX_CODE><PROFIT_CTR/><COSTCENTER></COSTCENTER><QUANTITY></QUANTITY><BASE_UOM></BASE_UOM><VENDOR_NO/><TRADE_ID></TRADE_ID><ORDERID></ORDERID><TAXJURCODE></TAXJURCODE></item>";
						}
					}
				}
				else {
					throw new ValidatorException(new RestResponse("Validation Failed",
							HttpStatus.BAD_REQUEST.value(),
							"any one or more of amongst glcode,MaterialDesc,companycode ,castcenter,quantity is/are missing/incorrect in invoice_details"));
				}
			  }
		    }
		xml=xml+ itemsXml+"</EX_ACCOUNTGL><EX_ACCOUNTTAX>";
		itemsXml="";
		int  newcount = 1;
		String  currencynew = "";
		List<ApTaxFreightDetails>  taxFreightDetailsList = apTaxFreightDetailsService.getTaxFreightDetailsByInvoiceNoAndBatchId(invoiceHeader.getInvoiceNo(), invoiceHeader.getExternalEPEID());
		if (!CollectionUtils.isEmpty(taxFreightDetailsList)) {
			for (ApTaxFreightDetails taxFreightDetails : taxFreightDetailsList) {
			// Every tax/freight row re-checks the first detail row's material, GL code,
			// description, company code, gross amount, rate and currency. That row's currency is
			// used for every currency item.
			if ((null != invoiceHeader.getInvoiceDetails().get(0).getMaterial())	&& (null != invoiceHeader.getInvoiceDetails().get(0).getGlcode())
					&& (null != invoiceHeader.getInvoiceDetails().get(0).getMaterialDesc())	&& (null != invoiceHeader.getInvoiceDetails().get(0).getCompCode()) 
					&& (null != invoiceHeader.getInvoiceDetails().get(0).getGrossAmount()) && (null != invoiceHeader.getInvoiceDetails().get(0).getRate())
					&& (null != invoiceHeader.getInvoiceDetails().get(0).getCurr())) {
			   // A row takes the first branch unless it is a Debit of type Tax or With Holding Tax
			   // on an entity whose code is not 0340; such Debit tax rows take the else branch,
			   // which carries a base amount.
			   if ((!taxFreightDetails.getType().equalsIgnoreCase("Tax") && !taxFreightDetails.getType().equalsIgnoreCase("With Holding Tax"))	|| 
			    (!taxFreightDetails.getTransType().equalsIgnoreCase("Debit"))  || entity.getCompCode().equalsIgnoreCase("0340")) {
			   // For entities other than the configured 0340 code, tax items are written only when
			   // counter is exactly 3, which after the GL loop means a single detail row. Case 3
			   // falls through to the default break. Inside it counter moves on to 4 and 5, so
			   // later rows skip the switch.
			   if (!entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
				   String taxableItems="";
				   switch (counter) {
					case 3:
						counter++;
						// A Tax row writes items 4 and 5, both with its tax code and cost centre.
						// Any other type still needs a GL code and cost centre, but writes only
						// item 5, which holds the GL account and text.
						if((null != taxFreightDetails.getGlCode()) && (null != taxFreightDetails.getCostCenter())) {
				        if(taxFreightDetails.getType().equalsIgnoreCase("Tax")) {
				        	   itemsXml = itemsXml+"<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><GL_ACCOUNT>"+escapeXml(taxFreightDetails.getGlCode()==null ? "" : taxFreightDetails.getGlCode())+"</GL_ACCOUNT><ITEM_TEXT>"+escapeXml(taxFreightDetails.getRemarks() == null ? "" : taxFreightDetails.getRemarks())+"</ITEM_TEXT><DOC_TYPE>KR</DOC_TYPE><COMP_CODE>"+escapeXml(entity.getCompCode())+"</COMP_CODE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE>";
			      		   taxableItems = "<TAX_CODE>" + escapeXml(taxFreightDetails.getTaxCode()==null ? "" : taxFreightDetails.getTaxCode())+"</TAX_CODE><PROFIT_CTR></PROFIT_CTR><COSTCENTER>"+escapeXml(taxFreightDetails.getCostCenter())+"</COSTCENTER><QUANTITY></QUANTITY><BASE_UOM></BASE_UOM><TAX_DATE></TAX_DATE>";
				           itemsXml = itemsXml + taxableItems  + "</item>";
						}
						}else {
							throw new ValidatorException(new RestResponse("Validation Failed", HttpStatus.BAD_REQUEST.value(), 
									"any one of amongst glcode,castcenter,is missing in ap_tax_freight_details"));
						}
						counter++;
				   		itemsXml = itemsXml+"<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><GL_ACCOUNT>"+escapeXml(taxFreightDetails.getGlCode()==null ? "" : taxFreightDetails.getGlCode())+"</GL_ACCOUNT><ITEM_TEXT>"+escapeXml(taxFreightDetails.getRemarks() == null ? "" : taxFreightDetails.getRemarks())+"</ITEM_TEXT><DOC_TYPE>KR</DOC_TYPE><COMP_CODE>"+escapeXml(entity.getCompCode())+"</COMP_CODE><PSTNG_DATE>"+pstngDate+"</PSTNG_DATE>";
				   		    
				   		itemsXml = itemsXml + taxableItems  + "</item>";
					default:
						break;
					}
			   }
				// newcount starts at 1 and rises twice per tax/freight entry, once here or in the else
				// branch and once after it. The first entry therefore gets currency item 2 and currencynew
				// item 3, and the next gets 4 and 5.
				newcount++;
				currency = currency +"<item><ITEMNO_ACC>"+newcount+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+(taxFreightDetails.getAmount() == null ? 0 : taxFreightDetails.getAmount())+"</AMT_DOCCUR><AMT_BASE>"+0+"</AMT_BASE><TAX_AMT/><EXCH_RATE>"+(invoiceHeader.getExchangeRate() == null ? 0.0 : invoiceHeader.getExchangeRate())+"</EXCH_RATE></item>";
				totalInvAmt=totalInvAmt + (taxFreightDetails.getAmount() == null ? 0 : taxFreightDetails.getAmount().doubleValue());
				} else {
					newcount++;
					// A Debit tax row also writes items only when counter is 3. Here they are two
					// short items holding the GL account and the tax code, with V0 when the code
					// is missing. counter is then reset to 1, so no later row reaches case 3.
					switch (counter) {
					case 3:
						counter++;
						itemsXml = itemsXml+"<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><GL_ACCOUNT>"+escapeXml(taxFreightDetails.getGlCode()==null ? "" : taxFreightDetails.getGlCode())+"</GL_ACCOUNT><TAX_CODE>"+escapeXml(taxFreightDetails.getTaxCode() == null ? "V0" : taxFreightDetails.getTaxCode())+"</TAX_CODE><TAX_RATE></TAX_RATE><TAX_DATE></TAX_DATE></item>";
				   		counter++;
				   		itemsXml = itemsXml+"<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><GL_ACCOUNT>"+escapeXml(taxFreightDetails.getGlCode()==null ? "" : taxFreightDetails.getGlCode())+"</GL_ACCOUNT><TAX_CODE>"+escapeXml(taxFreightDetails.getTaxCode() == null ? "V0" : taxFreightDetails.getTaxCode())+"</TAX_CODE><TAX_RATE></TAX_RATE><TAX_DATE></TAX_DATE></item>";
					default:
						break;
					}
					counter=1;
					// The base amount is the row's line base amount, or the header sub-total when
					// the row has none.
					if(taxFreightDetails.getLineBaseAmount()== null) {
						taxAmt = subTotal;
					}else {
					taxAmt= taxFreightDetails.getLineBaseAmount().doubleValue();
					}
					currency = currency +"<item><ITEMNO_ACC>"+newcount+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO>"
							+ "<AMT_DOCCUR>"+(taxFreightDetails.getAmount()==null?0 : taxFreightDetails.getAmount())+"</AMT_DOCCUR><AMT_BASE>"+taxAmt+"</AMT_BASE><TAX_AMT/><EXCH_RATE>"+(invoiceHeader.getExchangeRate() == null ? 0.0 : invoiceHeader.getExchangeRate())+"</EXCH_RATE></item>";
		        	totalInvAmt=totalInvAmt + (taxFreightDetails.getAmount() == null ? 0 : taxFreightDetails.getAmount().doubleValue());
				}
				newcount++;
				// On the 0340 path, and whenever a line base amount exists, the follow-up currency
				// item carries the tax percent as AMT_DOCCUR and the row amount as AMT_BASE.
				if(null == taxFreightDetails.getLineBaseAmount()) {
					if(entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
						currencynew = currencynew+"<item><ITEMNO_ACC>"+newcount+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+(taxFreightDetails.getTaxPercent() == null ? 0.00:taxFreightDetails.getTaxPercent())+"</AMT_DOCCUR><AMT_BASE>"+(taxFreightDetails.getAmount() == null ? 0 : taxFreightDetails.getAmount())+"</AMT_BASE><TAX_AMT></TAX_AMT><EXCH_RATE/></item>";
						// totalInvAmt grows by each entry's amount and by its tax percent value.
						// Its negative is written as the closing item 1 of EX_CURRENCYAMOUNT.
						totalInvAmt=totalInvAmt + (taxFreightDetails.getTaxPercent() == null ? 0 : taxFreightDetails.getTaxPercent().doubleValue());
					}
					else {
					currencynew = currencynew+"<item><ITEMNO_ACC>"+newcount+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+(taxFreightDetails.getLineBaseAmount() == null ? 0.00 : taxFreightDetails.getLineBaseAmount())+"</AMT_DOCCUR><AMT_BASE>"+(taxFreightDetails.getAmount() == null ? 0 : taxFreightDetails.getAmount())+"</AMT_BASE><TAX_AMT></TAX_AMT><EXCH_RATE/></item>";
					totalInvAmt=totalInvAmt + (taxFreightDetails.getTaxPercent() == null ? 0 : taxFreightDetails.getTaxPercent().doubleValue());
					}
				}else{
					currencynew = currencynew+"<item><ITEMNO_ACC>"+newcount+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+(taxFreightDetails.getTaxPercent() == null ? 0.00:taxFreightDetails.getTaxPercent())+"</AMT_DOCCUR><AMT_BASE>"+(taxFreightDetails.getAmount() == null ? 0 : taxFreightDetails.getAmount())+"</AMT_BASE><TAX_AMT></TAX_AMT><EXCH_RATE/></item>";
					totalInvAmt=totalInvAmt +(taxFreightDetails.getTaxPercent() == null ? 0 : taxFreightDetails.getTaxPercent().doubleValue());
				}
			}else {
				throw new ValidatorException(new RestResponse("Validation Failed", HttpStatus.BAD_REQUEST.value(), 
						"any one of amongst material,currency,grossamount,companycode,castcenter,qty,order id,rate is missing in invoice_detail"));
			 }
			}
		}
		xml=xml+itemsXml + "</EX_ACCOUNTTAX>";
		itemsXml="";
		counter=1;
		if (!CollectionUtils.isEmpty(taxFreightDetailsList)) {
			// only the first tax/freight entry decides which closing amount line is written
			for (ApTaxFreightDetails taxFreightDetails : taxFreightDetailsList) {  
				// With no tax/freight rows, no closing item 1 is written at all. For example, with
				// another company code, gross 1000 and one Credit row of amount 50 with no tax
				// percent, totalInvAmt is 1050.0 and item 1 carries -1050.0 with an empty
				// AMT_BASE. A Debit row there would write AMT_BASE 0 instead.
				if (taxFreightDetails.getTransType().equalsIgnoreCase("Credit")) {
					itemsXml = itemsXml + "<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+BigDecimal.valueOf(totalInvAmt).negate().toPlainString()+"</AMT_DOCCUR><AMT_BASE></AMT_BASE><TAX_AMT></TAX_AMT><EXCH_RATE></EXCH_RATE></item>";
				} else if(entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
					itemsXml = itemsXml + "<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+BigDecimal.valueOf(totalInvAmt).negate().toPlainString()+"</AMT_DOCCUR><AMT_BASE></AMT_BASE><TAX_AMT></TAX_AMT><EXCH_RATE></EXCH_RATE></item>";
				}else {
					itemsXml=itemsXml+"<item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><CURRENCY></CURRENCY><CURRENCY_ISO>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCurr())+"</CURRENCY_ISO><AMT_DOCCUR>"+BigDecimal.valueOf(totalInvAmt).negate().toPlainString()+"</AMT_DOCCUR><AMT_BASE>"+0+"</AMT_BASE><TAX_AMT></TAX_AMT><EXCH_RATE></EXCH_RATE></item>";
				}
				break;
			}
		}
		// All amount items come first, then all follow-up items, then the closing item 1, so the
		// numbers run 2, 4, then 3, 5, then 1 rather than in ascending order.
		xml = xml + "<EX_CURRENCYAMOUNT>"+currency+currencynew+itemsXml+"</EX_CURRENCYAMOUNT>";
		counter=1;
		
		if(null==(invoiceHeader.getVendorCode())) {
			throw new ValidatorException(new RestResponse("Validation Failed",
					HttpStatus.BAD_REQUEST.value(), "VendorCode is missing in invoice_header"));
		}
		// The 0340 entity always sends tax code ZZ on the vendor item; other entities send the
		// header tax code, or an empty one when it is missing.
		if (entity.getCompCode().equalsIgnoreCase(env.getProperty("mu.ap.erp.company.code_0340"))) {
			taxCode="ZZ" ;
			xml = xml + "<EX_ACCOUNTPAYABLE><item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><VENDOR_NO>"+escapeXml(invoiceHeader.getVendorCode())+"</VENDOR_NO><COMP_CODE>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode())+
		    "</COMP_CODE><PMNTTRMS/><BLINE_DATE></BLINE_DATE><ITEM_TEXT></ITEM_TEXT><TAX_CODE>"+taxCode+"</TAX_CODE></item></EX_ACCOUNTPAYABLE></TABLES></INPUT_PARAMS></ZBAPI_ACC_DOCUMENT_POST>";
		} else {
			xml = xml + "<EX_ACCOUNTPAYABLE><item><ITEMNO_ACC>"+counter+"</ITEMNO_ACC><VENDOR_NO>"+escapeXml(invoiceHeader.getVendorCode())+"</VENDOR_NO><COMP_CODE>"+escapeXml(invoiceHeader.getInvoiceDetails().get(0).getCompCode())+
			    "</COMP_CODE><PMNTTRMS/><BLINE_DATE></BLINE_DATE><ITEM_TEXT></ITEM_TEXT><TAX_CODE>"+escapeXml(invoiceHeader.getTaxcode()==null ? "" : invoiceHeader.getTaxcode())+"</TAX_CODE></item></EX_ACCOUNTPAYABLE></TABLES></INPUT_PARAMS></ZBAPI_ACC_DOCUMENT_POST>";
		}
		} else {
			return poDocumentPost(invoiceHeaderId);
		}
		// Only the non-PO path reaches this point, because the other branch returns earlier. The
		// posted date is set to the current time alongside the XML.
		invoiceHeader.setPostingXml(xml);
		invoiceHeader.setPostedDate(new Date());
		nonPODocRepo.save(invoiceHeader);
		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<Object>(xml);
		xml="";
		xml = restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint")+"rest/services/postData", entity,
				String.class);
		Document postRequestXml = xmlOperations.convertStringToDocument(xml);
		
		// The reply is read here instead of through getSAPMessage. The first child node of the
		// first OUTPUT element gives the SUCCESS text, and when that text equals "$" the method
		// throws instead of returning the map.
		NodeList tablesNodeList = postRequestXml.getElementsByTagName("OUTPUT");
		postRequestXml.getDocumentElement().normalize();
		Node output = tablesNodeList.item(0);	
		NodeList children = output.getChildNodes();
		Map<String, String> successErrorMap = new HashMap<>();
		Node key = children.item(0);
		successErrorMap.put("SUCCESS", key.getTextContent());
		if (key.getTextContent().equals("$")) {
			successErrorMap.put("ERROR", key.getTextContent());
			// The posting XML was saved on the header before this throw, so the stored XML is kept
			// even for a rejected post.
			throw new ValidatorException(new RestResponse("Validation Failed",
					HttpStatus.BAD_REQUEST.value(), "A.Invoice header id should have valid invoice no and externalepid(Batch id) B.Company code in invoice_header should be present in entity_master. C.Table ap_tax_frieght_details  should have at least one record with same invoice no and externalepid(Batch id ) in case of invoice_details having tax and freight. D.This table ap_tax_frieght_details should have valid glcode and costcenterin case of invoice_details having tax and freight.E. check valid vendor code F. check valid coressponding costcenter and glcode"));
		}
	
		return successErrorMap;
	}
	/**
	 * Returns the stored TDS amount for the invoice and batch when one exists; it arrives as a
	 * BigInteger, so it is a whole number. Otherwise it applies the vendor's TDS percent, or 0
	 * when unset, to the total of all lines, so 2 percent of 2000 gives 40. No vendor, a null line
	 * total, or a total of 0 or less gives 0.
	 */
	private Double getTDSAmount(String invoiceno, String batchid, String vendorcode, String entityid) throws Exception {
		Double tdsAmount = 0.00;
		Double tdsper = 0.00;
		Double alllinestotal = 0.00;
		BigDecimal alllines = null;
		BigInteger tdsAmnt = apTaxFreightDetailsService.getTDSAmount(invoiceno, batchid);
		if(null !=tdsAmnt){
			tdsAmount =tdsAmnt.doubleValue();
			return tdsAmount;
		}
			
		VendorMaster vendorMaster = vendorDetailService.getVendorMasterByVendorCodeErpId(vendorcode, entityid);
		if(null ==vendorMaster){
			return 0.00;
		}
		tdsper = vendorMaster.getVendorTds() == null ? 0.0 :vendorMaster.getVendorTds().doubleValue();
		
		alllines = invoiceDetailService.getAllLinesTotal(invoiceno, batchid);
		if(null != alllines){
			alllinestotal = alllines ==null ? 0.00 : alllines.doubleValue();
			if(alllinestotal > 0.00){
				tdsAmount = (alllinestotal * (tdsper / 100));
			}else {
				return 0.00;
			}
			
		}
		return tdsAmount;
	}

	/**
	 * Converts any value with String.valueOf, so null becomes the text null, then replaces the
	 * five XML special characters. The ampersand is replaced first so that the entities added
	 * afterwards are not escaped again; for example, A&B<1> becomes A&amp;B&lt;1&gt;.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	

   

}
