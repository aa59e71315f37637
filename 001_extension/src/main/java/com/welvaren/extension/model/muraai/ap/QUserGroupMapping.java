/*
 * Maps the UserGroupMapping properties to typed QueryDSL paths, pairing a group and a user by
 * BigInteger ids and by the groupMaster and userMaster association paths. The three-argument
 * constructor builds those two paths when the PathInits cover them and otherwise leaves them null.
 * The String and (metadata, inits) constructors fill in the defaults. The userEntityMappings list
 * adds a collection path whose element paths get DIRECT2.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.QUserEntityMapping;
import com.welvaren.extension.bean.muraai.ap.UserEntityMapping;
import com.welvaren.extension.bean.muraai.ap.UserGroupMapping;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QUserGroupMapping extends EntityPathBase<UserGroupMapping> {

    private static final long serialVersionUID = 860103143L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QUserGroupMapping userGroupMapping = new QUserGroupMapping("userGroupMapping");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final NumberPath<java.math.BigInteger> groupId = createNumber("groupId", java.math.BigInteger.class);

    /**
     * This is null unless the inits name groupMaster. With the static userGroupMapping instance or
     * the String constructor it is present, because both use DIRECT2.
     */
    public final QGroupMaster groupMaster;

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public final ListPath<UserEntityMapping, QUserEntityMapping> userEntityMappings = this.<UserEntityMapping, QUserEntityMapping>createList("userEntityMappings", UserEntityMapping.class, QUserEntityMapping.class, PathInits.DIRECT2);

    /**
     * This id is Integer while groupId and userId are BigInteger, so comparison arguments must
     * match each field's own type.
     */
    public final NumberPath<Integer> userGroupMappingId = createNumber("userGroupMappingId", Integer.class);

    public final NumberPath<java.math.BigInteger> userId = createNumber("userId", java.math.BigInteger.class);

    public final QUserMaster userMaster;

    public QUserGroupMapping(String variable) {
        this(UserGroupMapping.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUserGroupMapping(PathMetadata metadata, PathInits inits) {
        this(UserGroupMapping.class, metadata, inits);
    }

    public QUserGroupMapping(Class<? extends UserGroupMapping> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Both associations are built from a child metadata without inits, so construction stops
        // one level below this path.
        this.groupMaster = inits.isInitialized("groupMaster") ? new QGroupMaster(forProperty("groupMaster")) : null;
        this.userMaster = inits.isInitialized("userMaster") ? new QUserMaster(forProperty("userMaster")) : null;
    }

}
