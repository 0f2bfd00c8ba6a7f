/*
 * Turns a live Android view into an IdentificationData snapshot and scores how closely a live
 * snapshot matches a stored one. identify records the view's predicate, the texts gathered by the
 * shared textCollector traversal, its own and its ancestors' id names, child count, list and
 * drawer flags, and class name. diffIdentification starts at 100 and cuts the score for each
 * differing field, and some fields drop it straight to zero. Both methods are synchronized on the
 * class because textCollector is one static visitor whose bundle holds the texts of the current
 * traversal.
 */
package sdk.insert.io.identification;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.Diff;
import org.apache.commons.lang3.builder.DiffResult;
import org.apache.commons.lang3.tuple.Pair;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;
import sdk.insert.io.utilities.ConditionUtils;
import sdk.insert.io.utilities.MiscUtils;
import sdk.insert.io.utilities.PredicateUtils;
import sdk.insert.io.utilities.ViewHierarchy;
import sdk.insert.io.utilities.ViewUtils;

public final class ViewIdentifier {


  /** Collects all text (if any) from the view hierarchy, or the given view */
  public static ViewHierarchy.Visitor textCollector = new ViewHierarchy.Visitor() {
    // Holds the name STRING_RESOURCES; the collected texts themselves are kept under "result" in
    // the visitor's bundle.
    public final String key = "STRING_RESOURCES";

    /** Called when traversing the view hierarchy for each view.
     * Adds the view's text, if any, to the result list in the collector's bundle
     * @return false to continue traversal
     */
    @Override public boolean visit(View v, Bundle bundle) {
      if (v == null) return false;
      if (v instanceof TextView) {
        TextView view = (TextView) v;
        String currentText = view.getText().toString();
        // A TextView with empty text adds nothing.
        if (TextUtils.isEmpty(currentText)) return false;
        // Texts are stored after MiscUtils.truncate, so long labels are compared in shortened
        // form.
        String data = MiscUtils.truncate((CharSequence) currentText).toString();
        // The list is read back and re-put on every visit, so texts pile up across all views of
        // one traversal; identify calls reset() first so earlier traversals don't leak in.
        ArrayList<String> strings = getBundle().getStringArrayList("result");
        if (strings == null) {
          strings = new ArrayList<>();
        }
        strings.add(data);

        getBundle().putStringArrayList("result", strings);
      }
      return false;
    }

  };


