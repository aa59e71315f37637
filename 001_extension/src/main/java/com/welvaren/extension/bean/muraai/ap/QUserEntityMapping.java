/*
 * Querydsl metamodel for UserEntityMapping, exposing its columns as typed paths plus reference
 * paths to QEntityMaster and QUserMaster. The constructors chain into the three-argument form,
 * which creates each reference path only when the PathInits allows it; the static instance uses
 * DIRECT2, so both reference paths are non-null there.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.QEntityMaster;
import com.welvaren.extension.model.muraai.ap.QUserMaster;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUserEntityMapping is a Querydsl query type for UserEntityMapping
 */
public class QUserEntityMapping extends EntityPathBase<UserEntityMapping> {

    private static final long serialVersionUID = -1632836141L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QUserEntityMapping userEntityMapping = new QUserEntityMapping("userEntityMapping");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    /**
     * entityId and userId are plain numeric paths kept beside the entityMaster and userMaster
     * reference paths, so filtering on them compares the BigInteger value without going through a
     * reference path.
     */
    public final NumberPath<java.math.BigInteger> entityId = createNumber("entityId", java.math.BigInteger.class);

    public final QEntityMaster entityMaster;

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public final NumberPath<java.math.BigInteger> userEntityMappingId = createNumber("userEntityMappingId", java.math.BigInteger.class);

    public final NumberPath<java.math.BigInteger> userId = createNumber("userId", java.math.BigInteger.class);

    public final QUserMaster userMaster;

    public QUserEntityMapping(String variable) {
        this(UserEntityMapping.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUserEntityMapping(PathMetadata metadata, PathInits inits) {
        this(UserEntityMapping.class, metadata, inits);
    }

    public QUserEntityMapping(Class<? extends UserEntityMapping> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Passing a PathInits to the two-argument constructor that omits entityMaster or
        // userMaster leaves that field null, so dereferencing it then throws NullPointerException.
        this.entityMaster = inits.isInitialized("entityMaster") ? new QEntityMaster(forProperty("entityMaster")) : null;
        this.userMaster = inits.isInitialized("userMaster") ? new QUserMaster(forProperty("userMaster")) : null;
    }

}
