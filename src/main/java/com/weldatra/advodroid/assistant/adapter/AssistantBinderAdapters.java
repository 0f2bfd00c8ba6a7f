/*
 * Static binding helpers that fill assistant chat views from model objects: avatars, result cards,
 * horizontal carousels, category and quick-access chips, last-search rows and landing buttons.
 * Carousel binding turns a message's contents, profiles or channels into typed items and may
 * append a view-all entry. It then wraps an AssistantCarouselAdapter whose bind callback,
 * onCarouselBindItem, records impressions and installs click handlers. Carousel, last-search and
 * landing clicks act only when EventQueue.trigger(CLICK) returns true, then open a deeplink
 * intent, open the content list screen or call the UserActionInteractor. The chip, search-row and
 * landing binders clear their container first, so a rebind replaces the old views instead of
 * appending to them.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;
import com.weldatra.advodroid.chips.Chip;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.databinding.AssistantDiscoverItemViewBinding;
import com.weldatra.advodroid.databinding.AssistantHelperQuickAccessViewBinding;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModel;
import com.weldatra.advodroid.databinding.LastSearchItemViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.ui.AssistantAvatarDrawable;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantBinderAdapters {
    /**
     * Picks one of three images. A non-blank URL that Util.isValidUrl accepts is loaded through
     * Glide, centre-cropped with 10-pixel rounded corners over an overlay-colour placeholder.
     * Failing that, a non-blank colour string becomes the background behind the default avatar
     * inside an AssistantAvatarDrawable. Otherwise, and also when avatarInfo is null, the
     * assistant icon is drawn on a transparent background.
     */
    public static void bindAssistantAvatar(ImageView imageView, AvatarInfo avatarInfo) {
        if (avatarInfo != null) {
            if (StringUtils.isNotBlank(avatarInfo.getUrl()) && Util.isValidUrl(avatarInfo.getUrl())) {
                GlideRequest<Drawable> request = GlideLoader.load(imageView, avatarInfo.getUrl());
                request.placeholder(R.color.article_card_overlay);
                request.transforms(new CenterCrop(), new RoundedCorners(10));
                request.into(imageView);
            } else if (StringUtils.isNotBlank(avatarInfo.getColor())) {
                String avatarColor = avatarInfo.getColor();
                // The overlay colour resource is passed alongside the string, together with the
                // view's context for resolving resources.
                int backgroundColor = UtilColor.getColorFromString(avatarColor, R.color.article_card_overlay, imageView.getContext());
                Drawable avatar                 = ContextCompat.getDrawable(imageView.getContext(), R.drawable.default_avatar);
                AssistantAvatarDrawable drawable = new AssistantAvatarDrawable(avatar, backgroundColor, 10);
                imageView.setImageDrawable(drawable);
            } else {
                Drawable avatar                 = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_assistant_avatar);
                AssistantAvatarDrawable drawable = new AssistantAvatarDrawable(avatar, android.graphics.Color.TRANSPARENT, 10);
                imageView.setImageDrawable(drawable);
            }
        } else {
            Drawable avatar                   = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_assistant_avatar);
            AssistantAvatarDrawable drawable = new AssistantAvatarDrawable(avatar, android.graphics.Color.TRANSPARENT, 10);
            imageView.setImageDrawable(drawable);
        }
    }


    /**
     * Person results get a coloured circle-style background behind their image or the default
     * avatar. Other types use the model colour, if any, as background behind a transparent placeholder.
     */
    public static void bindAssistantModelItem(CardView cardView, AssistantResultModel model, final ImageView imageView, TextView title, TextView description) {
        // -1 is only a start value: the person branch always assigns it, and the other branch
        // reads it only after assigning it from the model colour.
        int backgroundColor=-1;
        int placeholder=R.color.article_card_overlay;

        // Clears any background left by an earlier binding of this view, because non-person items
        // without a model colour set no background of their own.
        imageView.setBackground(null);

        if(StringUtils.equals(model.type, "person")) {
            // A non-null colour goes straight to Color.parseColor, which throws
            // IllegalArgumentException on an unparsable string; only a null colour falls back to
            // the random one.
            if(model.backgroundColor != null)
                backgroundColor= Color.parseColor(model.backgroundColor);
            else
                backgroundColor =  UtilColor.getRandomBackgroundColor(new Random(System.currentTimeMillis()), title.getContext());

            if (StringUtils.isNotBlank(model.imageUrl)) {
                // The colour is copied into a final local so the anonymous listener can capture
                // it.
                final int finalBackgroundColor = backgroundColor;
                GlideLoader.load(imageView.getContext(),
                        model.imageUrl,
                        R.color.article_card_overlay,
                        imageView,
                        new BaseRequestListener<Drawable>() {
                            @Override
                            public void onLoadFailed() {
                                // If the image fails to load, the default avatar is shown over the
                                // same background colour the successful load would have used.
                                loadDefaultAvatar(imageView, finalBackgroundColor);
                            }
                            @Override
                            public void onResult() {
                                // On success the background colour is set behind the loaded image,
                                // matching the failure path's colour.
                                imageView.setBackgroundColor(finalBackgroundColor);
                            }
                        });

            } else {
                loadDefaultAvatar(imageView, backgroundColor);
            }
        } else {

            if(model.backgroundColor != null) {
                backgroundColor= Color.parseColor(model.backgroundColor);
                imageView.setBackgroundColor(backgroundColor);
            }

            // With a model colour such as "#FF0000", the view background is red and the
            // placeholder is transparent, so red shows while the image loads. Without a model
            // colour, the overlay colour serves as the placeholder.
            placeholder=model.backgroundColor != null?android.R.color.transparent:placeholder;
            GlideLoader.load(imageView, model.imageUrl, placeholder, imageView);
        }

        // Blank titles and descriptions are set to GONE so they take no space. Their text is still
        // assigned below, and a null value shows as empty.
        if (StringUtils.isBlank(model.getTitle()))
            title.setVisibility(View.GONE);
        else
            title.setVisibility(View.VISIBLE);

        if (StringUtils.isBlank(model.getDescription()))
            description.setVisibility(View.GONE);
        else
            description.setVisibility(View.VISIBLE);

        title.setText(model.getTitle());
        description.setText(model.getDescription());
    }

    /**
     * Only the first non-null list among contents, profiles and channels is used, in that order.
     * Each result becomes an item typed CONTENT, PROFILE or CHANNEL, and that type later selects
     * the row layout in AssistantCarouselAdapter. When hasItems() is false the method returns
     * before touching the recycler, so the previous adapter stays in place.
     */
    public static void bindCarouselItem(RecyclerView recyclerView, AssistantMessageModel messageModel) {
        List<AssistantResultModel> carouselItems;

        if (!messageModel.hasItems())
            return;

        List<AssistantItemModel> items = new ArrayList<>();

        if (messageModel.contents != null) {
            carouselItems = messageModel.contents;
            for (AssistantResultModel result : carouselItems) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.CONTENT, result));
            }
        } else if (messageModel.profiles != null) {
            carouselItems = messageModel.profiles;
            for (AssistantResultModel result : carouselItems) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.PROFILE, result));
            }
        } else if (messageModel.channels != null) {
            carouselItems = messageModel.channels;
            for (AssistantResultModel result : carouselItems) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.CHANNEL, result));
            }
        }

        // For example, if contents is non-null but empty, profiles and channels are not consulted,
        // items stays empty and the method returns here.
        if(items.isEmpty()) return;

        // Trailing item that opens the full result list
        if (StringUtils.isNotBlank(messageModel.viewAllEndPoint)) {
            // The synthetic model carries the VIEW_ALL type name and the endpoint, with every
            // other text field blank. onCarouselBindItem recognises it by that type string and
            // reads the endpoint back.
            AssistantResultModel viewAllModel = new AssistantResultModel("-19", AssistantItemModel.Type.VIEW_ALL.name(), "", "", "", "", "", "", "", "", messageModel.viewAllEndPoint);
            AssistantItemModel viewAllItem = new AssistantItemModel(AssistantItemModel.Type.VIEW_ALL, viewAllModel);
            items.add(viewAllItem);
        }

        // Items scroll horizontally in normal order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The header is inflated with the recycler as parent, so it gets matching layout params,
        // but it is not attached; the wrapping adapter takes it through addHeaderView.
        View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_assistant_carousel_header_view, recyclerView, false);

        // The method reference makes every row bound by this adapter also call onCarouselBindItem.
        MultiTypeDataBoundAdapter adapter = new AssistantCarouselAdapter(AssistantBinderAdapters::onCarouselBindItem);
        adapter.setItems(items);
        HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.wrap(adapter);
        headerFooterAdapter.addHeaderView(headerView);

        // Each call creates a new layout manager and adapter, so rebinding replaces the whole
        // carousel, header included.
        recyclerView.setAdapter(headerFooterAdapter);
    }

    /**
     * Runs on every bind of a row, so an impression is tracked each time a row is bound or
     * rebound, not once per item.
     */
    public static void onCarouselBindItem(DataBoundViewHolder holder, AssistantItemModel model) {

        AssistantAnalytics.trackImpression(model);

        // 115 is the binding variable for the item click handler
        holder.binding.setVariable(115, (ItemClickHandler<AssistantResultModel>) item -> {
            // Tracking and navigation both happen only when EventQueue.trigger(CLICK) returns
            // true; otherwise the tap is ignored.
            if(EventQueue.getInstance().trigger( EventQueue.CLICK )) {
                AssistantAnalytics.trackClick(model);
                Context context = holder.itemView.getContext();
                // The view-all item opens the content list as SEARCH_VIEW_ALL. It passes the
                // endpoint's "query" parameter, the current profile id and the endpoint itself;
                // for an endpoint ending in "search?query=cats", the query passed is "cats".
                if (StringUtils.equals(item.type, AssistantItemModel.Type.VIEW_ALL.name())) {
                    context.startActivity(ContentListActivity.makeIntent(context,
                            null,
                            null,
                            ApplicationConstants.ContentListType.SEARCH_VIEW_ALL,
                            HttpUtils.getParamValueFromUrl(model.content.viewAllEndpoint, "query"),
                            StateManager.getProfileId(context),
                            model.content.viewAllEndpoint));
                } else {
                    // Every other item opens the deeplink handler with the item's deeplink URL as
                    // the intent data.
                    Intent intent = DeeplinkHandler.createIntent(context);
                    intent.setData(Uri.parse(item.deeplinkUrl));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * With null or empty categories, this logs an error and returns without clearing the existing
     * chips. Otherwise each category becomes a styled chip tagged with its button model. Tapping a
     * chip calls presetSearch with the chip's text and endpoint, then tracks the click, without
     * the EventQueue check. An impression is tracked for each chip added on each bind.
     */
    public static void bindCategories(ChipGroup categories, AssistantMessageModel messageModel, UserActionInteractor interactor) {
        if (messageModel.categories == null || messageModel.categories.isEmpty()) {
            Timber.e("Cannot bind empty categories");
            return;
        }

        categories.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(categories.getContext());

        for (ApiButtonModel category : messageModel.categories) {
            Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_chip, categories, false);
            chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
            chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
            // The stroke width comes from application resources as a whole pixel size.
            chip.setChipStrokeWidth(WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.assistant_chip_stroke_width));
            chip.setText(category.getButtonText());
            chip.setTextColor(ContextCompat.getColor(categories.getContext(), R.color.user_profile_see_all));
            chip.setTag(category);
            chip.setOnClickListener(view -> {
                interactor.presetSearch(category.getButtonText(), category.getEndpoint());
                AssistantAnalytics.trackClick(category);
            });
            categories.addView(chip);
            AssistantAnalytics.trackImpression(category);
        }
    }

    /**
     * Positions 0 to 3 select the start, centre, end and single rounded bubble backgrounds. Any
     * other value leaves the current background untouched.
     */
    public static void bindItemBackground(View chatItem, int position) {
        switch (position) {
            case 0:
                chatItem.setBackgroundResource(R.drawable.assistant_bot_start_background);
                break;
            case 1:
                chatItem.setBackgroundResource(R.drawable.assistant_bot_center_background);
                break;
            case 2:
                chatItem.setBackgroundResource(R.drawable.assistant_bot_end_background);
                break;
            case 3:
                chatItem.setBackgroundResource(R.drawable.assistant_bot_rounded_background);
                break;
        }
    }

    /**
     * A null message returns before the layout is cleared. Conversation and quick-access messages
     * share one quick-access view, with a chip per button. Discover messages add one bound row per
     * button. Any other type leaves the layout empty after clearing.
     */
    public static void bindAssistentHelperContent(LinearLayout layout, AssistantMessageModel messageModel, UserActionInteractor interactor) {
        if (messageModel == null)
            return;

        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());

        switch (messageModel.type) {
            case ASSISTANT_HELPER_CONVERSATION:
            case ASSISTANT_HELPER_QUICK_ACCESS:
                AssistantHelperQuickAccessViewBinding binding = AssistantHelperQuickAccessViewBinding.inflate(inflater);
                binding.setData(messageModel);

                // This expects messageModelV3.subject.buttons to be non-null, since the chain is
                // dereferenced directly.
                for (ApiButtonModel quickAccessButton : messageModel.messageModelV3.subject.buttons) {
                    Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_notification_chip, binding.searchPresets, false);
                    chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
                    chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
                    chip.setChipStrokeWidth(WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.assistant_chip_stroke_width));
                    // getDimension already returns pixels for a dp or sp resource, so the size is
                    // applied as COMPLEX_UNIT_PX to avoid scaling it a second time.
                    chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, chip.getContext().getResources().getDimension(R.dimen.quick_access_text_size));
                    chip.setText(quickAccessButton.getButtonText());
                    chip.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.user_profile_see_all));
                    // The tag is the message type, whereas category chips are tagged with their
                    // button model.
                    chip.setTag(messageModel.type);
                    // Quick-access taps go straight to the interactor, with no EventQueue check.
                    chip.setOnClickListener(view -> interactor.quickAccessItemClicked(quickAccessButton));

                    binding.searchPresets.addView(chip);
                }

                layout.addView(binding.getRoot());

                break;
            case ASSISTANT_HELPER_DISCOVER:
                // The float dimension is truncated to whole pixels by the cast.
                int margin = (int) layout.getContext().getResources().getDimension(R.dimen.mini_padding);

                for (ApiButtonModel discoverButton : messageModel.messageModelV3.subject.buttons) {
                    AssistantDiscoverItemViewBinding discoverBinding = AssistantDiscoverItemViewBinding.inflate(inflater);
                    discoverBinding.setData(discoverButton);
                    discoverBinding.setInteractor(interactor);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each row gets both a top and a bottom margin, and LinearLayout margins do
                    // not collapse, so with a margin of 8px adjacent rows sit 16px apart.
                    layoutParams.setMargins(0, margin, 0, margin);
                    discoverBinding.getRoot().setLayoutParams(layoutParams);

                    layout.addView(discoverBinding.getRoot());
                }

                break;
        }
    }

    /**
     * Expects lastSearches to be non-null. After clearing, a divider goes before every row except
     * the first: three searches give row, divider, row, divider, row, which is five children.
     */
    public static void bindSearchesList(LinearLayout layout, AssistantMessageModel messageModel, UserActionInteractor interactor) {
        layout.removeAllViews();

        LayoutInflater layoutInflater = (LayoutInflater) layout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (ApiButtonModel lastSearch : messageModel.lastSearches) {
                if (layout.getChildCount() > 0) {
                    View view = layoutInflater.inflate(R.layout.assistant_last_search_divider, layout, false);
                    layout.addView(view);
                }
                // Inflating with attachToRoot true adds the row at once, so the next iteration's
                // getChildCount check sees it and inserts a divider.
                LastSearchItemViewModel itemViewModel =
                        DataBindingUtil.inflate(
                                layoutInflater,
                                R.layout.item_assistant_last_search,
                                layout,
                                true);
                itemViewModel.lastSearchButton.setText(lastSearch.getButtonText());
                itemViewModel.lastSearchButton.setOnClickListener(view -> {
                   // A gated tap starts the preset search with the button's text and endpoint,
                   // then sends the fixed recent-search analytics event.
                   if(EventQueue.getInstance().trigger( EventQueue.CLICK )) {
                       interactor.presetSearch(lastSearch.getButtonText(), lastSearch.getEndpoint());
                       AssistantAnalytics.track("ADV:RecentSearch:tap");
                   }
                });
            }
    }

    /**
     * A null bootstrap leaves the layout untouched. Otherwise each bootstrap button becomes an
     * attached row whose endpoint is stored as the tag of the row's root view.
     */
    public static void initLandingButtons(LinearLayout layout, AssistantBootStrap bootStrap) {
        if (bootStrap != null) {

            layout.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) layout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                for (ApiButtonModel button : bootStrap.getButtons()) {
                    AssistantlandingEmptyViewModel itemViewModel =
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    R.layout.item_assistant_landing_empty_options,
                                    layout,
                                    true);
                    itemViewModel.emptylandingOption.setText(button.getButtonText());
                    itemViewModel.emptylandingOption.setOnClickListener(view -> {
                        if(!EventQueue.getInstance().trigger( EventQueue.CLICK )) return;
                        Intent intent = DeeplinkHandler.createIntent(view.getContext());
                        // The listener reads the URL from the clicked view's tag instead of
                        // capturing the button; the tag is assigned below, on the row's root view.
                        intent.setData(Uri.parse((String) view.getTag()));
                        view.getContext().startActivity(intent);
                    });
                    itemViewModel.getRoot().setTag(button.getEndpoint());
                }
        }
    }

    public static void initViewAllItem(ImageView imageView, AssistantItemModel assistantItemModel) {
        Drawable arrow = ContextCompat.getDrawable(imageView.getContext(), R.drawable.arrow_right);
        // mutate() gives this drawable its own state, so tinting it does not recolour other users
        // of the same arrow resource.
        UIUtil.tintDrawable(arrow.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.submit_post_active));
        imageView.setImageDrawable(arrow);
    }

    /**
     * The background colour is set first, so it shows around and through the default avatar image.
     */
    public static void loadDefaultAvatar(ImageView image, int profileColorBg) {
        image.setBackgroundColor(profileColorBg);
        image.setImageResource(R.drawable.default_avatar);
    }
}
