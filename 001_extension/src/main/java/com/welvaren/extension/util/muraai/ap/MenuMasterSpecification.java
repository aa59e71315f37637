/*
 * Builds JPA criteria filters for MenuMaster queries through Spring Data's Specification
 * interface. A SearchRequest instance ANDs one condition for each non-null field, using contains
 * matches for the text columns and equality for appId, status and parentId. A search-string
 * instance ORs contains matches on description, route and icon. It also adds equality checks on
 * the numeric id columns when the string is a whole number.
 */
package com.welvaren.extension.util.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MenuMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class MenuMasterSpecification implements Specification<MenuMaster> {
    SearchRequest searchRequest;
    private String param;

    public MenuMasterSpecification(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    public MenuMasterSpecification(String param) {
        this.param = param;
    }

    @Override
    public Predicate toPredicate(Root<MenuMaster> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
        List<Predicate> predicate = new ArrayList<>();
        // Without a search string, the SearchRequest supplies the filters, and every condition
        // added below must hold together.
        if (param == null) {
            if (searchRequest.getMenuDesc() != null) {
                predicate.add(cb.like(root.get("menuDesc"), "%" + searchRequest.getMenuDesc() + "%"));
            }
            if (searchRequest.getRoute() != null) {
                predicate.add(cb.like(root.get("route"), "%" + searchRequest.getRoute() + "%"));
            }
            if (searchRequest.getAppId() != null) {
                predicate.add(cb.or(cb.equal(root.get("appId"), searchRequest.getAppId())));
            }
            if (searchRequest.getIcon() != null) {
                predicate.add(cb.or(cb.like(root.get("icon"), "%" + searchRequest.getIcon() + "%")));
            }
            if (searchRequest.getMenuStatus() != null) {
                predicate.add(cb.equal(root.get("status"), searchRequest.getMenuStatus()));
            }
            if (searchRequest.getParentId() != null) {
                predicate.add(cb.equal(root.get("parentId"), searchRequest.getParentId()));
            }
            // An empty list yields a true conjunction, so a request with no fields set returns
            // every menu.
            return cb.and(predicate.toArray(new Predicate[0]));
        } else {
            predicate.add(cb.like(root.get("menuDesc"), "%" + param + "%"));
            predicate.add(cb.like(root.get("route"), "%" + param + "%"));
            predicate.add(cb.like(root.get("icon"), "%" + param + "%"));
            // A whole-number search term is also matched against the numeric id columns
            if (param.matches("-?\\d{1,9}")) {
                // The one-to-nine-digit limit keeps parseInt within int range. For example, "-42"
                // compares both ids with -42, while a ten-digit term such as "1234567890" skips
                // these checks and is matched only as text.
                predicate.add(cb.equal(root.get("parentId"), Integer.parseInt(param)));
                predicate.add(cb.equal(root.get("appId"), Integer.parseInt(param)));
            }
            return cb.or(predicate.toArray(new Predicate[0]));
        }
    }
}
