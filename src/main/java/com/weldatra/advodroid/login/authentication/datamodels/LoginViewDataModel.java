/*
 * Backs the login landing screen. It holds the program id, title, description, guest-login text
 * and a list of pills, and its binding adapters paint the background, pill strip and guest button
 * from AssetManager's login colours. initpills builds one PillViewBinding per pill through
 * populatePillContainer; on later binds with the same count it only updates which pill is
 * selected, using mUserSelectedPillPosition. Button taps reach onButtonClicked, which turns the
 * button type into an event posted on the default EventBus; the submission case reads mFlowModel,
 * which must be set first.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.PillViewBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginViewDataModel extends BaseObservable {
    public List<AuthenticationFlowResponse.Pill> mPills;
    public String mDescription;
    public String mTitle;
    public String mProgramId;
    public String mGuestLoginText;
    public AuthenticationFlowResponse.Flow mFlowModel;
    public ApiButtonModel mGuestLoginButton;
    /**
     * Index of the pill the user picked. initpills compares it with child indices, so it is
     * 0-based and selects nothing unless it lies within the pill count.
     */
    public int mUserSelectedPillPosition;
    /**
     * A null model leaves the background untouched. With a program image, a TransitionDrawable
     * cross-fades from transparent to the image over the medium animation duration. Without one,
     * the container gets the inverted primary colour at factor 0.3.
     */
    @BindingAdapter("voysbackgrounddrawable")
    public static void initBackgroundDrawable(View container, LoginViewDataModel dataModel) {
        if(dataModel!= null){
            int colorResourceId = android.R.color.transparent;
            Drawable programIdImage  =  AssetManager.getLoginBackGroundDrawable(container
                    .getContext(), dataModel.mProgramId);
            if (programIdImage != null) {
                TransitionDrawable loginBackGround = new TransitionDrawable(new Drawable[]{new ColorDrawable(container.getResources().getColor(colorResourceId)), programIdImage});
                container.setBackground(loginBackGround);
                loginBackGround.startTransition(container.getContext().getResources()
                        .getInteger(R.integer.animation_duration_medium));
            }
            else{
                container.setBackgroundColor(UtilColor.inverseColor(AssetManager.getLoginFlowPrimaryColor(container.getContext()), 0.3f));
            }
        }
    }

    /**
     * Unlike the background adapter, a null model still yields an image, because the program id
     * falls back to AppStateManger's current program.
     */
    @BindingAdapter("voysscrollimageinit")
    public static void  initScrollImageInit(ImageView scrollImageView, LoginViewDataModel viewModel){
        Drawable programIdImage  =  AssetManager.getLoginBackGroundDrawable(scrollImageView
                .getContext(), viewModel !=null ? viewModel.mProgramId :
                AppStateManger.getCurrentProgramId());
        if(programIdImage != null) {
            scrollImageView.setImageDrawable(programIdImage);
        }
        else{
            scrollImageView.setBackgroundColor(UtilColor.inverseColor(AssetManager.getLoginFlowPrimaryColor(scrollImageView.getContext()), 0.3f));
        }

    }

    /**
     * A null model or null list clears the strip and hides it. Only lists of two or more pills are
     * laid out and shown. With zero or one pill nothing here runs, so earlier children and
     * visibility stay as they were.
     */
    @BindingAdapter("voyspillpopulation")
    public static void initpills(LinearLayout pillScrollContainerView, LoginViewDataModel viewModel){
        if(viewModel == null || viewModel.getPills() == null ) {
            pillScrollContainerView.removeAllViews();
            pillScrollContainerView.setVisibility(View.GONE);
        }
        else if(viewModel.getPills().size() > 1){
            float weightSum = 0;
            // Rebuilds only when the child count differs from the pill count. With the same count,
            // for example three children and three new pills, the existing bindings are kept and
            // only their selection is refreshed.
            if(pillScrollContainerView.getChildCount() != viewModel.getPills().size()){
                pillScrollContainerView.removeAllViews();
                weightSum = populatePillContainer(pillScrollContainerView, viewModel, weightSum, viewModel.getPills().size());
                // Each pill has weight 1, so the sum equals the pill count and the pills share the
                // space equally; three pills give a sum of 3 and a third each.
                pillScrollContainerView.setWeightSum(weightSum);
            }else{
                for(int index = 0;index<pillScrollContainerView.getChildCount();index++) {
                    PillViewBinding dataBinder = DataBindingUtil.getBinding(pillScrollContainerView.getChildAt(index));
                    // A binding's index in the container equals its pill position, so only the pill at
                    // the user's position ends up selected.
                    if(index != viewModel.getUserSelectedPillPosition()){
                        dataBinder.getData().setIsSelected(false);
                    }
                    else {
                        dataBinder.getData().setIsSelected(true);
                    }
                }
            }

            setPillContainerBackground(pillScrollContainerView);

            pillScrollContainerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The strip background is the transparent button shape tinted with the primary colour at alpha
     * 76 of 255 (about 30 %).
     */
    public static void setPillContainerBackground(LinearLayout pillScrollContainerView) {
        Drawable background = ContextCompat.getDrawable(pillScrollContainerView.getContext(),
                R.drawable.transparent_button);

        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(AssetManager.getLoginFlowPrimaryColor(pillScrollContainerView.getContext()), 76));

        pillScrollContainerView.setBackground(background);
    }

    /**
     * Inflates one pill per list entry and returns the running weight. weightSum also serves as
     * the position counter. Starting from 0 with three pills, positions come out 0, 1 and 2; the
     * third pill makes weightSum equal size and hides its divider; 3 is returned. A non-zero start
     * or a size other than the list size would shift positions and the divider test.
     */
    public static float populatePillContainer(LinearLayout pillScrollContainerView, LoginViewDataModel viewModel, float weightSum, int size) {
        for(AuthenticationFlowResponse.Pill pill : viewModel.getPills()) {
            PillViewBinding dataBinder = PillViewBinding.inflate(LayoutInflater.from(pillScrollContainerView.getContext()));
            View pillView = dataBinder.getRoot();
            pillView.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout.LayoutParams pillContainerLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            dataBinder.layoutpill.setLayoutParams(pillContainerLayout);
            PillDataModel pillDataModel = new PillDataModel();
            pillDataModel.setPill(pill);
            pillDataModel.setButtonText(pill.getButtonText());
            pillDataModel.setPillPosition((int) weightSum);
            weightSum +=1.0f;
            if(weightSum == size) {
                pillDataModel.setDividerInVisibile(true);
            }
            // The default flag is copied as is, so several pills can start selected. A single
            // selection is enforced only when initpills later rebinds with
            // mUserSelectedPillPosition.
            if(pill.getDefaultSelected()){
                pillDataModel.setIsSelected(true);
            }
            dataBinder.setData(pillDataModel);
            pillScrollContainerView.addView(pillView);

        }
        return weightSum;
    }

    /**
     * Only the colour is set here, to the full primary.
     */
    @BindingAdapter("voystitle")
    public static void initTitleText(TextView titleText, LoginViewDataModel viewModel){
        titleText.setTextColor(AssetManager.getLoginFlowPrimaryColor(titleText.getContext()));
    }


    public List<AuthenticationFlowResponse.Pill> getPills() {
        return mPills;
    }
    public void setPills(List<AuthenticationFlowResponse.Pill> pills) {
        mPills = pills;
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(122);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(124);

    }

    @Bindable
    public String getGuestLoginText() {
        return mGuestLoginText;

    }

    /**
     * Null or blank guest text hides the button and disables clicks. Otherwise the button is shown
     * with the text, the primary colour and a primary-tinted guest-login icon on the left, and
     * made clickable.
     */
    @BindingAdapter("voys_guest_text")
    public static void initGuestButton(Button guestButton, LoginViewDataModel viewModel) {
        if(viewModel == null || StringUtils.isBlank(viewModel.getGuestLoginText()) ){
            guestButton.setVisibility(View.GONE);
            guestButton.setClickable(false);
        }
        else{
            guestButton.setVisibility(View.VISIBLE);
            guestButton.setTextColor(AssetManager.getLoginFlowPrimaryColor(guestButton.getContext()));
            guestButton.setText(viewModel.getGuestLoginText());
            Drawable guestLoginDrawable =  ContextCompat.getDrawable(guestButton.getContext(), R.drawable.guest_login);
            UIUtil.tintDrawable(guestLoginDrawable, AssetManager.getLoginFlowPrimaryColor
                    (guestButton.getContext()));
            guestButton.setCompoundDrawablesWithIntrinsicBounds(guestLoginDrawable,null,null,null);
            guestButton.setClickable(true);
        }
    }

    public void setGuestLoginText(String guestLogin) {
        mGuestLoginText = guestLogin;
        notifyPropertyChanged(11);
    }

    /**
     * Dispatches on the button's type string. "navigation" posts the destination code,
     * "submission" posts the flow's stage and the button's endpoint along with two empty strings,
     * and "external_navigation" posts the destination URL. Any other type posts nothing.
     */
    public void onButtonClicked(ApiButtonModel button) {

        if (button != null) {
            if (button.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode()));
            } else if (button.getType().equals("submission")) {
                EventBus.getDefault().post(new SubmissionEvent("", "", mFlowModel.getStage(),
                        button.getEndpoint()));
            }
            else if(button.getType().equals("external_navigation")){
                EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl()));
            }

        }
        // A null button posts no event and is only logged at debug level.
        if (button == null) {
            Timber.d("Confusing case when not existing button pressed");
        }
    }

    public int getUserSelectedPillPosition() {
        return mUserSelectedPillPosition;
    }

    /**
     * Stored without notifying; the selection shows only when initpills runs again for this model.
     */
    public void setUserSelectedPillPosition(int userSelectedPillPosition) {
        mUserSelectedPillPosition = userSelectedPillPosition;
    }

}
