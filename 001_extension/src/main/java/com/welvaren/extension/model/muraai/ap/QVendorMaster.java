/*
 * Describes the VendorMaster properties as typed QueryDSL paths for address, audit, purchasing and
 * flex fields, plus an invoiceHeader association. All other constructors end in the three-argument
 * one, which alone decides whether invoiceHeader is built. The Path and metadata-only constructors
 * choose their inits by whether the metadata is a root. A root gets DIRECT2 and anything else gets
 * DEFAULT, so a vendor path reached through another entity has no header path.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.QInvoiceHeader;
import com.welvaren.extension.bean.muraai.ap.VendorMaster;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QVendorMaster extends EntityPathBase<VendorMaster> {

    private static final long serialVersionUID = -731314951L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The static instance is a root variable path, so its invoiceHeader is initialized and handed
     * one further level of inits.
     */
    public static final QVendorMaster VendorMaster = new QVendorMaster("VendorMaster");

    public final StringPath addrHouseNumber = createString("addrHouseNumber");

    public final StringPath addrStreetName = createString("addrStreetName");

    public final StringPath fax = createString("fax");

    /**
     * This is null when the inits do not cover invoiceHeader. That happens for non-root paths
     * built through the single-metadata or Path constructors.
     */
    public final QInvoiceHeader invoiceHeader;

    public final StringPath postalCode = createString("postalCode");

    public final StringPath telephone = createString("telephone");

    public final NumberPath<Integer> vendorAuditFrequencyId = createNumber("vendorAuditFrequencyId", Integer.class);

    public final StringPath vendorAuditorSourcingQualityUserId = createString("vendorAuditorSourcingQualityUserId");

    public final StringPath vendorAuditorSourcingUserId = createString("vendorAuditorSourcingUserId");

    public final DateTimePath<java.util.Date> vendorAuditStartdate = createDateTime("vendorAuditStartdate", java.util.Date.class);

    public final StringPath vendorCode = createString("vendorCode");

    public final StringPath vendorFlexThree = createString("vendorFlexThree");

    public final DateTimePath<java.util.Date> vendorLastAuditDate = createDateTime("vendorLastAuditDate", java.util.Date.class);

    public final StringPath vendorLastupdatedby = createString("vendorLastupdatedby");

    public final DateTimePath<java.util.Date> vendorLastupdateddate = createDateTime("vendorLastupdateddate", java.util.Date.class);

    public final StringPath vendorLocation = createString("vendorLocation");

    public final StringPath vendorName = createString("vendorName");

    public final DateTimePath<java.util.Date> vendorPoStartdate = createDateTime("vendorPoStartdate", java.util.Date.class);

    public final StringPath vendorStatus = createString("vendorStatus");

    public final StringPath vendorTemp1 = createString("vendorTemp1");

    public final StringPath vendorTemp2 = createString("vendorTemp2");

    public final StringPath vendorTemp3 = createString("vendorTemp3");

    public final StringPath vendorTemp4 = createString("vendorTemp4");

    public QVendorMaster(String variable) {
        this(VendorMaster.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QVendorMaster(Path<? extends VendorMaster> path) {
        // For example, a path from PathMetadataFactory.forVariable("v") is a root and gets
        // DIRECT2. One made by forProperty("vendor") on another path is not a root, gets DEFAULT,
        // and leaves invoiceHeader null.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QVendorMaster(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QVendorMaster(PathMetadata metadata, PathInits inits) {
        this(VendorMaster.class, metadata, inits);
    }

    public QVendorMaster(Class<? extends VendorMaster> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // inits.get passes the remaining depth on to the header. Under DIRECT2 the header path
        // receives one level of inits to use for its own associations.
        this.invoiceHeader = inits.isInitialized("invoiceHeader") ? new QInvoiceHeader(forProperty("invoiceHeader"), inits.get("invoiceHeader")) : null;
    }

}
