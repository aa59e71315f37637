/*
 * Handles invoice line rows through InvoiceDetailsRepository. Saves and updates stamp a created or
 * modified date on each line first, and lookups, deletes and totals pass straight through to the
 * repository. The three-way match loads every line of an invoice header and, for each one, fetches
 * the PO line and the goods receipt that share its PO number and line number. It copies whatever
 * it finds into a response, and matchStatus turns the three records into a status string. Every
 * public method runs in a transaction of apTransactionManager that rolls back on any Exception,
 * checked ones included.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.repository.muraai.ap.ErpGoodsRecieptRepository;
import com.welvaren.extension.repository.muraai.ap.ErpPoLineRepository;
import com.welvaren.extension.repository.muraai.ap.InvoiceDetailsRepository;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class InvoiceDetailsServiceImpl implements InvoiceDetailsService {

	/**
	 * All three repositories are field-injected. The invoice repository serves every method, while
	 * the PO line and goods receipt repositories are used only by the three-way match.
	 */
	@Autowired
	InvoiceDetailsRepository invoiceDetailsRepository;

	@Autowired
	ErpPoLineRepository erpPoLineRepository;

	@Autowired
	ErpGoodsRecieptRepository erpGoodsRecieptRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceDetails getInvoiceDetailsByInvoiceDetailsId(Integer invoiceDetailsId) {
		return invoiceDetailsRepository.findByInvoiceDetailsId(invoiceDetailsId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceDetails saveInvoiceDetails(InvoiceDetails invoiceDetails) {
		// createdOn is overwritten on every call, so any value the caller set is discarded.
		// modifiedOn is saved as given.
		invoiceDetails.setCreatedOn(new Date());
		return invoiceDetailsRepository.save(invoiceDetails);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceDetails updateInvoiceDetails(InvoiceDetails invoiceDetails) {
		// Only modifiedOn is stamped here. createdOn is saved as the passed object carries it, so
		// callers must keep it populated to preserve it.
		invoiceDetails.setModifiedOn(new Date());
		return invoiceDetailsRepository.save(invoiceDetails);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<InvoiceDetails> getInvoiceDetailsByInvoiceHeaderId(Integer invoiceHeaderId) {
		return invoiceDetailsRepository.findByInvoiceHeaderId(invoiceHeaderId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<InvoiceDetails> saveAllInvoiceDetails(Iterable<InvoiceDetails> invoiceDetails) {
		// Each line gets its own new Date, so stamps within one batch can differ by milliseconds.
		// The loop must finish before save so that every line is written stamped.
		for (InvoiceDetails invoiceDetail : invoiceDetails) {
			invoiceDetail.setCreatedOn(new Date());
		}
		return invoiceDetailsRepository.save(invoiceDetails);
	}

	/**
	 * Each line of the header is set beside its PO line and goods receipt (same PO number and line
	 * number). "Matched" when the quantity is within what the PO orders and the receipt accepts and
	 * the unit price is the PO's.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Set<ThreeWayMatchingResponse> getThreeWayMatchingDetailsByInvoiceHeaderId(int invoiceHeaderId) {
		// Insertion order keeps the responses in the order the repository returns the lines.
		Set<ThreeWayMatchingResponse> responses = new LinkedHashSet<>();
		for (InvoiceDetails line : invoiceDetailsRepository.findByInvoiceHeaderId(invoiceHeaderId)) {
			ThreeWayMatchingResponse response = new ThreeWayMatchingResponse();
			response.setPoNumber(line.getInvoicePo());
			response.setLineNo(line.getLineNo());
			response.setInvoiceQuantity(line.getQty());
			response.setInvoiceUnitPrice(line.getRate());
			response.setInvoiceUom(line.getUom());
			response.setInvoiceMaterialDesc(line.getMaterialDesc());
			response.setInvoiceAmount(line.getGrossAmount());
			// There are two lookups per invoice line, both keyed by the line's PO number and line
			// number. Either one may come back null, which the checks below and matchStatus
			// handle.
			ErpPoLine poLine = erpPoLineRepository.findByLinePoNoAndLineNo(line.getInvoicePo(), line.getLineNo());
			ErpGoodsReciept grn = erpGoodsRecieptRepository.findByGrnPoNoAndGrnPoLineNo(line.getInvoicePo(), line.getLineNo());
			// PO and receipt fields are copied only when the record is found. Otherwise they stay
			// unset on the response, and the status names the missing side.
			if (poLine != null) {
				response.setPoLineNo(poLine.getLineNo());
				response.setPoLineQuantity(poLine.getLineOrderQty());
				response.setPoUnitPrice(poLine.getLinePrice());
				response.setPoLineUom(poLine.getLineUom());
				response.setPoMaterialCode(poLine.getLineMaterialCode());
				response.setPoAmount(poLine.getLineGrossAmt());
			}
			if (grn != null) {
				response.setGrQuantity(grn.getGrnAcceptedQty());
				response.setGrUnitPrice(grn.getGrnPrice());
				response.setGrUom(grn.getGrnAsnUom());
				response.setGrMaterialCode(grn.getGrnAsnMaterialCode());
				response.setGrAmount(grn.getGrnAccountedAmnt());
			}
			response.setStatus(matchStatus(line, poLine, grn));
			responses.add(response);
		}
		return responses;
	}

	private String matchStatus(InvoiceDetails line, ErpPoLine poLine, ErpGoodsReciept grn) {
		// The PO line is checked before the receipt, so a line with neither reports "PO Line Not
		// Found".
		if (poLine == null) {
			return "PO Line Not Found";
		}
		if (grn == null) {
			return "GR Not Found";
		}
		// A null quantity or price counts as a mismatch instead of reaching compareTo, which would
		// throw NullPointerException.
		if (line.getQty() == null || line.getRate() == null || poLine.getLineOrderQty() == null
				|| poLine.getLinePrice() == null || grn.getGrnAcceptedQty() == null) {
			return "Not Matched";
		}
		// compareTo ignores scale, so 10.00 equals 10. Example: invoice qty 5, PO order qty 10 and
		// GR accepted qty 4 give 5 <= 10 true but 5 <= 4 false. quantityMatched is then false and
		// the result is "Not Matched" even when the rates agree.
		boolean quantityMatched = line.getQty().compareTo(poLine.getLineOrderQty()) <= 0
				&& line.getQty().compareTo(grn.getGrnAcceptedQty()) <= 0;
		// The rate must equal the PO price in value: 12.50 against 12.5 passes, 12.51 fails. The
		// receipt price is shown in the report but not compared.
		boolean priceMatched = line.getRate().compareTo(poLine.getLinePrice()) == 0;
		return quantityMatched && priceMatched ? "Matched" : "Not Matched";
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<String> getLineNoByInvoiceNo(String invoiceNo) {
		return invoiceDetailsRepository.getLineNoByInvoiceNo(invoiceNo);
	}

	/**
	 * Declares throws Exception; because rollbackFor is Exception.class, a checked exception also
	 * rolls the whole batch back.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<InvoiceDetails> updateAllInvoiceDetails(List<InvoiceDetails> invoiceDetails) throws Exception {
		for (InvoiceDetails invoiceDetail : invoiceDetails) {
			invoiceDetail.setModifiedOn(new Date());
		}
		return invoiceDetailsRepository.save(invoiceDetails);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public RestResponse deleteAllInvoiceDetails(List<Integer> list) {
		// A null or empty list is rejected before the repository delete runs.
		if (CollectionUtils.isEmpty(list)) {
			throw new InvalidRequestPraramException();
		}
		invoiceDetailsRepository.deleteAllInvoiceDetails(list);
		// The message appends the list's toString, so ids 3 and 7 give text ending in "[3, 7]".
		return new RestResponse("Successfullly Executed" + list, HttpStatus.OK.value());
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<String> getInvoiceNoIfGrNull() {
		return invoiceDetailsRepository.getInvoiceNoIfGrNull();
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<String> getInvoiceNoIfPoNull() {
		return invoiceDetailsRepository.getInvoiceNoIfPoNull();
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public BigDecimal getAllLinesTotal(String invoiceNo, String pol) {
		return invoiceDetailsRepository.getAllLinesTotal(invoiceNo, pol);
	}

	/**
	 * True when at least one line of the invoice carries a tax above zero.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public boolean checkLineLevelTax(String invoiceNo, String pol) throws Exception {
		Integer taxedLines = invoiceDetailsRepository.checkLineLevelTax(invoiceNo, pol);
		// A null count from the query is read as no taxed lines, giving false instead of an
		// unboxing NullPointerException.
		return taxedLines != null && taxedLines > 0;
	}
}
