/*
 * Builds an onboarding questions card from a list of Questions, turns each question into a typed
 * question model in an observable list, and renders that list into a ViewGroup whose child views
 * follow later list changes. The constructor runs initializeQuestions after storing the fragment
 * manager, which date-picker models need, and before dependency injection fills the repository and
 * job handler. On save, onSaveClicked checks the network, clears old errors, requires every answer
 * to be non-blank, disables the save button and queues one SubmitAnswerJob with all answers as
 * JSON; setFailures re-enables the button and shows an error message.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ListenerUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.OnboardingQuestionsResponses;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OnboardingQuestionsCardDataModel extends BaseCardModel {

    /**
     * Passed to each DatePickerQuestionModel, so it must be set before initializeQuestions runs.
     */
    public FragmentManager mFragmentManager;

    public Feed mFeedItem;
    public List<Questions> mQuestions;
    /**
     * Created up front so the constructor can set the program id on it; onSaveClicked replaces its
     * responses list on each submit and then serializes the whole object.
     */
    public OnboardingQuestionsResponses mQuestionResponses = new OnboardingQuestionsResponses();
    /**
     * Observable so that views wired through setEntries add, remove or rebuild rows as the list
     * changes; holds one model per question with a recognised type, in input order.
     */
    public ObservableArrayList<QuestionModel> mQuestionCardModels=new ObservableArrayList<>();
    @Inject
    public FeedRepository mFeedRepository;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Set true when a submit is queued or when no question model was built, and set back to false
     * only by setFailures.
     */
    public boolean mSaveButtonDisabled;
    public String mCommonMessageString;

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    @Override
    public String getCardId() {
        // A fixed id rather than one taken from a feed item; the same value goes into the
        // SubmitAnswerJob.
        return "-8";
    }

    public OnboardingQuestionsCardDataModel(List<Questions> questions, FragmentManager fragmentManager) {
        mQuestions = questions;
        mFragmentManager=fragmentManager;
        // Must follow the fragment manager assignment above, and runs before injection, so it must
        // not touch the injected fields.
        initializeQuestions();
        mQuestionResponses.setProgramId(StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()));
        // Fills mFeedRepository and mApiJobManagerHandler; onSaveClicked needs the handler to
        // queue its job.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    public String getCommonMessageString() {
        return mCommonMessageString;
    }

    /**
     * Inflates without attaching to parent, so callers choose where the root goes: resetViews
     * appends it, the list listener inserts it at an index. A false return from setVariable means
     * the layout declares no variable with id 72; the binding is still returned, only without its
     * data.
     */
    public static ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup parent, int layoutId, Object object) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        if (!binding.setVariable(72, object)) {
            Timber.w("There is no variable 'data' in layout %s", parent.getResources().getResourceEntryName(layoutId));
        }
        return binding;
    }

    /**
     * Puts the alert icon, tinted with the failure colour, at the start of the text view with
     * half-padding between icon and text.
     */
    public static void commonErrorMessageInit(TextView textView, OnboardingQuestionsCardDataModel questionCardModel) {
        Drawable drawable=ContextCompat.getDrawable(textView.getContext(),R.drawable.alert_circle);
        UIUtil.tintDrawable(drawable,ContextCompat.getColor(textView.getContext(), R.color.post_submission_failure));
        int padding = (int) textView.getContext().getResources().getDimension(R.dimen.half_padding);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(padding);
    }

    /**
     * Empties every question's failure text and the shared message; onSaveClicked calls it before
     * validation so errors from a previous attempt do not stay on screen.
     */
    public final void clearFailures() {
        for (int i=0;i<mQuestionCardModels.size();i++){
            QuestionModel questionModel=mQuestionCardModels.get(i);
            questionModel.setFailureText("");
        }
        setCommonMessageString("");
    }

    /**
     * Keeps the children of one ViewGroup in step with an ObservableList, one child view per item
     * at the same index. A layout id of 0 makes every incremental update a no-op, and onChanged
     * then only empties the group through resetViews.
     */
    private static class EntryChangeListener extends ObservableList.OnListChangedCallback {
        public final ViewGroup mTarget;
        public int mLayoutId;

        public EntryChangeListener(ViewGroup target, int layoutId) {
            mTarget = target;
            mLayoutId = layoutId;
        }

        public void setLayoutId(int layoutId) {
            mLayoutId = layoutId;
        }

        @Override
        public void onChanged(ObservableList list) {
            // Any unspecified change triggers a full rebuild, which also picks layouts per
            // question type.
            resetViews(mTarget, mLayoutId, list);
        }

        @Override
        public void onItemRangeInserted(ObservableList list, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) mTarget.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Walks backwards and always inserts at positionStart, so each new view pushes the
            // later ones right: inserting items 2 to 4 adds 4 at 2, then 3 at 2, then 2 at 2,
            // leaving 2, 3, 4 in order. Every inserted item uses mLayoutId whatever its question
            // type.
            for (int i = positionStart + itemCount - 1; i >= positionStart; i--) {
                ViewDataBinding binding = bindLayout(inflater, mTarget, mLayoutId, list.get(i));
                mTarget.addView(binding.getRoot(), positionStart);
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList list, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) mTarget.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Exclusive end of the changed range: positionStart 3 with itemCount 2 rebuilds
            // children 3 and 4.
            int maxPositionToRemove = itemCount + positionStart;
            for (int i = positionStart; i < maxPositionToRemove; i++) {
                ViewDataBinding binding = bindLayout(inflater, mTarget, mLayoutId, list.get(i));
                binding.setVariable(72, list.get(i));
                // Each view is swapped in place for a freshly inflated one, so the child count
                // stays the same.
                mTarget.removeViewAt(i);
                mTarget.addView(binding.getRoot(), i);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList list, int fromPosition, int toPosition, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            // When moving forwards each pass takes the child now at fromPosition, because the next
            // moved view shifts into that slot. When moving backwards the offset keeps the order:
            // moving 2 views from 5 to 1 puts child 5 at 1 and child 6 at 2.
            for (int i = 0; i < itemCount; i++) {
                int laterMoves = fromPosition > toPosition ? i : 0;
                View view = mTarget.getChildAt(fromPosition + laterMoves);
                mTarget.removeViewAt(fromPosition + laterMoves);
                mTarget.addView(view, toPosition + laterMoves);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList list, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            // Children shift down after each removal, so removing at positionStart itemCount times
            // drops the whole range: removing 2 from position 3 deletes old children 3 and 4.
            for (int i = 0; i < itemCount; i++) {
                mTarget.removeViewAt(positionStart);
            }
        }
    }

    /**
     * Rebuilds target from scratch: clears every child first, even when layoutId is 0, then
     * inflates one row per list item. Dropdown and date-picker models are tested before the plain
     * QuestionModel test because both are QuestionModels, so testing the general type first would
     * give them the text layout; layoutId applies only to the remaining QuestionModel items.
     */
    public static void resetViews(ViewGroup target, int layoutId, List list) {
        target.removeAllViews();
        if (layoutId == 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) target.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < list.size(); i++) {
            ViewDataBinding binding = null;
            Object item = list.get(i);
            if (item instanceof DropDownQuestionModel) {
                binding = bindLayout(inflater, target, R.layout.question_dropdown, item);
            }
            else if (item instanceof DatePickerQuestionModel) {
                binding = bindLayout(inflater, target, R.layout.question_date_picker, item);
            }
            else if (item instanceof QuestionModel)
                    {
                binding = bindLayout(inflater, target, layoutId, list.get(i));
            }
            target.addView(binding.getRoot());
        }
    }

    /**
     * Renders a list of question views.
     */
    public static <QuestionCardModel> void setEntries(ViewGroup entries,
            List<QuestionCardModel> oldList, List<QuestionCardModel> newList) {

        // finish early if values are same
        if (oldList == newList) {
            return;
        }

        // One listener is stored per ViewGroup under the R.id.entryListener tag, so repeated calls
        // reuse it instead of stacking callbacks.
        EntryChangeListener listener =
                (EntryChangeListener) ListenerUtil.getListener(entries, R.id.entryListener);

        // remove old callback if new list changed and the old list supports the callback
        if (oldList != newList && listener != null && oldList instanceof ObservableList) {
            ((ObservableList<QuestionCardModel>) oldList).removeOnListChangedCallback(listener);
        }
        // A null list leaves the group empty; the old list has already been detached above, and
        // the tagged listener stays on the view for later lists.
        if (newList == null) {
            // If the new list is null, remove all the views.
            entries.removeAllViews();
        } else {
            // Check if the new list is an ObservableList and add a listener to watch for changes.
            if (newList instanceof ObservableList) {

                if (listener == null) {
                    // observe newList only if onListChangedCallback is not already active.
                    listener = new EntryChangeListener(entries, R.layout.question_text);
                    ListenerUtil.trackListener(entries, listener, R.id.entryListener);
                } else {
                    listener.setLayoutId(R.layout.question_text);
                }
                // add new callback if new list changed
                if (newList != oldList) {
                    ((ObservableList<QuestionCardModel>) newList).addOnListChangedCallback(listener);
                }
            }
            // Drawn in full even for an ObservableList, since the listener only reacts to changes
            // made after this point.
            resetViews(entries, R.layout.question_text, newList);
        }
    }

    /**
     * Maps each question's type string to a model for text_answer, dropdown or date_picker; a
     * blank or unknown type is logged and skipped, so the model list can be shorter than
     * mQuestions. It appends to the existing list, so a second call adds another full set of rows.
     */
    public final void initializeQuestions() {
        for (Questions question : mQuestions) {
            if (StringUtils.isNotBlank(question.getQuestionType())) {
                switch (question.getQuestionType()) {
                    case "text_answer":
                        QuestionModel questionModel=new QuestionModel(question);
                        mQuestionCardModels.add(questionModel);
                        break;
                    case "dropdown":
                        DropDownQuestionModel dropDownQuestionModel=new DropDownQuestionModel(question);
                        mQuestionCardModels.add(dropDownQuestionModel);
                        break;
                    case "date_picker":
                        DatePickerQuestionModel datePickerQuestionModel=new DatePickerQuestionModel(question,mFragmentManager);
                        mQuestionCardModels.add(datePickerQuestionModel);
                        break;
                    default:
                        Timber.e("initializeQuestions: no matching type");
                }
            } else {
                Timber.e("initializeQuestions: questiontype is null");
            }
        }
        // Only show keyboard done for last field
        if(mQuestionCardModels==null||mQuestionCardModels.size()==0){
            // With no usable question there is nothing to submit, so saving is blocked from the
            // start.
            setSaveButtonDisabled(true);
        }
        else {
            // Marks only the last model; with three questions, index 2 gets mEditTextButtonDone.
            QuestionModel questionModel = mQuestionCardModels.get(mQuestionCardModels.size() - 1);
            questionModel.mEditTextButtonDone = true;
        }
    }

    /**
     * Blank covers null, empty and whitespace-only answers; the first blank answer stops the scan
     * and sets the shared required message. An empty model list passes.
     */
    public boolean isAllowedToSubmit(Context context) {
        boolean isAllowedToSubmit = true;
        for (int i = 0; i < mQuestionCardModels.size(); i++) {
            if (StringUtils.isBlank(mQuestionCardModels.get(i).getAnswerText())) {
                isAllowedToSubmit = false;
                break;
            }
        }
        if (!isAllowedToSubmit) {
            setCommonMessageString(context.getString(R.string.required_all));
        }
        return isAllowedToSubmit;
    }


    /**
     * Offline, only a NoNetworkEvent is posted, with no clearing or validation. Online, the button
     * is disabled before the job is queued and stays disabled until setFailures runs.
     */
    public void onSaveClicked(View view) {
        Context context = view.getContext();
        if (!Util.isNetworkConnected(context)) {
            EventBus.getDefault().post(new NoNetworkEvent());
        } else {
            clearFailures();
            if (isAllowedToSubmit(context)) {
                UIUtil.hideKeyboard(view);
                setSaveButtonDisabled(true);
                // One Response per model in list order, copying its id, answer text and type.
                List<Response> responseList=new ArrayList<>();
                for (int i=0;i<mQuestionCardModels.size();i++){
                    QuestionModel questionModel=mQuestionCardModels.get(i);
                    Response response=new Response();
                    response.setQuestionId(questionModel.getQuestionId());
                    response.setAnswerText(questionModel.getAnswerText());
                    response.setQuestionTye(questionModel.getQuestionType());
                    responseList.add(response);
                }
                mQuestionResponses.setResponses(responseList);
                // The JSON holds the program id set in the constructor and the responses just
                // stored; the job also gets the session id, the fixed card id and the action name
                // submit_onboarding.
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(new SubmitAnswerJob(StateManager.getSessionId(WeldaTraApplication.getInstance()), getCardId(), JsonUtil.objToString(mQuestionResponses), "submit_onboarding"));
                OnboardingAnalytics.track("ADV:ContentCard:Onboard:tap", getCardLocation());
            }
        }
    }

    public boolean isSaveButtonDisabled() {
        return mSaveButtonDisabled;
    }

    public void setSaveButtonDisabled(boolean saveButtonDisabled) {
        this.mSaveButtonDisabled = saveButtonDisabled;
        notifyPropertyChanged(76);
    }

    public void setCommonMessageString(String commonMessageString) {
        this.mCommonMessageString = commonMessageString;
        notifyPropertyChanged(22);
    }

    /**
     * Re-enables saving first. With an error map, the message of the first question in list order
     * whose id is a key becomes the shared message and later matches are ignored; if no id
     * matches, the shared message stays as it was. commonMSG is used only when errMap is null.
     */
    public void setFailures(Map<String, String> errMap, String commonMSG){
        setSaveButtonDisabled(false);
        if (errMap != null) {
            for (int i=0;i<mQuestionCardModels.size();i++){
                QuestionModel questionModel=mQuestionCardModels.get(i);
                if (errMap.containsKey(questionModel.getQuestionId())) {
                    setCommonMessageString(errMap.get(questionModel.getQuestionId()));
                    break;
                }
            }
        } else {
            setCommonMessageString(commonMSG);
        }
    }
}
