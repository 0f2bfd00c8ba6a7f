/*
 * Holds the stats cards taken from a response, tagged as user or program data, together with
 * binding adapters that draw them into a statsDataList container inside an SCMultiStateView.
 * setStatsInfoItems fills the observable list. The setEntries adapter then attaches an
 * EntryChangeListener and rebuilds the rows through resetViews. resetViews inflates one main row
 * followed by additional rows, and animates the main icon when the first count has changed. A
 * separate adapter enlarges the first word of a text view.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ListenerUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.StatsListMainRowBinding;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.text.RatioCharacterSpan;
import com.weldatra.geb.android.googleplay.R;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SubmissionStatsDataModel extends BaseObservable {

    private enum SubmissionStatsDataType {
        USER, PROGRAM
    }
    /**
     * Its contents are replaced in place by initializeStatsListCardData, so list observers stay
     * attached.
     */
    public ObservableArrayList<SubmissionStatsCardDataModel> mStatsListCardModels;
    public int mColleaguesPostsCount;
    /**
     * Stays null until setStatsInfoItems finds user or program data. In setEntries any value other
     * than USER, null included, takes the program branch.
     */
    public SubmissionStatsDataType statsDataType;


    public SubmissionStatsDataModel() {
        mStatsListCardModels = new ObservableArrayList<>();
    }

    public int getColleaguesPostsCount()  {
        return  mColleaguesPostsCount;
    }

    /**
     * Tells bound views to re-read this property after the count changes.
     */
    public void setColleaguesPostsCount(int colleaguesPostsCount) {
        mColleaguesPostsCount = colleaguesPostsCount;
        notifyPropertyChanged(42);
    }

    /**
     * Data binding passes the old and new values of both attributes. A null or empty list clears
     * the rows. The listener is stored on the container under the entryListener id and reused.
     * Lists are compared by reference, so a new list instance moves the callback from the old list
     * to the new one. The rows are then rebuilt straight away. USER data shows state 0. Other data
     * shows state 2 and stores the first entry's count as the colleagues' post count.
     */
    @BindingAdapter({"bind:statsItem1","bind:statsItem2"})
    public static void setEntries(ViewGroup viewGroup,
                                  List<SubmissionStatsCardDataModel> oldEntries,
                                  SubmissionStatsDataModel oldStatsDataModel,
                                  List<SubmissionStatsCardDataModel> entries,
                                  SubmissionStatsDataModel newStatsDataModel) {
        ViewGroup statsDataList = (ViewGroup) viewGroup.findViewById(R.id.statsDataList);
        if (entries == null || entries.isEmpty()) {
            statsDataList.removeAllViews();
        } else {
            EntryChangeListener listener = (EntryChangeListener) ListenerUtil.getListener(statsDataList,
                    R.id.entryListener);

            if(!(oldEntries == entries) && listener != null ) {
                if(oldEntries instanceof ObservableList) {
                    ((ObservableList)oldEntries).removeOnListChangedCallback(listener);
                }
            }
            if ( entries instanceof ObservableList) {
                if(listener == null) {
                    // Made once per container. It keeps the model passed on its first creation.
                    listener = new EntryChangeListener(statsDataList, newStatsDataModel);
                    ListenerUtil.trackListener(statsDataList, listener, R.id.entryListener);
                }
                if(!(entries == oldEntries)) {
                    ((ObservableList)entries).addOnListChangedCallback(listener);
                }
            }
            // Rebuilds now, because the callback only fires on later list changes.
            newStatsDataModel.resetViews(statsDataList, entries);
            // state 0: content view, state 2: empty view
            if(newStatsDataModel.statsDataType==SubmissionStatsDataType.USER) {
                ((SCMultiStateView) viewGroup).setViewState(0);
            } else {
                ((SCMultiStateView) viewGroup).setViewState(2);
                newStatsDataModel.setColleaguesPostsCount(entries.get(0).getCount());
            }
        }
    }

    /**
     * If a main icon is already shown, its title is compared with the first entry's count: an icon
     * showing "5" against a new count of 7 gives "5" versus "7", so the new main icon slides in.
     * On the first build no icon exists and nothing animates. Every existing row is then removed
     * and rebuilt.
     */
    public final void resetViews(final ViewGroup viewGroup, List statsCardDataModels) {
        boolean firstItemChanged=false;
        TitledTextView mainStatsIcon = (TitledTextView) viewGroup.findViewById(R.id.submissin_stats_icon);
        if(mainStatsIcon!=null) {
            firstItemChanged = !(StringUtils.equals(mainStatsIcon.getTitleText(),
                    String.valueOf(((SubmissionStatsCardDataModel)statsCardDataModels.get(0)).getCount())));
        }
        viewGroup.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Index 0 gets the main row layout and later indexes get the additional row layout. Only a
        // main-row binding is animated.
        for (int i = 0; i < statsCardDataModels.size(); ++i) {
            ViewDataBinding binding = bindLayout(inflater, viewGroup,
                    i > 0 ? R.layout.stats_list_additional_row : R.layout.stats_list_main_row, statsCardDataModels.get(i), i);
            if(firstItemChanged) {
                if(binding instanceof StatsListMainRowBinding){
                    final Animation slideIn =
                            AnimationUtils.loadAnimation(viewGroup.getContext(), R.anim.slide_in_top);
                    ((StatsListMainRowBinding)binding).submissinStatsIcon.startAnimation(slideIn);
                }
            }
            viewGroup.addView(binding.getRoot());
        }
    }

    public ViewDataBinding bindLayout(final LayoutInflater pInflater, final ViewGroup pParent,
                                      final int pLayout, final Object pViewModel, final int pPosition) {
        // Inflated without attaching to the parent, so resetViews can add the root itself. A
        // layout without the model variable is only logged.
        ViewDataBinding binding = DataBindingUtil.inflate(pInflater, pLayout, pParent, false);
        // binding variables: 72 is "data", 113 is the row index
        if (!binding.setVariable(72, pViewModel)) {
            //! Log and continue...
            Timber.w("There is no variable 'data' in layout %s",
                    pParent.getResources().getResourceEntryName(pLayout));
        }
        binding.setVariable(113, pPosition);
        return binding;
    }

    /**
     * The list is cleared and then refilled, so bound views see the new contents.
     */
    public final <SubmissionStatsCardDataModel> void initializeStatsListCardData(List<? extends SubmissionStatsCardDataModel> statsListCardModels) {
        mStatsListCardModels.clear();
        mStatsListCardModels.addAll((Collection<? extends com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel>) statsListCardModels);
    }

    /**
     * Only onChanged rebuilds the rows. The range callbacks do nothing.
     */
    private static class EntryChangeListener extends ObservableList.OnListChangedCallback {
        public SubmissionStatsDataModel mCardModel;
        public final ViewGroup mTarget;

        public EntryChangeListener(ViewGroup target, SubmissionStatsDataModel cardModel) {
            mTarget = target;
            mCardModel = cardModel;
        }

        @Override
        public void onChanged(ObservableList sender) {
            mCardModel.resetViews(mTarget, sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {}

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {}

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {}

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {}
    }

    /**
     * User data wins when both kinds are present. If neither is present, the type and the list
     * stay as they were.
     */
    public void setStatsInfoItems(SubmissionStatsResponse submissionStatsResponse){
        if(submissionStatsResponse.getUser()!=null){
            statsDataType = SubmissionStatsDataType.USER;
            initializeStatsListCardData(submissionStatsResponse.getUser());
        } else if(submissionStatsResponse.getProgram()!=null) {
            statsDataType = SubmissionStatsDataType.PROGRAM;
            initializeStatsListCardData(submissionStatsResponse.getProgram());
        }
    }

    // Makes the icon text (first word) larger than the title
    @BindingAdapter({"bind:icon_text","bind:icon_textSize"})
    public static void bindStatsItemInfo(TextView textView, String mainText, int textSize) {
        // Spans run from 0 to the first space, so mainText must contain one. A 30 px view with a
        // requested size of 60 px gives a ratio of (60 - 30) / 60 / 2 = 0.25.
        Spannable wordtoSpan = new SpannableString(mainText);
        // The current size is truncated to a whole pixel before the ratio is computed.
        float textViewSize = (int) textView.getTextSize();
        float newTextSize = UIUtil.convertDpToPixel(textSize, textView.getContext());
        wordtoSpan.setSpan(new AbsoluteSizeSpan((int)newTextSize), 0, mainText.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new RatioCharacterSpan((newTextSize-textViewSize)/newTextSize/2), 0, mainText.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(wordtoSpan);
    }
}
