/*
 * Querydsl metamodel for the InvoiceHeader entity: each public field is a typed path naming one
 * entity property, and query code builds predicates, projections and joins from these paths
 * instead of from property-name strings. Plain value paths are created as the fields are
 * initialized. The three reference paths to other Q-types are built in the three-argument
 * constructor according to a PathInits spec. Both shorter constructors delegate to that one, so it
 * is the single place where nested paths are decided, and the static instance gives a ready root
 * variable for everyday queries.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.QErpPoHeader;
import com.welvaren.extension.model.muraai.ap.QInboundInvoiceDoc;
import com.welvaren.extension.model.muraai.ap.QInvoiceDetails;
import com.welvaren.extension.model.muraai.ap.QVendorMaster;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QInvoiceHeader is a Querydsl query type for InvoiceHeader
 */
public class QInvoiceHeader extends EntityPathBase<InvoiceHeader> {

    private static final long serialVersionUID = 1548883469L;

    /**
     * Spec used by the String constructor: DIRECT2 initializes each direct reference path and
     * passes a one-level-deeper spec on to nested Q-types that accept one, so the static root's
     * reference fields are non-null.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root whose variable name is invoiceHeader; a query that needs the entity twice, such
     * as a self-join, must create a second instance with another variable name through the String
     * constructor so the two aliases differ.
     */
    public static final QInvoiceHeader invoiceHeader = new QInvoiceHeader("invoiceHeader");

    public final StringPath billingTo = createString("billingTo");

    public final StringPath costcenter = createString("costcenter");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath currency = createString("currency");

    public final StringPath dcNo = createString("dcNo");

    public final StringPath documentName = createString("documentName");

    /**
     * Due date is held as a StringPath, so comparisons built from it (lt, gt, between) are string
     * comparisons rather than date comparisons, unlike invoiceDate and the other DateTimePath
     * fields.
     */
    public final StringPath dueDate = createString("dueDate");

    public final StringPath entityCode = createString("entityCode");

    public final StringPath entityName = createString("entityName");

    /**
     * Reference path to the linked PO header; assigned in the constructor and null when the
     * PathInits in use does not initialize erpPoHeader.
     */
    public final QErpPoHeader erpPoHeader;

    public final StringPath errCode = createString("errCode");

    public final StringPath externalEPEID = createString("externalEPEID");

    public final StringPath glcode = createString("glcode");

    /**
     * Amount fields use BigDecimal paths, so arithmetic and comparisons in queries keep the
     * entity's decimal type.
     */
    public final NumberPath<java.math.BigDecimal> grossInvAmount = createNumber("grossInvAmount", java.math.BigDecimal.class);

    public final QInboundInvoiceDoc inboundInvoiceDoc;

    public final NumberPath<Integer> inboundInvoiceDocId = createNumber("inboundInvoiceDocId", Integer.class);

    public final NumberPath<java.math.BigInteger> internalDocId = createNumber("internalDocId", java.math.BigInteger.class);

    public final StringPath invoiceClassification = createString("invoiceClassification");

    public final NumberPath<java.math.BigDecimal> invoiceClearedAmt = createNumber("invoiceClearedAmt", java.math.BigDecimal.class);

    public final DateTimePath<java.util.Date> invoiceDate = createDateTime("invoiceDate", java.util.Date.class);

    /**
     * Collection path over the line items; each element path, such as the one reached through
     * any() in a predicate, is a QInvoiceDetails created with DIRECT2 inits.
     */
    public final ListPath<InvoiceDetails, QInvoiceDetails> invoiceDetails = this.<InvoiceDetails, QInvoiceDetails>createList("invoiceDetails", InvoiceDetails.class, QInvoiceDetails.class, PathInits.DIRECT2);

    public final NumberPath<java.math.BigDecimal> invoiceDiscountVal = createNumber("invoiceDiscountVal", java.math.BigDecimal.class);

    public final NumberPath<Integer> invoiceHeaderId = createNumber("invoiceHeaderId", Integer.class);

    public final StringPath invoiceNo = createString("invoiceNo");

    public final StringPath invoicePo = createString("invoicePo");

    public final DateTimePath<java.util.Date> invoiceReceivedDate = createDateTime("invoiceReceivedDate", java.util.Date.class);

    public final StringPath invoiceSrc = createString("invoiceSrc");

    public final StringPath invoiceStatus = createString("invoiceStatus");

    public final NumberPath<java.math.BigDecimal> invoiceValue = createNumber("invoiceValue", java.math.BigDecimal.class);

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedDate = createDateTime("modifiedDate", java.util.Date.class);

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final StringPath occDocid = createString("occDocid");

    public final StringPath paymentTerms = createString("paymentTerms");

    public final StringPath pendingWith = createString("pendingWith");

    public final DateTimePath<java.util.Date> postedDate = createDateTime("postedDate", java.util.Date.class);

    public final StringPath postingDocNo = createString("postingDocNo");

    public final StringPath processedBy = createString("processedBy");

    public final StringPath requestor = createString("requestor");

    public final StringPath scannedNo = createString("scannedNo");

    public final StringPath shipTo = createString("shipTo");

    public final StringPath taxcode = createString("taxcode");

    public final NumberPath<java.math.BigDecimal> taxPer = createNumber("taxPer", java.math.BigDecimal.class);

    public final StringPath threeWayMatchingStatus = createString("threeWayMatchingStatus");

    public final StringPath twoWayMatchingStatus = createString("twoWayMatchingStatus");

    public final StringPath uploadedBy = createString("uploadedBy");

    public final StringPath vendorCode = createString("vendorCode");

    public final QVendorMaster vendorMaster;

    public final StringPath vendorName = createString("vendorName");

    public QInvoiceHeader(String variable) {
        this(InvoiceHeader.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QInvoiceHeader(PathMetadata metadata, PathInits inits) {
        this(InvoiceHeader.class, metadata, inits);
    }

    public QInvoiceHeader(Class<? extends InvoiceHeader> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each reference is built only if the inits name it. erpPoHeader and vendorMaster get the
        // single-argument Q-type constructor, whereas inboundInvoiceDoc also receives inits.get
        // for its property, so its own nested paths follow the caller's deeper spec.
        this.erpPoHeader = inits.isInitialized("erpPoHeader") ? new QErpPoHeader(forProperty("erpPoHeader")) : null;
        this.inboundInvoiceDoc = inits.isInitialized("inboundInvoiceDoc") ? new QInboundInvoiceDoc(forProperty("inboundInvoiceDoc"), inits.get("inboundInvoiceDoc")) : null;
        this.vendorMaster = inits.isInitialized("vendorMaster") ? new QVendorMaster(forProperty("vendorMaster")) : null;
    }

}
