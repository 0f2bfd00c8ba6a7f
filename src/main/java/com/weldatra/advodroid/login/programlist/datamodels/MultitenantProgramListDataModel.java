/*
 * Holds the title and list of program rows for the multitenant program list screen, plus the
 * static binding adapters its layouts use. setTitle tells bound views to refresh, while setCards
 * only stores the list. The adapters draw a border around the program icon, build the styled
 * start-over text and apply margin values from layout attributes.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class MultitenantProgramListDataModel extends BaseObservable {

    public String mTitle;
    /**
     * Stays null until setCards is called, because the constructor only sets the title.
     */
    public List<MultitenantProgramDataModel> mCards;

    public MultitenantProgramListDataModel(String title) {
        setTitle(title);
    }

    public List<MultitenantProgramDataModel> getCards() {
        return mCards;
    }

    /**
     * Sends no change notice, so bound views do not update when the list is swapped.
     */
    public void setCards(List<MultitenantProgramDataModel> cards) {
        this.mCards = cards;

    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(124);

    }

    /**
     * Ignores listData and always draws the same box. The rounded_corner_white_box drawable must
     * be a GradientDrawable or the cast fails. It gets a stroke 2 pixels wide in
     * program_list_icon_border with a transparent fill, so only the border is visible.
     */
    @BindingAdapter({"imageBorder"})
    public static void initIconBorder(ImageView view, MultitenantProgramListDataModel listData) {
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.rounded_corner_white_box);
        shape.setStroke(2, ContextCompat.getColor(view.getContext(), R.color.program_list_icon_border));
        shape.setColor(Color.TRANSPARENT);
        view.setImageDrawable(shape);
    }

    /**
     * Shown only when listData is non-null and AppStateManger says a programs session is active;
     * otherwise the view is GONE.
     */
    @BindingAdapter({"startOver"})
    public static void initStartOver(TextView view, MultitenantProgramListDataModel listData) {
        if (listData != null && AppStateManger.isCurrentlyLoggedIntoPrograms()) {
            Context context = view.getContext();
            String signout = context.getString(R.string.signout);
            String userStr = context.getString(R.string.start_over_user);
            // The start_over_user string needs a format slot, because the range to style is found
            // by searching for the signout text after it is filled in.
            userStr = String.format(userStr, signout);
            // indexOf takes the first occurrence. Example: if the signout text is 8 characters
            // long and starts at index 10, bold and blue_solid cover indexes 10 to 17, since the
            // end value of 18 is exclusive.
            int startIndex = userStr.indexOf(signout);
            int endIndex = startIndex + signout.length();

            int itemTextColor = ContextCompat.getColor(context, R.color.blue_solid);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(userStr);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spanBuilder.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(itemTextColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spanBuilder, TextView.BufferType.SPANNABLE);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Lets a layout set the bottom margin from a float value. The view's layout params must be
     * MarginLayoutParams or the cast fails. The float is rounded to the nearest pixel, so 12.5
     * becomes 13, and the other three margins are kept.
     */
    @BindingAdapter("android:layout_marginBottom")
    public static void setBottomMargin(View view, float dimension) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                layoutParams.rightMargin, Math.round(dimension));
        // Setting the params again is what makes the view lay itself out with the new margin.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as the bottom margin adapter but for the top; for example 7.4 rounds to 7 while left,
     * right and bottom stay as they are.
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setTopMargin(View view, float dimension) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, Math.round(dimension),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }
}
