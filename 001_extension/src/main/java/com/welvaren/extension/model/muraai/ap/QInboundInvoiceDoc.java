/*
 * Exposes the InboundInvoiceDoc entity to Querydsl, including a single-valued path to its invoice
 * header. Unlike the plain property paths, the header path is built in the constructor, and only
 * when the PathInits passed in mark invoiceHeader as initialized. The static instance and the
 * one-argument constructor use DIRECT2, so the header and the header's own direct properties are
 * ready to use.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InboundInvoiceDoc;
import com.welvaren.extension.bean.muraai.ap.QInvoiceHeader;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QInboundInvoiceDoc is a Querydsl query type for InboundInvoiceDoc
 */
public class QInboundInvoiceDoc extends EntityPathBase<InboundInvoiceDoc> {

    private static final long serialVersionUID = -16172137L;

    /**
     * DIRECT2 initializes the direct properties plus one level below. So
     * inboundInvoiceDoc.invoiceHeader is non-null, and its own direct entity paths are prepared as
     * well.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QInboundInvoiceDoc inboundInvoiceDoc = new QInboundInvoiceDoc("inboundInvoiceDoc");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath docMimeType = createString("docMimeType");

    public final StringPath docName = createString("docName");

    public final StringPath docNo = createString("docNo");

    public final StringPath docRef = createString("docRef");

    public final NumberPath<Integer> inboundInvoiceDocId = createNumber("inboundInvoiceDocId", Integer.class);

    public final NumberPath<Integer> inboundTypeId = createNumber("inboundTypeId", Integer.class);

    /**
     * This field is null when the object is built with PathInits that leave invoiceHeader out;
     * dereferencing it then throws NullPointerException.
     */
    public final QInvoiceHeader invoiceHeader;

    public final StringPath messageId = createString("messageId");

    public final NumberPath<Long> processInstanceId = createNumber("processInstanceId", Long.class);

    public final StringPath repoLoc = createString("repoLoc");

    public QInboundInvoiceDoc(String variable) {
        this(InboundInvoiceDoc.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QInboundInvoiceDoc(PathMetadata metadata, PathInits inits) {
        this(InboundInvoiceDoc.class, metadata, inits);
    }

    public QInboundInvoiceDoc(Class<? extends InboundInvoiceDoc> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // super must run first because forProperty builds the child metadata from this path's own
        // metadata. inits.get passes the nested initialization settings down to QInvoiceHeader.
        this.invoiceHeader = inits.isInitialized("invoiceHeader") ? new QInvoiceHeader(forProperty("invoiceHeader"), inits.get("invoiceHeader")) : null;
    }

}
