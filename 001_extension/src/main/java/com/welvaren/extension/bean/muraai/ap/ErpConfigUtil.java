package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ErpInputConfigRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: ErpConfigUtil component provides method for accessing ERP input configurations.
 * 
 */
@Component
public class ErpConfigUtil {

	@Autowired
	Environment env;

	@Autowired
	ErpInputConfigRepository erpInputConfigRepository;

	/**
	 * @param rfcName
	 * @Description: This method returns the ErpInputConfig instance for requested RFC name.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public ErpInputConfig getInstance(final String rfcName) {
		return erpInputConfigRepository.getErpInputConfigByRfcName(rfcName);
	}

	/**
	 * @param erpInputConfig
	 * @Description: This method returns the FROM_DATE property value in configured date format for requested RFC.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String getFormattedFromDate(ErpInputConfig erpInputConfig) {
		// The pattern is read from mu.ap.erp.dateformat on every call, and a new SimpleDateFormat
		// is built each time because instances are not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(env.getProperty("mu.ap.erp.dateformat"));
		return sdf.format(getFromDate(erpInputConfig));
	}

	/**
	 * @param erpInputConfig
	 * @Description: This method returns the TO_DATE property value in configured date format for requested RFC.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String getFormattedToDate(ErpInputConfig erpInputConfig) {
		SimpleDateFormat sdf = new SimpleDateFormat(env.getProperty("mu.ap.erp.dateformat"));
		Calendar cal = Calendar.getInstance();
		cal.setTime(getFromDate(erpInputConfig));
		// The window end is the start plus durationInDays calendar days; for example, a start on
		// day 1 with a duration of 7 ends on day 8. A null duration fails when it is unboxed.
		cal.add(Calendar.DATE, erpInputConfig.getDurationInDays());
		return sdf.format(cal.getTime());
	}

	/**
	 * @param erpInputConfig
	 * @Description: This method returns FROM_DATE property value for requested RFC.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Date getFromDate(ErpInputConfig erpInputConfig) {
		// The first run starts at inceptionDate; every later run resumes from the last recorded
		// end.
		if (erpInputConfig.getLastInvokedOn() == null) {
			return erpInputConfig.getInceptionDate();
		} else {
			return erpInputConfig.getLastInvokedOn();
		}

	}

	/**
	 * @param erpInputConfig
	 * @Description: This method returns TO_DATE property value for requested RFC.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Date getToDate(ErpInputConfig erpInputConfig) {
		// Same arithmetic as getFormattedToDate but unformatted; keep the two in step.
		Calendar cal = Calendar.getInstance();
		cal.setTime(getFromDate(erpInputConfig));
		cal.add(Calendar.DATE, erpInputConfig.getDurationInDays());
		return cal.getTime();
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void updateLastInvokedOnDate(ErpInputConfig erpInputConfig, Date toDate) {

		// Storing the window end as lastInvokedOn makes the next window start exactly where this
		// one ended.
		erpInputConfig.setLastInvokedOn(toDate);
		erpInputConfigRepository.save(erpInputConfig);
	}

}
