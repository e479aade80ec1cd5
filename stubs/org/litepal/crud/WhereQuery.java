// Stand-in for LitePal: small own replacement of the members this app calls; not the library's code.
package org.litepal.crud;

import java.util.List;

/**
 * The conditions given to DataSupport.where(...), waiting for the model class to search.
 */
public class WhereQuery {

    private final String[] conditions;

    WhereQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, conditions);
    }
}
