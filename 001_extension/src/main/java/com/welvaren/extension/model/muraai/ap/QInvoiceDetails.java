/*
 * Describes the InvoiceDetails properties as typed QueryDSL paths, so queries can filter, sort and
 * project invoice lines without property-name strings. Each scalar path is created from this
 * path's metadata during construction. The invoiceHeader association is built in the
 * three-argument constructor, which both shorter constructors call, and only when the PathInits
 * allow it. The static invoiceDetails instance uses DIRECT2, so its header path exists.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceDetails;
import com.welvaren.extension.bean.muraai.ap.QInvoiceHeader;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QInvoiceDetails extends EntityPathBase<InvoiceDetails> {

    private static final long serialVersionUID = 1533161154L;

    /**
     * DIRECT2 initializes direct associations two levels deep. The header path is created here and
     * passes one further level on through inits.get.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QInvoiceDetails invoiceDetails = new QInvoiceDetails("invoiceDetails");

    public final StringPath costcenter = createString("costcenter");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath curr = createString("curr");

    public final StringPath glcode = createString("glcode");

    public final NumberPath<Integer> invoiceDetailsId = createNumber("invoiceDetailsId", Integer.class);

    /**
     * This is null when the given PathInits do not cover invoiceHeader. Dereference it only on
     * instances built with INITS or with inits that name this property.
     */
    public final QInvoiceHeader invoiceHeader;

    public final NumberPath<Integer> invoiceHeaderId = createNumber("invoiceHeaderId", Integer.class);

    public final StringPath lineNo = createString("lineNo");

    public final StringPath material = createString("material");

    public final StringPath materialDesc = createString("materialDesc");

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> qty = createNumber("qty", Integer.class);

    public final NumberPath<java.math.BigDecimal> rate = createNumber("rate", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> tax = createNumber("tax", java.math.BigDecimal.class);

    public final StringPath taxType = createString("taxType");

    public QInvoiceDetails(String variable) {
        this(InvoiceDetails.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QInvoiceDetails(PathMetadata metadata, PathInits inits) {
        this(InvoiceDetails.class, metadata, inits);
    }

    public QInvoiceDetails(Class<? extends InvoiceDetails> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // forProperty makes the header a child of this path, so an expression on it serializes as
        // invoiceDetails.invoiceHeader.x. Passing inits.get("invoiceHeader") keeps the depth
        // limit: under DIRECT2 the header is left one level for its own associations.
        this.invoiceHeader = inits.isInitialized("invoiceHeader") ? new QInvoiceHeader(forProperty("invoiceHeader"), inits.get("invoiceHeader")) : null;
    }

}
