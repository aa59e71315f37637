/*
 * Lists the attribute names of the JPA entity whose class name matches a given table name, by
 * scanning the apPersistenceUnit metamodel. getAllColumnByTableName walks the managed entity types
 * and asks compareJavaTypeWithTableName whether the last dot-separated part of the class name
 * equals the last dot-separated part of the given name, ignoring case. The first match supplies
 * the names.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.metamodel.Attribute;
import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.Metamodel;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * The Class ApExceptionColumnMasterServiceImpl.
 */
@Service
public class ApExceptionColumnMasterServiceImpl implements ApExceptionColumnMasterService {

	/** The entity manager. */
	@PersistenceContext(unitName = "apPersistenceUnit")
	EntityManager entityManager;

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<String> getAllColumnByTableName(String tableName) {

		// Only entities mapped in this persistence unit can match, and the names collected are
		// Java attribute names, not database column names.
		Metamodel metamodel = entityManager.getMetamodel();
		Set<EntityType<?>> entities = metamodel.getEntities();
		List<String> columns = new ArrayList<>();
		for (EntityType e : entities) {
			Class<?> javaType = e.getJavaType();
			if (compareJavaTypeWithTableName(javaType.getName(), tableName)) {
				Set<Attribute> attributes = e.getAttributes();
				for (Attribute a : attributes) {
					columns.add(a.getName());
				}
				// The scan stops at the first match, so when two entity classes share a simple
				// name, the set's iteration order decides which one is used. With no match the
				// list stays empty.
				break;
			}
		}
		return columns;
	}

	/**
	 * Compare java type with table name.
	 *
	 * @param javaType
	 *            the java type
	 * @param tableName
	 *            the table name
	 * @return true, if successful
	 */
	private boolean compareJavaTypeWithTableName(String javaType, String tableName) {
		// Both names must contain a dot, so a bare name such as invoiceheader never matches. For
		// x.y.InvoiceHeader against ap.invoiceheader, the last parts InvoiceHeader and
		// invoiceheader are equal ignoring case, so the result is true.
		if (StringUtils.hasText(javaType) && StringUtils.hasText(tableName) && javaType.contains(".")
				&& tableName.contains(".")) {
			// Dots become commas before splitting because String.split takes a regular expression,
			// where an unescaped dot matches any character.
			javaType = javaType.replace(".", ",");
			tableName = tableName.replace(".", ",");
			String[] javaTypeArray = javaType.split(",");
			String[] tableArray = tableName.split(",");

			// A name made only of dots, such as ".", splits to an empty array because split drops
			// trailing empty strings, and the length check catches that case.
			if (javaTypeArray != null && tableArray != null && javaTypeArray.length > 0 && tableArray.length > 0) {
				String actualJavaType = javaTypeArray[javaTypeArray.length - 1];
				String actualTableName = tableArray[tableArray.length - 1];

				if (StringUtils.hasText(actualJavaType) && StringUtils.hasText(actualTableName)
						&& actualJavaType.equalsIgnoreCase(actualTableName)) {
					return true;
				}
			}
		}
		return false;
	}

}
