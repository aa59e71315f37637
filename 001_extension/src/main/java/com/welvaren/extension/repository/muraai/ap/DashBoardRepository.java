/*
 * Builds dashboard aggregates from invoice headers: counts per status, and invoice value totals
 * per vendor, overall, for the current year and per month. Each query constructs DashBoardResponse
 * objects directly in JPQL, so the constructor used is the one whose parameter list matches the
 * selected columns. The vendor queries inner-join vendorMaster, which leaves out invoices without
 * a vendor.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.model.muraai.ap.DashBoardResponse;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface DashBoardRepository extends CrudRepository<InvoiceHeader, Integer> {
	/**
	 * Counts invoices per status; rows with a null status are excluded, so the counts cover only
	 * invoices that have a status.
	 */
	@Query("select new com.welvaren.extension.model.muraai.ap.DashBoardResponse(inh.invoiceStatus, count(inh.invoiceStatus)) from InvoiceHeader inh"
			+ " where inh.invoiceStatus is not null " + " group by inh.invoiceStatus")
	public Iterable<DashBoardResponse> getStatus();

	/**
	 * Totals invoiceValue per vendor name across all dates.
	 */
	@Query("select new com.welvaren.extension.model.muraai.ap.DashBoardResponse(vm.vendorName,vm.vendorCode, sum(inh.invoiceValue)) from InvoiceHeader inh join inh.vendorMaster vm where vm.vendorName is not null group by vm.vendorName")
	public Iterable<DashBoardResponse> getVendorInvoiceAmount();

	/**
	 * YEAR(CURDATE()) is evaluated by the database, so the current year follows the database
	 * server's clock rather than the application's.
	 */
	@Query("select new com.welvaren.extension.model.muraai.ap.DashBoardResponse(vm.vendorName,vm.vendorCode, sum(inh.invoiceValue)) from InvoiceHeader inh join inh.vendorMaster vm "
			+ "where vm.vendorName is not null  and  Year(inh.invoiceDate) = YEAR(CURDATE()) group by vm.vendorName")
	public Iterable<DashBoardResponse> getAnnualVendorAndInvoiceAmount();

	/**
	 * For one vendor code, sums invoice values per month of the current year; ordering by the
	 * month number returns January before February instead of sorting month names alphabetically,
	 * and months with no invoices are absent.
	 */
	@Query("select new com.welvaren.extension.model.muraai.ap.DashBoardResponse(vm.vendorName, sum(inh.invoiceValue),MONTHNAME(inh.invoiceDate)) from InvoiceHeader inh join inh.vendorMaster vm "
			+ "where vm.vendorName is not null  and  MONTHNAME(inh.invoiceDate) is not null and year(inh.invoiceDate)=year(now()) and vm.vendorCode=:vendorCode group by vm.vendorName,month(inh.invoiceDate)  order by month(inh.invoiceDate)")
	public Iterable<DashBoardResponse> getMonthlyVendorAndInvoiceAmount(@Param("vendorCode") String vendorCode);

	/**
	 * monthName must equal the text MONTHNAME returns in the database, for example a full month
	 * name. Counts are per vendor and status.
	 */
	@Query("select new com.welvaren.extension.model.muraai.ap.DashBoardResponse(count(vm.vendorName),vm.vendorName,inh.invoiceStatus, MONTHNAME(inh.invoiceDate)) from InvoiceHeader inh join inh.vendorMaster vm "
			+ "where vm.vendorName is not null  and  MONTHNAME(inh.invoiceDate) is not null and inh.invoiceStatus is not null  and vm.vendorCode=:vendorCode and MONTHNAME(inh.invoiceDate) =:monthName  group by vm.vendorName, inh.invoiceStatus  order by month(inh.invoiceDate)")
	public Iterable<DashBoardResponse> getMonthlyVendorAndInvoiceCountStatusWise(@Param("vendorCode") String vendorCode,
			@Param("monthName") String monthName);
}
