/*
 * Exposes the GroupMaster entity to Querydsl as typed paths for its audit columns, description,
 * id, two status codes and its two mapping collections. The static groupMaster instance is the
 * default alias. Each path's string name must match the entity's mapped property for the generated
 * query to resolve.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.GroupMaster;
import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityMapping;
import com.welvaren.extension.bean.muraai.ap.UserGroupMapping;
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
 * QGroupMaster is a Querydsl query type for GroupMaster
 */
public class QGroupMaster extends EntityPathBase<GroupMaster> {

    private static final long serialVersionUID = 526756980L;

    /**
     * Default alias. Use another variable name when the same entity appears twice in one query.
     */
    public static final QGroupMaster groupMaster = new QGroupMaster("groupMaster");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath groupDesc = createString("groupDesc");

    /**
     * The id path is typed to BigInteger, so comparison values must be BigInteger.
     */
    public final NumberPath<java.math.BigInteger> groupId = createNumber("groupId", java.math.BigInteger.class);

    /**
     * A collection path for joins or any() filters on the group's menu and entity mappings. Its
     * QMenuUserGroupEntityMapping element paths receive PathInits.DIRECT2.
     */
    public final ListPath<MenuUserGroupEntityMapping, QMenuUserGroupEntityMapping> menuUserGroupEntityMapping = this.<MenuUserGroupEntityMapping, QMenuUserGroupEntityMapping>createList("menuUserGroupEntityMapping", MenuUserGroupEntityMapping.class, QMenuUserGroupEntityMapping.class, PathInits.DIRECT2);

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    /**
     * status and syncStatus are separate Integer columns. A filter on one does not constrain the
     * other.
     */
    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public final NumberPath<Integer> syncStatus = createNumber("syncStatus", Integer.class);

    /**
     * A collection path to the user memberships of the group, queried the same way as the mapping
     * list above.
     */
    public final ListPath<UserGroupMapping, QUserGroupMapping> userGroupMapping = this.<UserGroupMapping, QUserGroupMapping>createList("userGroupMapping", UserGroupMapping.class, QUserGroupMapping.class, PathInits.DIRECT2);

    public QGroupMaster(String variable) {
        super(GroupMaster.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path, so both objects render as the same alias.
     */
    public QGroupMaster(Path<? extends GroupMaster> path) {
        super(path.getType(), path.getMetadata());
    }

    public QGroupMaster(PathMetadata metadata) {
        super(GroupMaster.class, metadata);
    }

}
