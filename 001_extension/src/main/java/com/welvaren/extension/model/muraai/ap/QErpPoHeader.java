/*
 * Exposes the ErpPoHeader entity to Querydsl as typed paths: string paths for the purchase-order
 * codes, DateTimePath fields for its dates, number paths for the id and the advance amount, and a
 * list path to its invoice headers. The static erpPoHeader instance serves as the default alias.
 * The constructors let callers make other aliases or nest this type under another path.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpPoHeader;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.bean.muraai.ap.QInvoiceHeader;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QErpPoHeader is a Querydsl query type for ErpPoHeader
 */
public class QErpPoHeader extends EntityPathBase<ErpPoHeader> {

    private static final long serialVersionUID = 1226225314L;

    /**
     * Default alias. A second reference to this entity in the same query needs an instance with a
     * different variable name.
     */
    public static final QErpPoHeader erpPoHeader = new QErpPoHeader("erpPoHeader");

    /**
     * NumberPath is typed by its number class, so values compared with this id should be
     * BigInteger as well.
     */
    public final NumberPath<java.math.BigInteger> erpPoHeaderId = createNumber("erpPoHeaderId", java.math.BigInteger.class);

    /**
     * A collection path to the invoice headers. PathInits.DIRECT2 is handed on to the
     * QInvoiceHeader element paths it creates through any() or get(index).
     */
    public final ListPath<InvoiceHeader, QInvoiceHeader> invoiceHeader = this.<InvoiceHeader, QInvoiceHeader>createList("invoiceHeader", InvoiceHeader.class, QInvoiceHeader.class, PathInits.DIRECT2);

    /**
     * BigDecimal keeps the advance amount exact, so comparisons against it should use BigDecimal
     * values rather than double.
     */
    public final NumberPath<java.math.BigDecimal> poAdvanceAmt = createNumber("poAdvanceAmt", java.math.BigDecimal.class);

    public final StringPath poCompCode = createString("poCompCode");

    public final StringPath poCountryKey = createString("poCountryKey");

    public final StringPath poCreatedBy = createString("poCreatedBy");

    /**
     * The date columns are DateTimePath fields, which support before, after and between
     * comparisons in queries.
     */
    public final DateTimePath<java.util.Date> poCreatedOn = createDateTime("poCreatedOn", java.util.Date.class);

    public final DateTimePath<java.util.Date> poDisplayUptoDate = createDateTime("poDisplayUptoDate", java.util.Date.class);

    public final StringPath poIncoterms = createString("poIncoterms");

    public final StringPath poLastModifiedBy = createString("poLastModifiedBy");

    public final DateTimePath<java.util.Date> poLastModifiedDate = createDateTime("poLastModifiedDate", java.util.Date.class);

    /**
     * The property name string must match the mapped attribute on ErpPoHeader, or the rendered
     * query will refer to an unknown property.
     */
    public final StringPath poNo = createString("poNo");

    public final StringPath poNotificationStatus = createString("poNotificationStatus");

    public final StringPath poPartner = createString("poPartner");

    public final StringPath poPaymentTerms = createString("poPaymentTerms");

    public final StringPath poPlant = createString("poPlant");

    public final DateTimePath<java.util.Date> poPostedDate = createDateTime("poPostedDate", java.util.Date.class);

    public final StringPath poPurchGrp = createString("poPurchGrp");

    public final StringPath poPurchOrg = createString("poPurchOrg");

    public final StringPath poPurchType = createString("poPurchType");

    public final StringPath poRelStatus = createString("poRelStatus");

    public final StringPath poStatus = createString("poStatus");

    public final StringPath poTaxCode = createString("poTaxCode");

    public final StringPath poTaxProcedure = createString("poTaxProcedure");

    public final StringPath poType = createString("poType");

    public final StringPath poVendor = createString("poVendor");

    /**
     * Creates a new alias, for example for a subquery over the same table.
     */
    public QErpPoHeader(String variable) {
        super(ErpPoHeader.class, PathMetadataFactory.forVariable(variable));
    }

    public QErpPoHeader(Path<? extends ErpPoHeader> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this type is nested under another query type's property; the metadata carries the
     * parent path.
     */
    public QErpPoHeader(PathMetadata metadata) {
        super(ErpPoHeader.class, metadata);
    }

}
