/*
 * Exposes the MenuMaster properties as typed QueryDSL paths, including a list path to its
 * group-entity mappings. It creates no nested association field, so all three constructors just
 * pass type and metadata to EntityPathBase and none take PathInits. Because of that, a QMenuMaster
 * built as a child of QMenuUserGroupEntityMapping ends the chain there instead of recursing back
 * into the mapping.
 */
package com.welvaren.extension.model.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MenuMaster;
import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityMapping;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QMenuMaster extends EntityPathBase<MenuMaster> {

    private static final long serialVersionUID = -757462130L;

    public static final QMenuMaster menuMaster = new QMenuMaster("menuMaster");

    public final NumberPath<Integer> appId = createNumber("appId", Integer.class);

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.util.Date> createdOn = createDateTime("createdOn", java.util.Date.class);

    public final StringPath icon = createString("icon");

    public final NumberPath<Integer> isDefault = createNumber("isDefault", Integer.class);

    public final StringPath menuDesc = createString("menuDesc");

    /**
     * Element paths are made only when the list is used, for example through any(). Each gets
     * DIRECT2 inits, so its entityMaster, groupMaster, menuMaster and userMaster paths exist.
     */
    public final ListPath<MenuUserGroupEntityMapping, QMenuUserGroupEntityMapping> menuGroupEntityMapping = this.<MenuUserGroupEntityMapping, QMenuUserGroupEntityMapping>createList("menuGroupEntityMapping", MenuUserGroupEntityMapping.class, QMenuUserGroupEntityMapping.class, PathInits.DIRECT2);

    /**
     * menuId is BigInteger, so comparisons on it take BigInteger arguments, unlike the Integer
     * appId and parentId.
     */
    public final NumberPath<java.math.BigInteger> menuId = createNumber("menuId", java.math.BigInteger.class);

    public final StringPath modifiedBy = createString("modifiedBy");

    public final DateTimePath<java.util.Date> modifiedOn = createDateTime("modifiedOn", java.util.Date.class);

    public final NumberPath<Integer> order = createNumber("order", Integer.class);

    public final NumberPath<Integer> parentId = createNumber("parentId", Integer.class);

    public final StringPath route = createString("route");

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public QMenuMaster(String variable) {
        super(MenuMaster.class, PathMetadataFactory.forVariable(variable));
    }

    public QMenuMaster(Path<? extends MenuMaster> path) {
        // This copies both the runtime type and the metadata of the given path, so a path for a
        // subtype keeps its own class.
        super(path.getType(), path.getMetadata());
    }

    public QMenuMaster(PathMetadata metadata) {
        super(MenuMaster.class, metadata);
    }

}
