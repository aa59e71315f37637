/*
 * Builds JPA criteria filters for GroupMaster queries through Spring Data's Specification
 * interface. The constructor decides the mode. A SearchRequest gives an AND of conditions on its
 * non-null description and status fields. A plain search string gives a contains match on the
 * group description alone.
 */
package com.welvaren.extension.util.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.GroupMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class GroupMasterSpecification implements Specification<GroupMaster> {
    private SearchRequest searchRequest;
    private String param;

    public GroupMasterSpecification(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    public GroupMasterSpecification(String param) {
        this.param = param;
    }

    @Override
    public Predicate toPredicate(Root<GroupMaster> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
        List<Predicate> predicates = new ArrayList<>();
        if (param == null) {
            if (searchRequest.getGroupDesc() != null) {
                predicates.add(cb.like(root.get("groupDesc"), "%" + searchRequest.getGroupDesc() + "%"));
            }
            if (searchRequest.getGroupStatus() != null) {
                predicates.add(cb.equal(root.get("status"), searchRequest.getGroupStatus()));
            }
            // If neither field is set, the empty conjunction is true and all groups are returned.
            return cb.and(predicates.toArray(new Predicate[0]));
        } else {
            // Only one column is searched here, so the OR below wraps a single condition.
            predicates.add(cb.like(root.get("groupDesc"), "%" + param + "%"));
            return cb.or(predicates.toArray(new Predicate[0]));
        }
    }
}
