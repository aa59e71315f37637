/*
 * Builds JPA criteria filters for UserMaster queries through Spring Data's Specification
 * interface. With a SearchRequest, userId is compared for equality, and first name, last name and
 * email use contains matching; all of these must hold together, and fields left null add nothing.
 * With a single search string, that string is looked for in first name, last name and email, and
 * any one match selects the user. userId is not consulted in that mode.
 */
package com.welvaren.extension.util.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.UserMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class UserMasterSpecification implements Specification<UserMaster> {
    SearchRequest searchRequest;
    private String param;

    public UserMasterSpecification(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    public UserMasterSpecification(String param) {
        this.param = param;
    }

    @Override
    public Predicate toPredicate(Root<UserMaster> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
            List<Predicate> predicate = new ArrayList<>();
            // The param field decides the mode, so the SearchRequest is read only when no search
            // string was given.
            if (param == null) {
                if (searchRequest.getUserId() != null) {
                    predicate.add(cb.equal(root.get("userId"), searchRequest.getUserId()));
                }
                if (searchRequest.getFirstName() != null) {
                    predicate.add(cb.like(root.get("firstName"), "%" + searchRequest.getFirstName() + "%"));
                }
                if (searchRequest.getLastName() != null) {
                    predicate.add(cb.like(root.get("lastName"), "%" + searchRequest.getLastName() + "%"));
                }
                if (searchRequest.getEmail() != null) {
                    predicate.add(cb.or(cb.like(root.get("email"), "%"+searchRequest.getEmail()+"%")));
                }
                // If every field is null, the empty conjunction is true and all users match.
                return cb.and(predicate.toArray(predicate.toArray(new Predicate[0])));
            } else {
                // Each of the three columns gets the same pattern: term "ab" becomes "%ab%", so a
                // row matches when any one of them contains "ab".
                predicate.add(cb.like(root.get("firstName"), "%" + param + "%"));
                predicate.add(cb.like(root.get("lastName"),"%" + param+"%"));
                predicate.add(cb.like(root.get("email"), "%"+param+"%"));
                return cb.or(predicate.toArray(predicate.toArray(new Predicate[0])));
            }
    }
}
