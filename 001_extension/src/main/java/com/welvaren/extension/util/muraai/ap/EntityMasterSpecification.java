/*
 * Builds JPA criteria filters for EntityMaster queries through Spring Data's Specification
 * interface. The constructor used fixes the mode. With a SearchRequest, each non-null field adds a
 * condition and all of them must hold. With a single search string, that string is tried against
 * both name and code, and either match is enough.
 */
package com.welvaren.extension.util.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.EntityMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class EntityMasterSpecification implements Specification<EntityMaster> {
    private SearchRequest searchRequest;
    private String param;

    public EntityMasterSpecification() {
    }

    public EntityMasterSpecification(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    public EntityMasterSpecification(String param) {
        this.param = param;
    }

    @Override
    public Predicate toPredicate(Root<EntityMaster> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
        List<Predicate> predicate = new ArrayList<>();
        // A null param selects the SearchRequest mode, so searchRequest must be set whenever param
        // is absent.
        if (param == null) {
            if (searchRequest.getEntityName() != null) {
                predicate.add(cb.like(root.get("entityName"), "%" + searchRequest.getEntityName() + "%"));
            }
            if (searchRequest.getEntityCode() != null) {
                predicate.add(cb.like(root.get("entityCode"), "%" + searchRequest.getEntityCode() + "%"));
            }
            if (searchRequest.getEntityStatus() != null){
                predicate.add(cb.equal(root.get("status"), searchRequest.getEntityStatus()));
            }
            // If no fields are set, the list is empty and a conjunction of nothing is true, so
            // every row matches.
            return cb.and(predicate.toArray(new Predicate[0]));
        } else {
            // Wrapping the term in % makes a contains match: param "ab" becomes the pattern
            // "%ab%", which matches "xaby".
            predicate.add(cb.like(root.get("entityName"), "%" + param + "%"));
            predicate.add(cb.like(root.get("entityCode"), "%" + param + "%"));
            return cb.or(predicate.toArray(new Predicate[0]));
        }
    }
}
