/*
 * Searches invoice headers with Querydsl over the apPersistenceUnit entity manager and maps each
 * hit into an InvoiceSummarySearchResponse row. prepareBuilder turns the request into one
 * predicate, either a free-text match across four columns or an AND of exact, partial and date
 * filters. searchInvoices runs that predicate with left joins to the vendor master and ERP PO
 * header. When both size and page are given, the results are ordered by header id, paged and
 * counted to fill the totals and sort data; otherwise every match comes back unordered with only
 * the content set. A null request returns null.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.InvoiceSummarySearchRequest;
import com.welvaren.extension.model.muraai.ap.InvoiceSummarySearchResponse;
import com.welvaren.extension.model.muraai.ap.QErpPoHeader;
import com.welvaren.extension.model.muraai.ap.QVendorMaster;
import com.welvaren.extension.model.muraai.ap.SearchResponse;
import com.welvaren.extension.model.muraai.ap.Sort;
import com.welvaren.extension.repository.muraai.ap.InvoiceSummarySearchRepository;
import com.querydsl.core.BooleanBuilder;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class InvoiceSummarySearchServiceImpl implements InvoiceSummarySearchService {

	@Autowired
	InvoiceSummarySearchRepository invoiceSummarySearchRepository;

	/**
	 * Entity manager for the AP persistence unit; each call wraps it in a fresh JPAQueryFactory.
	 */
	@PersistenceContext(unitName = "apPersistenceUnit")
	private EntityManager em;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public SearchResponse searchInvoices(InvoiceSummarySearchRequest invoiceSummarySearchRequest, Integer size, Integer page,
			String sort)  {

		SearchResponse searchResponse = new SearchResponse();

		// Stays a blank Sort when sort is null, so a paged reply with no sort argument carries no
		// direction even though its rows come highest id first.
		Sort sortVal = new Sort();

		List<InvoiceHeader> invoiceheaderList = null;
		if (invoiceSummarySearchRequest != null) {

			List<InvoiceSummarySearchResponse> invSummarySearchResponseList = new ArrayList<>();

			JPAQueryFactory query = new JPAQueryFactory(em);
			BooleanBuilder builder = new BooleanBuilder();
			
			QInvoiceHeader invoiceHeader = QInvoiceHeader.invoiceHeader;
			QVendorMaster vendorMaster = QVendorMaster.VendorMaster;
			QErpPoHeader erpPoHeader = QErpPoHeader.erpPoHeader;

			// A request with no usable filters leaves the builder empty, and where with an empty
			// BooleanBuilder adds no condition, so every header matches.
			builder = prepareBuilder(invoiceHeader, builder,invoiceSummarySearchRequest);

			invoiceheaderList = query.selectFrom(invoiceHeader)
					.leftJoin(invoiceHeader.vendorMaster, vendorMaster).leftJoin(invoiceHeader.erpPoHeader, erpPoHeader)
					.where(builder).fetch();

			// Paging needs both values; if either one is null, the unpaged branch below fetches
			// every match.
			if(size!=null && page!=null){
				
				if(sort != null) {
					// Only the exact lowercase string desc sorts descending; any other non-null
					// value, such as DESC or asc, sorts ascending by header id.
					if (sort.equals("desc")) {
						// Page numbers start at zero: the offset is page * size, so page 2 with
						// size 10 skips 20 rows and returns rows 21 to 30.
						invoiceheaderList = query.selectFrom(invoiceHeader)
								.orderBy(invoiceHeader.invoiceHeaderId.desc()).leftJoin(invoiceHeader.vendorMaster, vendorMaster)
								.leftJoin(invoiceHeader.erpPoHeader, erpPoHeader).offset(page * size).limit(size).where(builder)
								.fetch();
						sortVal.setAscending(false);
						sortVal.setDescending(true);
						sortVal.setDirection("DESC");

					} else {
						invoiceheaderList = query.selectFrom(invoiceHeader)
								.orderBy(invoiceHeader.invoiceHeaderId.asc()).leftJoin(invoiceHeader.vendorMaster, vendorMaster)
								.leftJoin(invoiceHeader.erpPoHeader, erpPoHeader).offset(page * size).limit(size).where(builder)
								.fetch();
						sortVal.setAscending(true);
						sortVal.setDescending(false);
						sortVal.setDirection("ASC");

					}
				} else {
					// With no sort argument the rows are still ordered by header id descending,
					// but sortVal is left unset.
					invoiceheaderList = query.selectFrom(invoiceHeader)
							.orderBy(invoiceHeader.invoiceHeaderId.desc()).offset(page * size).limit(size)
							.leftJoin(invoiceHeader.vendorMaster, vendorMaster).leftJoin(invoiceHeader.erpPoHeader, erpPoHeader)
							.where(builder).fetch();
				}
				
				if (invoiceheaderList != null) {
					for (InvoiceHeader invHeader : invoiceheaderList) {
						InvoiceSummarySearchResponse invResponse = new InvoiceSummarySearchResponse();
						invResponse.setEntityCode(invHeader.getEntityCode());
						invResponse.setEntityName(invHeader.getEntityName());
						invResponse.setInvoiceDate(invHeader.getInvoiceDate());
						invResponse.setInvoiceNo(invHeader.getInvoiceNo());
						invResponse.setInvoiceStatus(invHeader.getInvoiceStatus());
						
						// A PO number counts only if it has non-whitespace text and is not NA in
						// any letter case; null, blank or na all give Non PO Invoice.
						if(StringUtils.hasText(invHeader.getInvoicePo()) && !invHeader.getInvoicePo().equalsIgnoreCase("NA")){
							invResponse.setInvoiceType("PO Invoice");
						}else{
							invResponse.setInvoiceType("Non PO Invoice");
						}
						invResponse.setInvoiceValue(invHeader.getInvoiceValue());
						invResponse.setPoNumber(invHeader.getInvoicePo());
						invResponse.setVendorCode(invHeader.getVendorCode());
						invResponse.setInvoiceHeaderId(invHeader.getInvoiceHeaderId());
						invResponse.setInboundInvoiceDocId(invHeader.getInboundInvoiceDocId());
						invResponse.setBatchId(invHeader.getInternalDocId());
						invResponse.setCurrency(invHeader.getCurrency());
						invResponse.setMode(invHeader.getInvoiceSrc());
						invResponse.setReceivedDate(invHeader.getInvoiceReceivedDate());
						// Without a linked ERP PO header, the buyer shows the literal NA instead
						// of null.
						if (invHeader.getErpPoHeader() == null) {
							invResponse.setBuyer("NA");
						} else {
							invResponse.setBuyer(invHeader.getErpPoHeader().getPoCreatedBy());
						}
						invResponse.setPostingDocNo(invHeader.getPostingDocNo());
						invResponse.setGrossInvAmount(invHeader.getGrossInvAmount());
						invResponse.setPostingDate(invHeader.getPostedDate());
						invResponse.setScannedNo(invHeader.getScannedNo());
						invResponse.setPendingWith(invHeader.getPendingWith());
						invResponse.setProcessedBy(invHeader.getProcessedBy());
						// A missing invoice date reports an age of 1 day rather than leaving the
						// field unset.
						if(invHeader.getInvoiceDate()==null){
							invResponse.setAgingByInvoiceDate(1L);	
						}else{
							// Days between now and the invoice date: the millisecond gap is
							// divided by 86,400,000 with integer division, so a gap of 36 hours
							// gives 1 day, and Math.abs makes a future date count as a positive
							// age.
							invResponse.setAgingByInvoiceDate(Math.abs((new Date().getTime() - invHeader.getInvoiceDate().getTime())/(24*60*60*1000)));
						}
						
						if(invHeader.getInvoiceReceivedDate()==null){
							invResponse.setAgingByRecievingDate(1L);
						}else{
							// Same day count, taken against the received date: a gap of 50 hours
							// gives 180,000,000 / 86,400,000 = 2.
							invResponse.setAgingByRecievingDate(Math.abs((new Date().getTime() -invHeader.getInvoiceReceivedDate().getTime())/(24*60*60*1000)));
						}
						
						// The buyer is the PO creator set above; the incoterms have their own field.
						if (invHeader.getErpPoHeader() == null) {
							invResponse.setIncoTerms("NA");
						} else {
							invResponse.setIncoTerms(invHeader.getErpPoHeader().getPoIncoterms());
						}
						invSummarySearchResponseList.add(invResponse);
					}
				}
				searchResponse.setContent(invSummarySearchResponseList);
				// The total is counted with the same joins and predicate but no offset or limit,
				// so it covers all matches, not just this page.
				searchResponse.setTotalElements(query.selectFrom(invoiceHeader)
						.leftJoin(invoiceHeader.vendorMaster, vendorMaster).leftJoin(invoiceHeader.erpPoHeader, erpPoHeader).where(builder).fetchCount()); 
				// Pages are rounded up: 25 matches at size 10 give ceil(2.5) = 3 pages.
				searchResponse.setTotalPages((Math.ceil((double)searchResponse.getTotalElements()/size)));
				searchResponse.setSize(size);
				searchResponse.setSort(sortVal);			
				
			}else {
				// Unpaged path: all matches in database order with no sort; totals, size and sort
				// stay unset on the response.
				invoiceheaderList = query.selectFrom(invoiceHeader)
						.leftJoin(invoiceHeader.vendorMaster, vendorMaster).leftJoin(invoiceHeader.erpPoHeader, erpPoHeader)
						.where(builder).fetch();
				
				
				if (invoiceheaderList != null) {
					for (InvoiceHeader invHeader : invoiceheaderList) {
						InvoiceSummarySearchResponse invResponse = new InvoiceSummarySearchResponse();
						invResponse.setEntityCode(invHeader.getEntityCode());
						invResponse.setEntityName(invHeader.getEntityName());
						invResponse.setInvoiceDate(invHeader.getInvoiceDate());
						invResponse.setInvoiceNo(invHeader.getInvoiceNo());
						invResponse.setInvoiceStatus(invHeader.getInvoiceStatus());
						// As on the paged path, a PO of "NA" in any letter case is no PO.
						invResponse.setInvoiceType(StringUtils.hasText(invHeader.getInvoicePo()) && !invHeader.getInvoicePo().equalsIgnoreCase("NA") ? "PO Invoice" : "Non PO Invoice");
						invResponse.setInvoiceValue(invHeader.getInvoiceValue());
						invResponse.setPoNumber(invHeader.getInvoicePo());
						invResponse.setVendorCode(invHeader.getVendorCode());
						invResponse.setInvoiceHeaderId(invHeader.getInvoiceHeaderId());
						invResponse.setInboundInvoiceDocId(invHeader.getInboundInvoiceDocId());
						invResponse.setBatchId(invHeader.getInternalDocId());
						invResponse.setCurrency(invHeader.getCurrency());
						invResponse.setMode(invHeader.getInvoiceSrc());
						invResponse.setReceivedDate(invHeader.getInvoiceReceivedDate());
						if (invHeader.getErpPoHeader() == null) {
							invResponse.setBuyer("NA");
						} else {
							invResponse.setBuyer(invHeader.getErpPoHeader().getPoCreatedBy());
						}
						invResponse.setPostingDocNo(invHeader.getPostingDocNo());
						invResponse.setGrossInvAmount(invHeader.getGrossInvAmount());
						invResponse.setPostingDate(invHeader.getPostedDate());
						invResponse.setScannedNo(invHeader.getScannedNo());
						invResponse.setPendingWith(invHeader.getPendingWith());
						invResponse.setProcessedBy(invHeader.getProcessedBy());
						// Same aging rule as on the paged path: 1 day when the date is missing.
						if(invHeader.getInvoiceDate()==null){
							invResponse.setAgingByInvoiceDate(1L);	
						}else{
							invResponse.setAgingByInvoiceDate(Math.abs((new Date().getTime() - invHeader.getInvoiceDate().getTime())/(24*60*60*1000)));
						}
						
						if(invHeader.getInvoiceReceivedDate()==null){
							invResponse.setAgingByRecievingDate(1L);
						}else{
							invResponse.setAgingByRecievingDate(Math.abs((new Date().getTime() -invHeader.getInvoiceReceivedDate().getTime())/(24*60*60*1000)));
						}
						
						if (invHeader.getErpPoHeader() == null) {
							invResponse.setIncoTerms("NA");
						} else {
							invResponse.setIncoTerms(invHeader.getErpPoHeader().getPoIncoterms());
						}
						invSummarySearchResponseList.add(invResponse);
					}
				}
				searchResponse.setContent(invSummarySearchResponseList);

			}

		} else {
			// A null request gives null, not an empty SearchResponse.
			return null;
		}
		return searchResponse;

	}
	
	
	/**
	 * Fills the given builder in place and returns it. A non-null param switches to free-text
	 * mode, and every structured field in the request is then ignored.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	private BooleanBuilder prepareBuilder(QInvoiceHeader invoiceHeader, BooleanBuilder builder,
	InvoiceSummarySearchRequest invoiceSummarySearchRequest) {

		if (invoiceSummarySearchRequest.getParam() != null) {
			
			System.out.println(invoiceSummarySearchRequest.getParam());
			// Free-text mode ORs four contains-style LIKE matches, so a header matches when any of
			// invoice number, PO, entity name or status holds the param; an empty param becomes %%
			// and matches any row where one of those columns is non-null.
			builder.or(invoiceHeader.invoiceNo.like("%" + invoiceSummarySearchRequest.getParam() + "%"));
			builder.or(invoiceHeader.invoicePo.like("%" + invoiceSummarySearchRequest.getParam() + "%"));
			builder.or(invoiceHeader.entityName.like("%" + invoiceSummarySearchRequest.getParam() + "%"));
			builder.or(invoiceHeader.invoiceStatus.like("%" + invoiceSummarySearchRequest.getParam() + "%"));

		} else {

			if (StringUtils.hasText(invoiceSummarySearchRequest.getInvoiceNo()) && invoiceHeader.invoiceNo != null) {
				// Invoice number, PO number and status must match exactly; only entity name,
				// below, is a case-insensitive contains match.
				builder.and(invoiceHeader.invoiceNo.eq(invoiceSummarySearchRequest.getInvoiceNo()));
			}

			if (StringUtils.hasText(invoiceSummarySearchRequest.getPoNumber()) && invoiceHeader.invoicePo != null) {
				builder.and(invoiceHeader.invoicePo.eq(invoiceSummarySearchRequest.getPoNumber()));
			}

			if (StringUtils.hasText(invoiceSummarySearchRequest.getEntityName()) && invoiceHeader.entityName != null) {
				// Entity name may match anywhere in the column, ignoring case, so ab finds XABY.
				builder.and(invoiceHeader.entityName.likeIgnoreCase("%" + invoiceSummarySearchRequest.getEntityName() + "%"));
			}

			if (StringUtils.hasText(invoiceSummarySearchRequest.getInvoiceStatus())
					&& invoiceHeader.invoiceStatus != null) {
				builder.and(invoiceHeader.invoiceStatus.eq(invoiceSummarySearchRequest.getInvoiceStatus()));
			}

			if (invoiceSummarySearchRequest.getInvoiceFromDate() != null
					&& invoiceSummarySearchRequest.getInvoiceToDate() != null && invoiceHeader.invoiceDate != null) {
				// With both dates given, between includes both ends of the range.
				builder.and(invoiceHeader.invoiceDate.between(invoiceSummarySearchRequest.getInvoiceFromDate(),
						invoiceSummarySearchRequest.getInvoiceToDate()));
			}

			if (invoiceSummarySearchRequest.getInvoiceFromDate() != null && invoiceSummarySearchRequest.getInvoiceToDate() == null
					&& invoiceHeader.invoiceDate != null) {
				// With only a from date the bound is strict: a header dated exactly at the from
				// date is left out.
				builder.and(invoiceHeader.invoiceDate.gt(invoiceSummarySearchRequest.getInvoiceFromDate()));
			}

			if (invoiceSummarySearchRequest.getInvoiceFromDate() == null && invoiceSummarySearchRequest.getInvoiceToDate() != null
					&& invoiceHeader.invoiceDate != null) {
				// With only a to date the bound is likewise strict: a header dated exactly at the
				// to date is left out.
				builder.and(invoiceHeader.invoiceDate.lt(invoiceSummarySearchRequest.getInvoiceToDate()));
			}
		}
		return builder;

	}

}
