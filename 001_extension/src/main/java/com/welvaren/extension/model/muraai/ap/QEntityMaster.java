/*
 * Describes the EntityMaster entity to Querydsl so that queries refer to its properties through
 * typed paths instead of strings. The static entityMaster instance is the default alias. Each
 * public final field is a path whose string name must match the mapped property of EntityMaster.
 * The two ListPath fields let queries join or filter on the menu-group mapping and user mapping
 * collections.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.EntityMaster;
import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityMapping;
import com.welvaren.extension.bean.muraai.ap.QUserEntityMapping;
import com.welvaren.extension.bean.muraai.ap.UserEntityMapping;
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
 * QEntityMaster is a Querydsl query type for EntityMaster
 */
public class QEntityMaster extends EntityPathBase<EntityMaster> {

    private static final long serialVersionUID = -796139566L;

    /**
     * Shared default alias "entityMaster". A query that needs this entity twice, such as a
     * self-join or a subquery, needs a second instance built with another variable name.
     */
    public static final QEntityMaster entityMaster = new QEntityMaster("entityMaster");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath entityCode = createString("entityCode");

    /**
     * The id path is typed to BigInteger, so values compared against it must be BigInteger too.
     */
    public final NumberPath<java.math.BigInteger> entityId = createNumber("entityId", java.math.BigInteger.class);

    public final StringPath entityName = createString("entityName");

    public final ListPath<MenuUserGroupEntityMapping, QMenuUserGroupEntityMapping> menuUserGroupEntityMapping = this.<MenuUserGroupEntityMapping, QMenuUserGroupEntityMapping>createList("menuUserGroupEntityMapping", MenuUserGroupEntityMapping.class, QMenuUserGroupEntityMapping.class, PathInits.DIRECT2);

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    /**
     * Unlike the other paths, this property name starts with a capital U, and the name is used
     * exactly as written when the query is rendered.
     */
    public final ListPath<UserEntityMapping, QUserEntityMapping> UserEntityMapping = this.<UserEntityMapping, QUserEntityMapping>createList("UserEntityMapping", UserEntityMapping.class, QUserEntityMapping.class, PathInits.DIRECT2);

    public QEntityMaster(String variable) {
        super(EntityMaster.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path, so the new object refers to the same alias
     * as that path.
     */
    public QEntityMaster(Path<? extends EntityMaster> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this type is reached as a property of another query type; the metadata names the
     * parent path.
     */
    public QEntityMaster(PathMetadata metadata) {
        super(EntityMaster.class, metadata);
    }

}