  /** Compares a live widget's identification with a stored one; returns whether they match and the score */
  public static synchronized Pair<Boolean,Integer> diffIdentification(IdentificationData liveWidget, IdentificationData data, boolean ignoreParents, ConditionData conditionData) {
    DiffResult result = liveWidget.diff(data);
    int score = 100;
    boolean hasDiff = true;
    // An exact match with no condition data returns at once with the full score of 100.
    if (result.getNumberOfDiffs()==0 && !ConditionUtils.hasCondition(conditionData))
       return Pair.of(true, score);

    // When both sides carry a predicate, a predicate mismatch settles the result as no match with
    // score 0 before any field diffs are looked at.
    if (liveWidget.getPredicate()!=null && data.getPredicate()!=null && !PredicateUtils.matches(liveWidget, data, ignoreParents, conditionData))
        return Pair.of(false, 0);

    for (Diff<?> diff : result.getDiffs()) {
      String diffName = diff.getFieldName();
      // A differing parentId, id or type, or differing idOfParents unless ignoreParents is set,
      // drops the score to 0 and stops the loop.
      if ("parentId".equals(diffName)){
        score = 0;
        break;
      }
      if ("idOfParents".equals(diffName) && (!ignoreParents)) {
        score = 0;
        break;
      }

      if("id".equals(diffName)){
        score = 0;
        break;
      }
      if("type".equals(diffName)){
        score = 0;
        break;
      }
      if ("textStrings".equals(diffName)) {
        boolean conditionMet = false;

        // The text of the stored predicate's condition is used to decide whether differing texts
        // are still acceptable.
        String existingCondition = PredicateUtils.getCondition(data.getPredicate());
        if (!TextUtils.isEmpty(existingCondition)) {

          String[] met = existingCondition.split("\\|");
          // The condition is split on '|' and its first segment is URL-safe Base64-decoded into
          // the text the live condition data is matched against.
          String str2 = new String(Base64.decode(met[0], Base64.URL_SAFE | Base64.NO_WRAP));
          if (ConditionUtils.hasCondition(conditionData)) {
            conditionMet = ConditionUtils.matches(conditionData, str2);
          }
        }
        // Differing texts cost 40 points and clear hasDiff, unless the live predicate has a
        // condition or the stored condition is met; when both widgets are inside a drawer the
        // penalty applies even then.
        if (((!PredicateUtils.hasCondition(liveWidget.getPredicate())) && !conditionMet)
            || (liveWidget.isInsideDrawer() && data.isInsideDrawer())) {
          score -=40;
          hasDiff = false;
        }


        // Skips the childCount check, which can't apply to a textStrings diff anyway.
        continue;
      }

      if ("childCount".equals(diffName)){
        // A different child count alone costs just 5 points, e.g. 100 becomes 95.
        score -=5;
      }


    }

    // 80 or more is a match; below 80 a match needs hasDiff still true and at least 70. Only a
    // childCount diff gives 95 and matches, while the text penalty gives 60 with hasDiff false and
    // no match.
    boolean match = (score < 80) ? ( hasDiff? score<70 ? false : true : false) : true ;
    return Pair.of(match, score);
  }




  /** Builds the identification data (texts, ids, parent ids, list and drawer flags, type) of the given view */
  public static synchronized IdentificationData identify(View matchingView) {

    IdentificationData finalIdentification = new IdentificationData();
    // A null view yields an empty identification rather than an exception.
    if (matchingView == null) return finalIdentification;

    String id;
    finalIdentification.setPredicate(matchingView);
    // The collector is static, so it must be reset before each traversal.
    ViewIdentifier.textCollector.reset();
    ViewHierarchy.traverse(matchingView, ViewIdentifier.textCollector, new Class[0]);
    finalIdentification.setTextStrings((ArrayList<String>)ViewIdentifier.textCollector.getBundle().getStringArrayList("result"));

    // -1 is View.NO_ID, meaning the view has no id to resolve to a name.
    if (matchingView.getId()!=-1) {
      id = ViewUtils.getIdName(matchingView);
      if (id != null) {
        finalIdentification.setId(id);
      }
    }

    View parent = null;
    ViewParent v = matchingView.getParent();
    ArrayList<String> parentIds = new ArrayList<>();
    // Walks every ancestor up to the root; non-View parents are passed through, and ancestors
    // whose id has no name are left out, so the list holds named ancestors nearest first.
    while (v != null) {
      if (v instanceof View) {
        parent = (View) v;
        id = ViewUtils.getIdName(parent);
        if (id != null) {
          parentIds.add(id);
        }
      }
      v = v.getParent();
    }
    finalIdentification.setIdOfParents(parentIds);

    // Only ViewGroups get a child count; other views keep the default.
    if (matchingView instanceof ViewGroup) {
      int childCount = ((ViewGroup) matchingView).getChildCount();
      finalIdentification.setChildCount(childCount);
    }

    if (ViewUtils.isInsideList(matchingView)) {
      finalIdentification.setInsideList(true);

    }

    // This check takes no view argument, so the drawer flag does not depend on matchingView
    // itself.
    if (ViewUtils.isInsideDrawer()) {
      finalIdentification.setInsideDrawer(true);

    }

    if (ViewUtils.isList(matchingView)) {
      finalIdentification.setIsList(true);

    }

    // The simple class name, such as Button, is what a "type" diff compares, and any difference
    // there zeroes the score.
    finalIdentification.setType(matchingView.getClass().getSimpleName());



    return finalIdentification;

  }
}
