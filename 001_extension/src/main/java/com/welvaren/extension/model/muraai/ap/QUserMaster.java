/*
 * Querydsl path type for UserMaster. Each public field is a typed path named after a UserMaster
 * property, so a predicate such as userMaster.email.eq(x) compiles into a query on that entity.
 * The string names must match UserMaster's field names, and the types its field types, or queries
 * fail at run time.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.UserMaster;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUserMaster is a Querydsl query type for UserMaster
 */
public class QUserMaster extends EntityPathBase<UserMaster> {

    private static final long serialVersionUID = 1L;

    /**
     * Default alias userMaster. Build another instance with the String constructor when one query
     * needs the entity twice.
     */
    public static final QUserMaster userMaster = new QUserMaster("userMaster");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath email = createString("email");

    public final StringPath firstName = createString("firstName");

    public final StringPath lastName = createString("lastName");

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public final NumberPath<Integer> syncStatus = createNumber("syncStatus", Integer.class);

    public final NumberPath<java.math.BigInteger> userId = createNumber("userId", java.math.BigInteger.class);

    public QUserMaster(String variable) {
        super(UserMaster.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Adopts the type and metadata of an existing path, such as an alias created elsewhere.
     */
    public QUserMaster(Path<? extends UserMaster> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUserMaster(PathMetadata metadata) {
        super(UserMaster.class, metadata);
    }

}
