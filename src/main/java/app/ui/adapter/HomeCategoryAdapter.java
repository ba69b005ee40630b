/*
 * Supplies one section of the home list: a header with the given text, one card per category, and
 * a footer that is always hidden. Each card shows the category's name, body, level, focus and an
 * asset image. A category with more than one day also gets a week count and a progress bar read
 * from the settings store by category id; any other category shows a fixed text instead. Context
 * and store are captured whenever an item holder is created and are reused when binding.
 */
package app.ui.adapter;

import settings.SettingsStore;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import listener.ActionClickListener;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.home.HomeFragment;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;


public final class HomeCategoryAdapter extends Section {
    public Context context;
    public SettingsStore progressStore;
    /**
     * Shown as the section header text on every header bind.
     */
    public final String placeholderText;
    /**
     * The caller's list is kept by reference, not copied, so changes to it show up in
     * getContentItemsTotal and in binding.
     */
    public final ArrayList categories;
    public final HomeFragment fragment;

    public HomeCategoryAdapter(String placeholderText, ArrayList categories, HomeFragment fragment) {
        super(createConfig());
        this.placeholderText = placeholderText;
        this.categories = categories;
        this.fragment = fragment;
    }

    /**
     * Gives one item layout per category card plus one header and one footer layout. It is static
     * because its result is passed to super before any instance field exists.
     */
    private static SectionParameters createConfig() {
        return SectionParameters.builder().itemResourceId(2131558600).headerResourceId(2131558675)
                .footerResourceId(2131558529).build();
    }

    @Override public final int getContentItemsTotal() {
        ArrayList list = this.categories;
        return list.size();
    }

    @Override public final RecyclerView.ViewHolder getFooterViewHolder(View view) {
        // The footer only needs its root view, which onBindFooterViewHolder hides.
        PlainViewHolder viewHolder = new PlainViewHolder(view);
        return viewHolder;
    }

    @Override public final TitleViewHolder getHeaderViewHolder(View view) {
        TitleViewHolder viewHolder = new TitleViewHolder(view);
        return viewHolder;
    }

    /**
     * context and progressStore are captured here; onBindItemViewHolder reads them, so a
     * category holder has to be created before any category row is bound.
     */
    @Override public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        Context ctx = view.getContext();
        context = ctx;
        SettingsStore store = SettingsStore.getInstance(ctx);
        progressStore = store;
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        ImageView cardImage = (ImageView) view.findViewById(R.id.card_image);
        viewHolder.imageView = cardImage;
        ImageView lockIcon = (ImageView) view.findViewById(R.id.lock_img_view);
        viewHolder.lockIconView = lockIcon;
        TextView titleView = (TextView) view.findViewById(2131362889);
        viewHolder.titleView = titleView;
        TextView focusView = (TextView) view.findViewById(R.id.tv_focus);
        viewHolder.focusView = focusView;
        TextView bodyView = (TextView) view.findViewById(R.id.tv_body);
        viewHolder.bodyView = bodyView;
        TextView levelView = (TextView) view.findViewById(R.id.tv_level);
        viewHolder.levelView = levelView;
        TextView durationView = (TextView) view.findViewById(R.id.tv_duration);
        viewHolder.durationView = durationView;
        View clickArea = view.findViewById(R.id.clickView);
        viewHolder.clickArea = clickArea;
        ProgressBar progressBar = (ProgressBar) view.findViewById(2131362528);
        viewHolder.progressBar = progressBar;
        return viewHolder;
    }

    @Override public final void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        PlainViewHolder plainViewHolder = (PlainViewHolder) holder;
        View rootView = plainViewHolder.rootView;
        // View.GONE (8), so the footer takes up no space in the list.
        rootView.setVisibility(8);
    }

    @Override public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        TextView titleTextView = titleViewHolder.titleView;
        String titlePlaceholder = this.placeholderText;
        titleTextView.setText(titlePlaceholder);
    }

    @Override public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ArrayList categoryList = this.categories;
        Object categoryItem = categoryList.get(position);
        CategoryObject category = (CategoryObject) categoryItem;
        // Applied when the card image is loaded further down.
        RequestOptions imageRequestOptions = new RequestOptions().centerCrop();
        String name = category.name;
        categoryViewHolder.titleView.setText(name);
        String body = category.body;
        categoryViewHolder.bodyView.setText(body);
        int level = category.level;
        // Example: a level of 3 shows as Level 3.
        String levelPrefix = "Level ".concat(String.valueOf(level));
        categoryViewHolder.levelView.setText(levelPrefix);
        String focus = category.focus;
        categoryViewHolder.focusView.setText(focus);
        int totalDays = category.total;
        TextView durationView = categoryViewHolder.durationView;
        ProgressBar progressBar = categoryViewHolder.progressBar;
        // The week count uses integer division. A total of 28 gives 4 and a total of 10 gives 1,
        // and each is followed by a space and a string resource. A total from 2 to 6 gives 0.
        if (totalDays > 1) {
            int weeks = category.total;
            int weekCount = weeks / 7;
            StringBuilder sb = new StringBuilder();
            sb.append(weekCount);
            sb.append(" ");
            Context ctx = context;
            String daysText = ctx.getString(2131952338);
            sb.append(daysText);
            String days = sb.toString();
            durationView.setText(days);
            int totalProgress = category.total;
            // The bar's maximum is the category total, and its progress is the count saved in the
            // store for this category id. With 28 days and 7 saved, the bar is a quarter full.
            progressBar.setMax(totalProgress);
            SettingsStore store = progressStore;
            int categoryId = category.id;
            int currentProgress = store.getProgress(categoryId);
            progressBar.setProgress(currentProgress);
            progressBar.setVisibility(0);
        } else {
            // View.INVISIBLE (4) hides the bar but keeps its space, so cards with and without a
            // bar keep the same height.
            progressBar.setVisibility(4);
            Context ctx = context;
            CharSequence custom = ctx.getText(2131952041);
            durationView.setText(custom);
        }
        int lockStatus = category.lock;
        ImageView lockIcon = categoryViewHolder.lockIconView;
        // Only a lock value of 2 shows the lock icon. The else branch matters because a recycled
        // card may still show the icon from its previous category.
        if (lockStatus == 2) {
            lockIcon.setVisibility(0);
        } else {
            lockIcon.setVisibility(8);
        }
        Context ctx = context;
        RequestManager requestManager = Glide.with(ctx);
        String image = category.image;
        // The image value is appended unchanged, so it must carry its own file extension and any
        // subfolder under demo.
        String assetUri = "file:///android_asset/demo/" + image;
        Uri uri = Uri.parse(assetUri);
        RequestBuilder requestBuilder = requestManager.load(uri);
        RequestBuilder requestBuilderWithOptions = requestBuilder.apply(imageRequestOptions);
        requestBuilderWithOptions.into(categoryViewHolder.imageView);
        // A new listener is built on every bind and replaces the old one, so a recycled card
        // always acts on its current category.
        ActionClickListener clickListener = new ActionClickListener(6, this, categoryViewHolder);
        categoryViewHolder.clickArea.setOnClickListener(clickListener);
    }
}
