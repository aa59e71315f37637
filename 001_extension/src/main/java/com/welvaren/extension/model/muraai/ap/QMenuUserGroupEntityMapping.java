/*
 * Gives typed QueryDSL paths for MenuUserGroupEntityMapping, which links a menu, group, user and
 * entity both by raw BigInteger ids and by association paths. The three-argument constructor
 * builds the four association paths only when the PathInits name them, each from a child metadata
 * of this path. The other two constructors only supply a default type or default inits. The
 * userGroupMapping list is a collection path whose element paths also start with DIRECT2.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityMapping;
import com.welvaren.extension.bean.muraai.ap.UserGroupMapping;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QMenuUserGroupEntityMapping extends EntityPathBase<MenuUserGroupEntityMapping> {

    private static final long serialVersionUID = -2133873789L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMenuUserGroupEntityMapping menuUserGroupEntityMapping = new QMenuUserGroupEntityMapping("menuUserGroupEntityMapping");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final DateTimePath<java.util.Date> effectiveFrom = createDateTime("effectiveFrom", java.util.Date.class);

    public final NumberPath<java.math.BigInteger> entityId = createNumber("entityId", java.math.BigInteger.class);

    /**
     * entityMaster, groupMaster, menuMaster and userMaster stay null when the inits skip them. The
     * static instance and the String constructor use DIRECT2, which sets all four.
     */
    public final QEntityMaster entityMaster;

    public final NumberPath<java.math.BigInteger> groupId = createNumber("groupId", java.math.BigInteger.class);

    public final QGroupMaster groupMaster;

    public final NumberPath<java.math.BigInteger> menuId = createNumber("menuId", java.math.BigInteger.class);

    public final QMenuMaster menuMaster;

    public final NumberPath<java.math.BigInteger> menuUserGroupEntityId = createNumber("menuUserGroupEntityId", java.math.BigInteger.class);

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    /**
     * Each element path made from this list receives DIRECT2, so a filter such as
     * userGroupMapping.any().groupMaster works without extra setup.
     */
    public final ListPath<UserGroupMapping, QUserGroupMapping> userGroupMapping = this.<UserGroupMapping, QUserGroupMapping>createList("userGroupMapping", UserGroupMapping.class, QUserGroupMapping.class, PathInits.DIRECT2);

    public final NumberPath<java.math.BigInteger> userId = createNumber("userId", java.math.BigInteger.class);

    public final QUserMaster userMaster;

    public QMenuUserGroupEntityMapping(String variable) {
        this(MenuUserGroupEntityMapping.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QMenuUserGroupEntityMapping(PathMetadata metadata, PathInits inits) {
        this(MenuUserGroupEntityMapping.class, metadata, inits);
    }

    public QMenuUserGroupEntityMapping(Class<? extends MenuUserGroupEntityMapping> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The nested paths get only their metadata and no inits, so initialization stops at them.
        // QMenuMaster in particular builds no further paths, which keeps the menu-to-mapping cycle
        // from recursing during construction.
        this.entityMaster = inits.isInitialized("entityMaster") ? new QEntityMaster(forProperty("entityMaster")) : null;
        this.groupMaster = inits.isInitialized("groupMaster") ? new QGroupMaster(forProperty("groupMaster")) : null;
        this.menuMaster = inits.isInitialized("menuMaster") ? new QMenuMaster(forProperty("menuMaster")) : null;
        this.userMaster = inits.isInitialized("userMaster") ? new QUserMaster(forProperty("userMaster")) : null;
    }

}
