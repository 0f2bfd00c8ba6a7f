/*
 * Holds the attributes recorded for one view and compares two records field by field through
 * commons-lang DiffBuilder. Setters fill the fields as a view is inspected. setPredicate derives
 * the predicate string from the view itself through PredicateUtils.
 */
package sdk.insert.io.events;

import android.view.View;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.DiffBuilder;
import org.apache.commons.lang3.builder.DiffResult;
import org.apache.commons.lang3.builder.Diffable;
import org.apache.commons.lang3.builder.ToStringStyle;

import sdk.insert.io.utilities.PredicateUtils;

/**
 * What identifies a view across runs: its id names, texts, type and place in the hierarchy.
 * diff() names each differing field as ViewIdentifier scores them.
 */
public class IdentificationData implements Diffable<IdentificationData> {

    public String id;
    public String parentId;
    public ArrayList<String> idOfParents;
    public ArrayList<String> textStrings;
    public String type;
    public int childCount;
    public boolean insideList;
    public boolean insideDrawer;
    public boolean isList;
    public String predicate;

    @Override
    public DiffResult diff(IdentificationData other) {
        // Only id, parentId, idOfParents, textStrings, type and childCount are compared. Two
        // records that differ only in insideList, insideDrawer, isList or predicate give an empty
        // result. Lists compare element by element in order, so texts [A, B] against [B, A] count
        // as a textStrings difference. other must not be null.
        return new DiffBuilder(this, other, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", id, other.id)
                .append("parentId", parentId, other.parentId)
                .append("idOfParents", idOfParents, other.idOfParents)
                .append("textStrings", textStrings, other.textStrings)
                .append("type", type, other.type)
                .append("childCount", childCount, other.childCount)
                .build();
    }

    public String getPredicate() {
        return predicate;
    }

    /**
     * The predicate is computed from the view at call time; later changes to the view show up only
     * if this is called again.
     */
    public void setPredicate(View view) {
        predicate = PredicateUtils.create(view);
    }

    public boolean isInsideDrawer() {
        return insideDrawer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdOfParents(ArrayList<String> idOfParents) {
        this.idOfParents = idOfParents;
    }

    public void setTextStrings(ArrayList<String> textStrings) {
        this.textStrings = textStrings;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setInsideList(boolean insideList) {
        this.insideList = insideList;
    }

    public void setInsideDrawer(boolean insideDrawer) {
        this.insideDrawer = insideDrawer;
    }

    public void setIsList(boolean isList) {
        this.isList = isList;
    }
}
