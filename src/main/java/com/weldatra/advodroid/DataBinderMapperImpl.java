/*
 * Maps Android layout resources to the data binding objects that wrap their inflated views, and
 * maps view tag strings back to layout resource ids. A call to getDataBinder turns an R.layout id
 * into a local number from 1 to 120 through a static table, picks one of three helper methods by
 * the block of 50 the number falls in, checks the root view's tag against the one string expected
 * for that layout, and constructs the matching binding class. getLayoutId runs the other way
 * through a lazily built map from tag strings to R.layout ids. The layout-to-number table, the
 * helpers' case labels and the tag map must agree entry for entry.
 */
package com.weldatra.advodroid;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.databinding.ArticleAttributionSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleCardPortraitViewModelV2Impl;
import com.weldatra.advodroid.databinding.ArticleCardSquareViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleEditingViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleMessageCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.AssetLoadingBindingImpl;
import com.weldatra.advodroid.databinding.AssistantBotCategoriesViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotErrorMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemChannelViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemFeedViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemProfileViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewAllViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotProgressViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantContentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDateViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDiscoverItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantHelperContainerViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantHelperQuickAccessViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemFulllistNotificationViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemShortlistMoreNotificationViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemShortlistNotificationViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingContentViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyStateViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingFragmentViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLastSearchesViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantUserMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModelImpl;
import com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.BaseViewModelImpl;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselCardViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselFooterViewBindingImpl;
import com.weldatra.advodroid.databinding.CarouselHeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.ChannelActivityViewModelImpl;
import com.weldatra.advodroid.databinding.ChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.ChannelsFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.CommonEmptyViewBindingImpl;
import com.weldatra.advodroid.databinding.CommonErrorViewBindingImpl;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModelImpl;
import com.weldatra.advodroid.databinding.ContentListActivityViewBindingImpl;
import com.weldatra.advodroid.databinding.ContentListViewBindingImpl;
import com.weldatra.advodroid.databinding.CtaFollowChannelViewModelImpl;
import com.weldatra.advodroid.databinding.ExploreFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FeedFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FeedWebViewViewModelImpl;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FilteredFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FingerPrintViewModelImpl;
import com.weldatra.advodroid.databinding.HeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.LastSearchItemViewModelImpl;
import com.weldatra.advodroid.databinding.LikeListRowBindingImpl;
import com.weldatra.advodroid.databinding.LoadingSpinnerCardBindingImpl;
import com.weldatra.advodroid.databinding.LoginBootStrapViewModelImpl;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModelImpl;
import com.weldatra.advodroid.databinding.LoginNotificationBindingImpl;
import com.weldatra.advodroid.databinding.LoginRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.LoginSSOBindingImpl;
import com.weldatra.advodroid.databinding.LoginViewModelImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.NavigationDrawerViewModelImpl;
import com.weldatra.advodroid.databinding.OnboardingQuestionCardVieModelImpl;
import com.weldatra.advodroid.databinding.OnboardingVideoCardVieModelImpl;
import com.weldatra.advodroid.databinding.OverFlowMenuViewModelImpl;
import com.weldatra.advodroid.databinding.PasswordLoginViewModelImpl;
import com.weldatra.advodroid.databinding.PermissionDialogViewModelImpl;
import com.weldatra.advodroid.databinding.PillViewBindingImpl;
import com.weldatra.advodroid.databinding.PlayerActivityViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProgramListBindingImpl;
import com.weldatra.advodroid.databinding.ProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.PromotedChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDatePickerViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsTextInputVieModelImpl;
import com.weldatra.advodroid.databinding.RecentActivityBottomSheetViewModelImpl;
import com.weldatra.advodroid.databinding.ScActionLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ScImageViewModelImpl;
import com.weldatra.advodroid.databinding.SessionGuardViewModelImpl;
import com.weldatra.advodroid.databinding.ShareListBindingImpl;
import com.weldatra.advodroid.databinding.ShareListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.StatsItemViewModelImpl;
import com.weldatra.advodroid.databinding.StatsListAdditionalRowBindingImpl;
import com.weldatra.advodroid.databinding.StatsListMainRowBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionContainerViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionLoadingBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivityImpl;
import com.weldatra.advodroid.databinding.SubmissionStatsShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModelImpl;
import com.weldatra.advodroid.databinding.ToolbarBindingImpl;
import com.weldatra.advodroid.databinding.UploadContentShortListBindingImpl;
import com.weldatra.advodroid.databinding.UploadContentShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.UploadingShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.UrlEntryDataBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileCardViewModelImpl;
import com.weldatra.advodroid.databinding.UserProfileLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileViewModelImpl;
import com.weldatra.advodroid.databinding.VerifyFingerprintViewModelImpl;
import com.weldatra.advodroid.databinding.VideoCardViewModelImpl;
import com.weldatra.advodroid.databinding.VideoTrimViewModelImpl;
import com.weldatra.advodroid.databinding.ViewArticleActionsBindingImpl;
import com.weldatra.advodroid.databinding.ViewAssistantAvatarBindingImpl;
import com.weldatra.advodroid.databinding.YouTubeViewModelImpl;
import com.weldatra.advodroid.submitcontent.channelselection.ItemChannelSelectionBindingImpl;
import com.weldatra.advodroid.submitcontent.channelselection.ItemChannelSelectionSectionBindingImpl;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: both lookup tables are static, so every instance answers the same way
 * and the tables fill once per class load. Adding a layout takes three matching edits: an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP giving it a local number, a case with that number in the helper whose
 * block of 50 covers it, and an entry in InnerLayoutIdLookup.sKeys holding the same tag string the
 * case compares. Without the first or the second, getDataBinder returns null for that layout;
 * without the third, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 120, assigned in ascending
   * order of layout name. SparseIntArray.get returns 0 for an absent key, and since no local
   * number is 0, a result of 0 means the layout has no binding here. The initial capacity of 120
   * equals the entry count, so the static block fills it without growing the arrays. The field is
   * public and its contents can be changed at run time; a put here reroutes getDataBinder without
   * touching the helpers.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Runs once when the class initialises, before any getDataBinder call can read the table. The
    // numbers must stay aligned with the case labels: activity_article_editing gets 1 here and
    // case 1 of internalGetViewDataBinding0 builds its binding. Inserting a layout in name order
    // would shift every later number by one, so each later case label would have to move with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_editing, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_loading, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_feeds, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_identity, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_webview, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_bottom_nav, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_content, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_attribution_section, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_bubble_text_section, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card_portrait_v2, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card_square, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_message_card, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_text_section, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_video_card, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_content_activity, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_discover_item_view, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_fragment, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_helper_view_container, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_content_state, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_empty_state, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_fragment, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_last_searches, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_quick_access_view, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_feeds_list_layout, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_container, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_card, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_following_footer_card, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_header_card, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_explore_card, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channels_feeds_fragment, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_multi_state_empty_view, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_multi_state_error_view, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_list_fragment, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cta_channel_follow, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_share_drawer, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_fragment, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeds_fragment, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filtered_feeds_fragment, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_url_entry, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_profile, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submission_container, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trim_video, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_card, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_categories, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_items, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_message, 49);
    // Number 50 is the last one in the first block: (50 - 1) / 50 = 0, so
    // item_assistant_bot_progress is handled by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_progress, 50);
    // Number 51 starts the second block: (51 - 1) / 50 = 1, so this layout and the next 49 go to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_channel, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_feed, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_profile, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_view_all, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_date, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_error_message, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_landing_empty_options, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_last_search, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_more_notification_shortlist, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_notification_fulllist, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_notification_shortlist, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_user_message, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_selection, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_selection_section, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_list_row, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_spinner_card, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bootstrap, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_input_collector_fragment, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multi_state_view, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multitenant_input_collector_view, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multitenant_view, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_notification_fragment, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pill_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sso_fragment, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multitenant_program_list_activity, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multitenant_program_list_row, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_content_view, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_question_card, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_video_card, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overflow_menu_fragment, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_activity, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_row, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promoted_channel_list_card, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_date_picker, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_drop_down_card, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_dropdown, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_text, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_text_input_card, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_action_layout, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_image_view, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_activity, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_fragment, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_password_fragment, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_row, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_list_card, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_list_row, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortlist_loading_state, 99);
    // Number 100 gives (100 - 1) / 50 = 1, keeping stats_item in the second helper, where its case
    // is the last one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_item, 100);
    // Number 101 gives (101 - 1) / 50 = 2 and opens the third block, served by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_list_additional_row, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_list_main_row, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_no_recent_activity_view, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_recent_activity_bottom_sheet, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_resent_activity_shortlist_card, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_stats_loading_state, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_content_shortlist_card, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploading_short_list_card, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploading_short_list_row, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_card, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_carousel_card, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_loading_state, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_shortlist_card, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_fingerprint, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article_actions, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_assistant_avatar, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_submission, 119);
    // Number 120 is the highest in use and gives (120 - 1) / 50 = 2. Numbers up to 150 still fall
    // in the third helper's block; 151 would give index 3, which getDataBinder's switch has no
    // case for, so it would return null unless a fourth helper and a matching case were added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_full_screen_activity, 120);
  }

  /**
   * Returns a new one-element list on each call, naming the mapper from the data binding library's
   * base adapters package as the only dependency, so the caller can consult that mapper in
   * addition to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with the full package name because that class shares the simple name
    // DataBinderMapperImpl with this one; importing it would clash with this class's own name.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the binding for a single root view. The R.layout id is first turned into a local
   * number; an id absent from INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the tag at
   * all. For a known layout the view's tag must be present and must equal the string the chosen
   * helper expects, or an exception is thrown; otherwise a new binding object wrapping the given
   * view and component is built on each call. Example: R.layout.toolbar gives 107, (107 - 1) / 50
   * = 2, and internalGetViewDataBinding2 matches "layout/toolbar_0" and returns a
   * ToolbarBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields SparseIntArray's default of 0, which the next test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Values placed in the table run from 1 to 120, so only absent keys fail this test.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the helper compares the same object that was
      // checked for null.
      final Object tag = view.getTag();
      if(tag == null) {
        // Only reached for layouts in the table; a null tag on an unknown layout is never seen
        // because that path returns null first. This RuntimeException is distinct from the
        // IllegalArgumentException the helpers throw for a tag that is present but wrong, so the
        // two failures can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 ids; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Routes by block: number 27 gives (27 - 1) / 50 = 0, number 64 gives 63 / 50 = 1, number
      // 118 gives 117 / 50 = 2. Any other index, which none of the 120 current numbers produce,
      // skips all cases and falls through to the null return.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for an index with no case; callers get null rather than an
    // exception in both situations.
    return null;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the tag with the single
   * string accepted for its layout, returns a new binding on a match, and otherwise throws
   * IllegalArgumentException naming the layout and the received tag, so a case never falls through
   * to the next one. The method is public, so a caller can reach it directly with any number; one
   * outside 1 to 50 returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the local number, not on the R.layout id; the caller has already translated it
    // through INTERNAL_LAYOUT_ID_LOOKUP.
    switch(localizedLayoutId) {
      case  1: {
        // The literal is the receiver of equals, so the comparison works on the Object tag without
        // a cast; a tag of any other type, or a String with different text such as
        // "layout/activity_article_editing_1", does not match and leads to the throw below.
        if ("layout/activity_article_editing_0".equals(tag)) {
          // The binding receives both the component and the view, and the view is the one whose
          // tag was just tested, so the binding wraps the same root that was checked.
          return new ArticleEditingViewModelImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows the text of whatever
        // object was found on the view.
        throw new IllegalArgumentException("The tag for activity_article_editing is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_assets_loading_0".equals(tag)) {
          return new AssetLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_loading is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_channel_feeds_0".equals(tag)) {
          return new ChannelActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_feeds is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_confirm_identity_0".equals(tag)) {
          return new ConfirmIdentityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_identity is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_content_list_0".equals(tag)) {
          return new ContentListActivityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_feed_webview_0".equals(tag)) {
          return new FeedWebViewViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_main_bottom_nav_0".equals(tag)) {
          return new BottomNavigationActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_bottom_nav is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_submit_content_0".equals(tag)) {
          // The class built for a case is chosen by its number, not by its name:
          // activity_submit_content yields SubmitContentNewViewModelImpl. When tracing a layout to
          // its binding, search by layout name or local number rather than by an expected class
          // name.
          return new SubmitContentNewViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_content is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/article_attribution_section_0".equals(tag)) {
          return new ArticleAttributionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_attribution_section is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/article_bubble_text_section_0".equals(tag)) {
          return new ArticleBubbleTextSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_bubble_text_section is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/article_card_0".equals(tag)) {
          return new ArticleCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/article_card_portrait_v2_0".equals(tag)) {
          return new ArticleCardPortraitViewModelV2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card_portrait_v2 is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/article_card_square_0".equals(tag)) {
          return new ArticleCardSquareViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card_square is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/article_message_card_0".equals(tag)) {
          return new ArticleMessageCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_message_card is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/article_text_section_0".equals(tag)) {
          return new ArticleTextSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_text_section is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/article_video_card_0".equals(tag)) {
          // article_video_card is bound by VideoCardViewModelImpl; the class name drops the
          // article prefix, so the layout name alone does not locate this class.
          return new VideoCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_video_card is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/assistant_content_activity_0".equals(tag)) {
          return new AssistantContentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_content_activity is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/assistant_discover_item_view_0".equals(tag)) {
          return new AssistantDiscoverItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_discover_item_view is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/assistant_fragment_0".equals(tag)) {
          return new AssistantFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_fragment is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/assistant_helper_view_container_0".equals(tag)) {
          return new AssistantHelperContainerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_helper_view_container is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/assistant_landing_content_state_0".equals(tag)) {
          return new AssistantLandingContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_content_state is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/assistant_landing_empty_state_0".equals(tag)) {
          return new AssistantLandingEmptyStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_empty_state is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/assistant_landing_fragment_0".equals(tag)) {
          return new AssistantLandingFragmentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_fragment is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/assistant_last_searches_0".equals(tag)) {
          return new AssistantLastSearchesViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_last_searches is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/assistant_quick_access_view_0".equals(tag)) {
          // Number 25 builds AssistantHelperQuickAccessViewBindingImpl for
          // assistant_quick_access_view, while number 20 builds
          // AssistantHelperContainerViewBindingImpl; the two similar class names belong to
          // different layouts and must not be swapped when editing either case.
          return new AssistantHelperQuickAccessViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_quick_access_view is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/base_feeds_list_layout_0".equals(tag)) {
          return new BaseFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_feeds_list_layout is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/base_fragment_container_0".equals(tag)) {
          // base_fragment_container maps to BaseViewModelImpl, while base_feeds_list_layout at
          // number 26 maps to BaseFeedsFragmentViewModelImpl; the class with Fragment in its name
          // belongs to the list layout, not to the container.
          return new BaseViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/carousel_card_0".equals(tag)) {
          return new CarouselCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_card is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/carousel_following_footer_card_0".equals(tag)) {
          // carousel_following_footer_card is bound by CarouselFooterViewBindingImpl, whose name
          // leaves out the following part of the layout name.
          return new CarouselFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_following_footer_card is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/carousel_header_card_0".equals(tag)) {
          return new CarouselHeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_header_card is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/channel_explore_card_0".equals(tag)) {
          // channel_explore_card is bound by ChannelCardViewModelImpl and channels_feeds_fragment
          // at number 32 by ChannelsFeedsFragmentViewModelImpl; the two layout names differ by one
          // letter after channel, so check the number when editing either.
          return new ChannelCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_explore_card is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/channels_feeds_fragment_0".equals(tag)) {
          return new ChannelsFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channels_feeds_fragment is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/common_multi_state_empty_view_0".equals(tag)) {
          return new CommonEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_multi_state_empty_view is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/common_multi_state_error_view_0".equals(tag)) {
          return new CommonErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_multi_state_error_view is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/content_list_fragment_0".equals(tag)) {
          return new ContentListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/cta_channel_follow_0".equals(tag)) {
          return new CtaFollowChannelViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cta_channel_follow is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/custom_share_drawer_0".equals(tag)) {
          // custom_share_drawer is bound by ShareListBindingImpl; the similarly named
          // ShareListRowBindingImpl belongs to share_row, number 96, in the second helper.
          return new ShareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_share_drawer is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/explore_fragment_0".equals(tag)) {
          return new ExploreFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_fragment is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/feed_fragment_0".equals(tag)) {
          return new FeedFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_fragment is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/feeds_fragment_0".equals(tag)) {
          return new FeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feeds_fragment is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/filtered_feeds_fragment_0".equals(tag)) {
          return new FilteredFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filtered_feeds_fragment is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_dialog_url_entry_0".equals(tag)) {
          // fragment_dialog_url_entry is bound by UrlEntryDataBindingImpl, whose name shares only
          // the url entry part with the layout.
          return new UrlEntryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_url_entry is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_edit_user_profile_0".equals(tag)) {
          return new ProfileEditFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_submission_container_0".equals(tag)) {
          return new SubmissionContainerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submission_container is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_trim_video_0".equals(tag)) {
          // fragment_trim_video is bound by VideoTrimViewModelImpl, with the two words of the
          // layout name in the opposite order.
          return new VideoTrimViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trim_video is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/header_card_0".equals(tag)) {
          return new HeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_card is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_assistant_bot_categories_0".equals(tag)) {
          return new AssistantBotCategoriesViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_categories is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_assistant_bot_items_0".equals(tag)) {
          // item_assistant_bot_items, with a plural name, is bound by
          // AssistantBotItemViewModelImpl; the carousel item layouts at 51 to 54 use the related
          // AssistantBotItemChannel, Feed, Profile and ViewAll classes in the next helper.
          return new AssistantBotItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_items is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_assistant_bot_message_0".equals(tag)) {
          return new AssistantBotMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_message is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/item_assistant_bot_progress_0".equals(tag)) {
          // Number 50 is this helper's last case; (50 - 1) / 50 = 0, while 51 already belongs to
          // internalGetViewDataBinding1.
          return new AssistantBotProgressViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_progress is invalid. Received: " + tag);
      }
    }
    // Only reached when the number has no case here, that is outside 1 to 50; getDataBinder never
    // passes such a number, since its block test sends those to another helper.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for local numbers 51 to 100. getDataBinder sends
   * a number here when (number - 1) / 50 equals 1, which holds for exactly those fifty values.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are the local numbers themselves, not offsets within the block, so case 51 here
    // is the first number of the second block.
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/item_assistant_carousel_channel_0".equals(tag)) {
          return new AssistantBotItemChannelViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_channel is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_assistant_carousel_feed_0".equals(tag)) {
          return new AssistantBotItemFeedViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_feed is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_assistant_carousel_profile_0".equals(tag)) {
          return new AssistantBotItemProfileViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_profile is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_assistant_carousel_view_all_0".equals(tag)) {
          return new AssistantBotItemViewAllViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_view_all is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_assistant_date_0".equals(tag)) {
          return new AssistantDateViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_date is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_assistant_error_message_0".equals(tag)) {
          return new AssistantBotErrorMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_error_message is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_assistant_landing_empty_options_0".equals(tag)) {
          // Builds AssistantlandingEmptyViewModelImpl for item_assistant_landing_empty_options; it
          // is a different class from AssistantLandingEmptyStateViewBindingImpl, number 22, which
          // belongs to assistant_landing_empty_state.
          return new AssistantlandingEmptyViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_landing_empty_options is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_assistant_last_search_0".equals(tag)) {
          return new LastSearchItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_last_search is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_assistant_more_notification_shortlist_0".equals(tag)) {
          return new AssistantItemShortlistMoreNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_more_notification_shortlist is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_assistant_notification_fulllist_0".equals(tag)) {
          return new AssistantItemFulllistNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_notification_fulllist is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_assistant_notification_shortlist_0".equals(tag)) {
          return new AssistantItemShortlistNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_notification_shortlist is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_assistant_user_message_0".equals(tag)) {
          return new AssistantUserMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_user_message is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_channel_selection_0".equals(tag)) {
          // Numbers 63 and 64 build classes from the submitcontent.channelselection package rather
          // than the databinding package the other 118 cases use; moving either class means
          // updating its import at the top as well.
          return new ItemChannelSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_selection is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_channel_selection_section_0".equals(tag)) {
          return new ItemChannelSelectionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_selection_section is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/like_list_row_0".equals(tag)) {
          return new LikeListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_list_row is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/loading_spinner_card_0".equals(tag)) {
          return new LoadingSpinnerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_spinner_card is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/login_bootstrap_0".equals(tag)) {
          return new LoginBootStrapViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bootstrap is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/login_input_collector_fragment_0".equals(tag)) {
          // login_input_collector_fragment is bound by LoginRegistrationBindingImpl, and its
          // multitenant counterpart at number 70 by MultitenantRegistrationBindingImpl, so the two
          // input collector layouts pair with the two Registration classes.
          return new LoginRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_input_collector_fragment is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/login_multi_state_view_0".equals(tag)) {
          // login_multi_state_view is bound by LoginViewModelImpl, while login_multitenant_view at
          // number 71 uses LoginMultitenantViewModelImpl.
          return new LoginViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multi_state_view is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/login_multitenant_input_collector_view_0".equals(tag)) {
          return new MultitenantRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multitenant_input_collector_view is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/login_multitenant_view_0".equals(tag)) {
          return new LoginMultitenantViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multitenant_view is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/login_notification_fragment_0".equals(tag)) {
          return new LoginNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_notification_fragment is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/login_pill_layout_0".equals(tag)) {
          // login_pill_layout is bound by PillViewBindingImpl, whose name omits the login prefix.
          return new PillViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_pill_layout is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/login_sso_fragment_0".equals(tag)) {
          return new LoginSSOBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_sso_fragment is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/multitenant_program_list_activity_0".equals(tag)) {
          return new MultitenantProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multitenant_program_list_activity is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/multitenant_program_list_row_0".equals(tag)) {
          return new MultitenantProgramListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multitenant_program_list_row is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/navigation_drawer_content_view_0".equals(tag)) {
          return new NavigationDrawerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_drawer_content_view is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/onboarding_question_card_0".equals(tag)) {
          return new OnboardingQuestionCardVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_question_card is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/onboarding_video_card_0".equals(tag)) {
          return new OnboardingVideoCardVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_video_card is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/overflow_menu_fragment_0".equals(tag)) {
          return new OverFlowMenuViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overflow_menu_fragment is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/permission_dialog_0".equals(tag)) {
          return new PermissionDialogViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/player_activity_0".equals(tag)) {
          return new PlayerActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/program_list_activity_0".equals(tag)) {
          return new ProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_list_activity is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/program_list_row_0".equals(tag)) {
          return new ProgramListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_list_row is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/promoted_channel_list_card_0".equals(tag)) {
          return new PromotedChannelCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promoted_channel_list_card is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/question_date_picker_0".equals(tag)) {
          return new QuestionsCardDatePickerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_date_picker is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/question_drop_down_card_0".equals(tag)) {
          // question_drop_down_card at 87 builds QuestionsDropDownVieModelImpl while
          // question_dropdown at 88 builds QuestionsCardDropDownVieModelImpl; the class with Card
          // in its name goes with the layout without card in its name, so check both numbers
          // before editing either case.
          return new QuestionsDropDownVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_drop_down_card is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/question_dropdown_0".equals(tag)) {
          return new QuestionsCardDropDownVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_dropdown is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/question_text_0".equals(tag)) {
          // question_text is bound by QuestionsCardViewModelImpl, while question_text_input_card
          // at 90 uses QuestionsTextInputVieModelImpl.
          return new QuestionsCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_text is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/question_text_input_card_0".equals(tag)) {
          return new QuestionsTextInputVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_text_input_card is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/sc_action_layout_0".equals(tag)) {
          return new ScActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_action_layout is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/sc_image_view_0".equals(tag)) {
          return new ScImageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_image_view is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/session_guard_activity_0".equals(tag)) {
          // The three session_guard layouts bind to unrelated class names: the activity to
          // SessionGuardViewModelImpl here, the fragment to FingerPrintViewModelImpl at 94, and
          // the password fragment to PasswordLoginViewModelImpl at 95.
          return new SessionGuardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_activity is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/session_guard_fragment_0".equals(tag)) {
          return new FingerPrintViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_fragment is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/session_guard_password_fragment_0".equals(tag)) {
          return new PasswordLoginViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_password_fragment is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/share_row_0".equals(tag)) {
          // share_row is bound by ShareListRowBindingImpl, the row counterpart of
          // ShareListBindingImpl at number 37.
          return new ShareListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_row is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/short_list_card_0".equals(tag)) {
          // short_list_card builds ShortlistCardBindingImpl while short_list_row at 98 builds
          // ShortListRowBindingImpl; the two class names differ in the case of one letter, so
          // match them exactly when editing.
          return new ShortlistCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_list_card is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/short_list_row_0".equals(tag)) {
          return new ShortListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_list_row is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/shortlist_loading_state_0".equals(tag)) {
          return new ShortlistLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortlist_loading_state is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/stats_item_0".equals(tag)) {
          // Number 100 closes this helper; the two other stats layouts, at 101 and 102, are in
          // internalGetViewDataBinding2.
          return new StatsItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_item is invalid. Received: " + tag);
      }
    }
    // Returned only for numbers outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles local numbers 101 to 120, the last 20 layouts. Its block, as computed by
   * getDataBinder, covers 101 to 150, so a new layout numbered up to 150 needs only a case here
   * and no new helper.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  101: {
        if ("layout/stats_list_additional_row_0".equals(tag)) {
          return new StatsListAdditionalRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_list_additional_row is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/stats_list_main_row_0".equals(tag)) {
          return new StatsListMainRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_list_main_row is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/submission_no_recent_activity_view_0".equals(tag)) {
          // submission_no_recent_activity_view builds SubmissionNoRecentActivityImpl; the class is
          // located through this case rather than through a name pattern.
          return new SubmissionNoRecentActivityImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_no_recent_activity_view is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/submission_recent_activity_bottom_sheet_0".equals(tag)) {
          return new RecentActivityBottomSheetViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_recent_activity_bottom_sheet is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/submission_resent_activity_shortlist_card_0".equals(tag)) {
          // submission_resent_activity_shortlist_card builds
          // SubmissionStatsShortlistCardViewModelImpl, and submission_stats_loading_state at 106
          // builds SubmissionLoadingBindingImpl, so the Stats word sits in a different class than
          // the layout names suggest.
          return new SubmissionStatsShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_resent_activity_shortlist_card is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/submission_stats_loading_state_0".equals(tag)) {
          return new SubmissionLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_stats_loading_state is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/upload_content_shortlist_card_0".equals(tag)) {
          // upload_content_shortlist_card at 108 builds UploadContentShortlistCardViewModelImpl,
          // while uploading_short_list_card at 109 builds UploadContentShortListBindingImpl; the
          // two class names differ only in their endings and in the case of one letter, so confirm
          // the number before editing.
          return new UploadContentShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_content_shortlist_card is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/uploading_short_list_card_0".equals(tag)) {
          return new UploadContentShortListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploading_short_list_card is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/uploading_short_list_row_0".equals(tag)) {
          return new UploadingShortListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploading_short_list_row is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/user_profile_0".equals(tag)) {
          return new UserProfileViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/user_profile_card_0".equals(tag)) {
          // user_profile_card at 112 builds UserProfileCardViewModelImpl, but
          // user_profile_carousel_card at 113 builds ProfileCardViewModelImpl and
          // user_profile_shortlist_card at 115 builds ProfileShortlistCardViewModelImpl.
          return new UserProfileCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_card is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/user_profile_carousel_card_0".equals(tag)) {
          return new ProfileCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_carousel_card is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/user_profile_loading_state_0".equals(tag)) {
          return new UserProfileLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_loading_state is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/user_profile_shortlist_card_0".equals(tag)) {
          return new ProfileShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_shortlist_card is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/verify_fingerprint_0".equals(tag)) {
          return new VerifyFingerprintViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_fingerprint is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/view_article_actions_0".equals(tag)) {
          return new ViewArticleActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_article_actions is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/view_assistant_avatar_0".equals(tag)) {
          return new ViewAssistantAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_assistant_avatar is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/view_submission_0".equals(tag)) {
          // view_submission is bound by SubmissionMediaViewModelImpl, which shares only the
          // submission word with the layout name.
          return new SubmissionMediaViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_submission is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/youtube_full_screen_activity_0".equals(tag)) {
          // Number 120 is the last case in use; (120 - 1) / 50 = 2 routes it here.
          return new YouTubeViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtube_full_screen_activity is invalid. Received: " + tag);
      }
    }
    // Returned for any number without a case here, including 121 to 150, which getDataBinder's
    // block test would route to this helper once the table held them.
    return null;
  }

  /**
   * Handles a layout given as several root views. A null or empty array returns null straight
   * away. For a layout present in INTERNAL_LAYOUT_ID_LOOKUP only the first view's tag is
   * inspected, and a null tag throws; no binding is constructed on any path, so every call that
   * does not throw returns null. The views after the first are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before indexing so that views[0] cannot throw on a missing or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown layout skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // With two or more roots, the tag of views[0] alone decides whether the exception below
      // fires.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, the reverse of the tag test in the helpers.
   * Example: "layout/header_card_0" returns R.layout.header_card, which getDataBinder translates
   * to 46 and binds with HeaderCardBindingImpl. A null tag or any string not in the map returns 0,
   * the same value INTERNAL_LAYOUT_ID_LOOKUP gives for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching sKeys means a null tag does not cause InnerLayoutIdLookup to
    // initialise.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's static initialiser, so the 120-entry
    // map is built on first use rather than when this class loads. Java runs that initialiser only
    // once, even if several threads reach it together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which the conditional turns into 0 before unboxing; unboxing null
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The bindings here name their variables by number only, so no id has a name to give.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, including 0 and negative values, so any caller wanting a
    // name has to handle null.
    return null;
  }

  /**
   * Keeps the tag map in its own nested class so that its static block runs only when getLayoutId
   * first reads sKeys, not when DataBinderMapperImpl itself loads for getDataBinder. Being
   * private, it is reached from outside this class only through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings of the form "layout/<name>_0"; values are R.layout ids, the same ids
     * INTERNAL_LAYOUT_ID_LOOKUP uses as keys. Requesting capacity 120 gives a 128-bucket table
     * with the default 0.75 load factor, whose threshold of 96 is passed while the static block
     * runs, so the table doubles to 256 buckets once.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Entries follow the same ascending name order as INTERNAL_LAYOUT_ID_LOOKUP, so the nth
      // entry here and the nth entry there describe the same layout, which makes a missing or
      // extra entry easy to spot. Each key is the exact string that one helper case compares
      // against.
      sKeys.put("layout/activity_article_editing_0", R.layout.activity_article_editing);
      sKeys.put("layout/activity_assets_loading_0", R.layout.activity_assets_loading);
      sKeys.put("layout/activity_channel_feeds_0", R.layout.activity_channel_feeds);
      sKeys.put("layout/activity_confirm_identity_0", R.layout.activity_confirm_identity);
      sKeys.put("layout/activity_content_list_0", R.layout.activity_content_list);
      sKeys.put("layout/activity_feed_webview_0", R.layout.activity_feed_webview);
      sKeys.put("layout/activity_main_bottom_nav_0", R.layout.activity_main_bottom_nav);
      sKeys.put("layout/activity_submit_content_0", R.layout.activity_submit_content);
      sKeys.put("layout/article_attribution_section_0", R.layout.article_attribution_section);
      sKeys.put("layout/article_bubble_text_section_0", R.layout.article_bubble_text_section);
      sKeys.put("layout/article_card_0", R.layout.article_card);
      sKeys.put("layout/article_card_portrait_v2_0", R.layout.article_card_portrait_v2);
      sKeys.put("layout/article_card_square_0", R.layout.article_card_square);
      sKeys.put("layout/article_message_card_0", R.layout.article_message_card);
      sKeys.put("layout/article_text_section_0", R.layout.article_text_section);
      sKeys.put("layout/article_video_card_0", R.layout.article_video_card);
      sKeys.put("layout/assistant_content_activity_0", R.layout.assistant_content_activity);
      sKeys.put("layout/assistant_discover_item_view_0", R.layout.assistant_discover_item_view);
      sKeys.put("layout/assistant_fragment_0", R.layout.assistant_fragment);
      sKeys.put("layout/assistant_helper_view_container_0", R.layout.assistant_helper_view_container);
      sKeys.put("layout/assistant_landing_content_state_0", R.layout.assistant_landing_content_state);
      sKeys.put("layout/assistant_landing_empty_state_0", R.layout.assistant_landing_empty_state);
      sKeys.put("layout/assistant_landing_fragment_0", R.layout.assistant_landing_fragment);
      sKeys.put("layout/assistant_last_searches_0", R.layout.assistant_last_searches);
      sKeys.put("layout/assistant_quick_access_view_0", R.layout.assistant_quick_access_view);
      sKeys.put("layout/base_feeds_list_layout_0", R.layout.base_feeds_list_layout);
      sKeys.put("layout/base_fragment_container_0", R.layout.base_fragment_container);
      sKeys.put("layout/carousel_card_0", R.layout.carousel_card);
      sKeys.put("layout/carousel_following_footer_card_0", R.layout.carousel_following_footer_card);
      sKeys.put("layout/carousel_header_card_0", R.layout.carousel_header_card);
      sKeys.put("layout/channel_explore_card_0", R.layout.channel_explore_card);
      sKeys.put("layout/channels_feeds_fragment_0", R.layout.channels_feeds_fragment);
      sKeys.put("layout/common_multi_state_empty_view_0", R.layout.common_multi_state_empty_view);
      sKeys.put("layout/common_multi_state_error_view_0", R.layout.common_multi_state_error_view);
      sKeys.put("layout/content_list_fragment_0", R.layout.content_list_fragment);
      sKeys.put("layout/cta_channel_follow_0", R.layout.cta_channel_follow);
      sKeys.put("layout/custom_share_drawer_0", R.layout.custom_share_drawer);
      sKeys.put("layout/explore_fragment_0", R.layout.explore_fragment);
      sKeys.put("layout/feed_fragment_0", R.layout.feed_fragment);
      sKeys.put("layout/feeds_fragment_0", R.layout.feeds_fragment);
      sKeys.put("layout/filtered_feeds_fragment_0", R.layout.filtered_feeds_fragment);
      sKeys.put("layout/fragment_dialog_url_entry_0", R.layout.fragment_dialog_url_entry);
      sKeys.put("layout/fragment_edit_user_profile_0", R.layout.fragment_edit_user_profile);
      sKeys.put("layout/fragment_submission_container_0", R.layout.fragment_submission_container);
      sKeys.put("layout/fragment_trim_video_0", R.layout.fragment_trim_video);
      sKeys.put("layout/header_card_0", R.layout.header_card);
      sKeys.put("layout/item_assistant_bot_categories_0", R.layout.item_assistant_bot_categories);
      sKeys.put("layout/item_assistant_bot_items_0", R.layout.item_assistant_bot_items);
      sKeys.put("layout/item_assistant_bot_message_0", R.layout.item_assistant_bot_message);
      sKeys.put("layout/item_assistant_bot_progress_0", R.layout.item_assistant_bot_progress);
      sKeys.put("layout/item_assistant_carousel_channel_0", R.layout.item_assistant_carousel_channel);
      sKeys.put("layout/item_assistant_carousel_feed_0", R.layout.item_assistant_carousel_feed);
      sKeys.put("layout/item_assistant_carousel_profile_0", R.layout.item_assistant_carousel_profile);
      sKeys.put("layout/item_assistant_carousel_view_all_0", R.layout.item_assistant_carousel_view_all);
      sKeys.put("layout/item_assistant_date_0", R.layout.item_assistant_date);
      sKeys.put("layout/item_assistant_error_message_0", R.layout.item_assistant_error_message);
      sKeys.put("layout/item_assistant_landing_empty_options_0", R.layout.item_assistant_landing_empty_options);
      sKeys.put("layout/item_assistant_last_search_0", R.layout.item_assistant_last_search);
      sKeys.put("layout/item_assistant_more_notification_shortlist_0", R.layout.item_assistant_more_notification_shortlist);
      sKeys.put("layout/item_assistant_notification_fulllist_0", R.layout.item_assistant_notification_fulllist);
      sKeys.put("layout/item_assistant_notification_shortlist_0", R.layout.item_assistant_notification_shortlist);
      sKeys.put("layout/item_assistant_user_message_0", R.layout.item_assistant_user_message);
      sKeys.put("layout/item_channel_selection_0", R.layout.item_channel_selection);
      sKeys.put("layout/item_channel_selection_section_0", R.layout.item_channel_selection_section);
      sKeys.put("layout/like_list_row_0", R.layout.like_list_row);
      sKeys.put("layout/loading_spinner_card_0", R.layout.loading_spinner_card);
      sKeys.put("layout/login_bootstrap_0", R.layout.login_bootstrap);
      sKeys.put("layout/login_input_collector_fragment_0", R.layout.login_input_collector_fragment);
      sKeys.put("layout/login_multi_state_view_0", R.layout.login_multi_state_view);
      sKeys.put("layout/login_multitenant_input_collector_view_0", R.layout.login_multitenant_input_collector_view);
      sKeys.put("layout/login_multitenant_view_0", R.layout.login_multitenant_view);
      sKeys.put("layout/login_notification_fragment_0", R.layout.login_notification_fragment);
      sKeys.put("layout/login_pill_layout_0", R.layout.login_pill_layout);
      sKeys.put("layout/login_sso_fragment_0", R.layout.login_sso_fragment);
      sKeys.put("layout/multitenant_program_list_activity_0", R.layout.multitenant_program_list_activity);
      sKeys.put("layout/multitenant_program_list_row_0", R.layout.multitenant_program_list_row);
      sKeys.put("layout/navigation_drawer_content_view_0", R.layout.navigation_drawer_content_view);
      sKeys.put("layout/onboarding_question_card_0", R.layout.onboarding_question_card);
      sKeys.put("layout/onboarding_video_card_0", R.layout.onboarding_video_card);
      sKeys.put("layout/overflow_menu_fragment_0", R.layout.overflow_menu_fragment);
      sKeys.put("layout/permission_dialog_0", R.layout.permission_dialog);
      sKeys.put("layout/player_activity_0", R.layout.player_activity);
      sKeys.put("layout/program_list_activity_0", R.layout.program_list_activity);
      sKeys.put("layout/program_list_row_0", R.layout.program_list_row);
      sKeys.put("layout/promoted_channel_list_card_0", R.layout.promoted_channel_list_card);
      sKeys.put("layout/question_date_picker_0", R.layout.question_date_picker);
      sKeys.put("layout/question_drop_down_card_0", R.layout.question_drop_down_card);
      sKeys.put("layout/question_dropdown_0", R.layout.question_dropdown);
      sKeys.put("layout/question_text_0", R.layout.question_text);
      sKeys.put("layout/question_text_input_card_0", R.layout.question_text_input_card);
      sKeys.put("layout/sc_action_layout_0", R.layout.sc_action_layout);
      sKeys.put("layout/sc_image_view_0", R.layout.sc_image_view);
      sKeys.put("layout/session_guard_activity_0", R.layout.session_guard_activity);
      sKeys.put("layout/session_guard_fragment_0", R.layout.session_guard_fragment);
      sKeys.put("layout/session_guard_password_fragment_0", R.layout.session_guard_password_fragment);
      sKeys.put("layout/share_row_0", R.layout.share_row);
      sKeys.put("layout/short_list_card_0", R.layout.short_list_card);
      sKeys.put("layout/short_list_row_0", R.layout.short_list_row);
      sKeys.put("layout/shortlist_loading_state_0", R.layout.shortlist_loading_state);
      sKeys.put("layout/stats_item_0", R.layout.stats_item);
      sKeys.put("layout/stats_list_additional_row_0", R.layout.stats_list_additional_row);
      sKeys.put("layout/stats_list_main_row_0", R.layout.stats_list_main_row);
      sKeys.put("layout/submission_no_recent_activity_view_0", R.layout.submission_no_recent_activity_view);
      sKeys.put("layout/submission_recent_activity_bottom_sheet_0", R.layout.submission_recent_activity_bottom_sheet);
      // A difference of even one character between this key and the literal in case 105 makes the
      // two directions disagree: getDataBinder accepts one string while getLayoutId recognises the
      // other.
      sKeys.put("layout/submission_resent_activity_shortlist_card_0", R.layout.submission_resent_activity_shortlist_card);
      sKeys.put("layout/submission_stats_loading_state_0", R.layout.submission_stats_loading_state);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/upload_content_shortlist_card_0", R.layout.upload_content_shortlist_card);
      sKeys.put("layout/uploading_short_list_card_0", R.layout.uploading_short_list_card);
      sKeys.put("layout/uploading_short_list_row_0", R.layout.uploading_short_list_row);
      sKeys.put("layout/user_profile_0", R.layout.user_profile);
      sKeys.put("layout/user_profile_card_0", R.layout.user_profile_card);
      sKeys.put("layout/user_profile_carousel_card_0", R.layout.user_profile_carousel_card);
      sKeys.put("layout/user_profile_loading_state_0", R.layout.user_profile_loading_state);
      sKeys.put("layout/user_profile_shortlist_card_0", R.layout.user_profile_shortlist_card);
      sKeys.put("layout/verify_fingerprint_0", R.layout.verify_fingerprint);
      sKeys.put("layout/view_article_actions_0", R.layout.view_article_actions);
      sKeys.put("layout/view_assistant_avatar_0", R.layout.view_assistant_avatar);
      sKeys.put("layout/view_submission_0", R.layout.view_submission);
      // Last of the 120 entries, matching the last number, 120, in INTERNAL_LAYOUT_ID_LOOKUP. A
      // layout added to that table and to the helpers but not here is still bound by
      // getDataBinder, yet getLayoutId returns 0 for its tag.
      sKeys.put("layout/youtube_full_screen_activity_0", R.layout.youtube_full_screen_activity);
    }
  }
}
